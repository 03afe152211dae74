/*
 * Carries one actor id, which Gson writes under the key ActorId; an unset id is sent as 0.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InviteIdRequest extends BaseRequest {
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
