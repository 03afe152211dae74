/*
 * Holds one long actor id under the JSON key ActorId, the same single field that InviteIdRequest
 * declares.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InviteReportRequest extends BaseRequest {
    @Expose
    @SerializedName("ActorId")
    private long actorId;

    public long getActorId() {
        return actorId;
    }

    public void setActorId(long actorId) {
        this.actorId = actorId;
    }


}
