/*
 * Gson model for a profile upgrade start reply that carries actor data, a numeric actor status and
 * cloud information beside the BaseResponse part.
 */
package api.modals.response;

import api.modals.ActorData;
import api.modals.BaseResponse;
import api.modals.CloudInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InitProfilerUpgradeResponse extends BaseResponse implements Serializable {

    @Expose
    @SerializedName("actorData")
    private ActorData actorData;
    /**
     * A primitive int, so a missing key reads as 0, which cannot be told from a status sent as 0.
     */
    @Expose
    @SerializedName("actorStatus")
    private int actorStatus;
    /**
     * Nested objects such as this one stay null when their key is absent.
     */
    @Expose
    @SerializedName("cloudInfo")
    private CloudInfo cloudInfo;

    public InitProfilerUpgradeResponse() {
    }

    public ActorData getActorData() {
        return actorData;
    }

    public int getActorStatus() {
        return actorStatus;
    }

    public CloudInfo getCloudInfo() {
        return cloudInfo;
    }

    public void setActorData(ActorData actorData) {
        this.actorData = actorData;
    }

    public void setActorStatus(int actorStatus) {
        this.actorStatus = actorStatus;
    }

    public void setCloudInfo(CloudInfo cloudInfo) {
        this.cloudInfo = cloudInfo;
    }
}
