/*
 * Wraps one ActorData object, next to the BaseRequest fields.
 */
package api.modals.request;

import api.modals.ActorData;
import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfirmProfilerUpgradeRequest extends BaseRequest {
    /**
     * The Java name is actorData but the JSON key is actorInfo.
     */
    @Expose
    @SerializedName("actorInfo")
    private ActorData actorData;

    public ActorData getActorData() {
        return actorData;
    }

    public void setActorData(ActorData actorData) {
        this.actorData = actorData;
    }
}
