/*
 * Sends a language, a targetActorId and the UserInfo block, on top of the BaseRequest fields.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllowedSofRequest extends BaseRequest {
    /**
     * The key is all lowercase, language, unlike Language or Lang in other requests.
     */
    @Expose
    @SerializedName("language")
    private String language;
    /**
     * Primitive long, so if setTargetActorId is never called the request asks about actor 0.
     */
    @Expose
    @SerializedName("targetActorId")
    private long targetActorId;
    @Expose
    @SerializedName("UserInfo")
    private UserInfo userData;

    public String getLanguage() {
        return language;
    }

    public long getTargetActorId() {
        return targetActorId;
    }

    public UserInfo getUserData() {
        return userData;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTargetActorId(long targetActorId) {
        this.targetActorId = targetActorId;
    }

    public void setUserData(UserInfo userData) {
        this.userData = userData;
    }
}
