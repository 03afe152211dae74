/*
 * Sends the chosen Language and the UserInfo block, next to the BaseRequest fields.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeLanguageRequest extends BaseRequest {
    @Expose
    @SerializedName("Language")
    private String Language;
    /**
     * Field userData goes out under the key UserInfo, the same mapping ActivationRequest and
     * BalanceOneSofRequest use.
     */
    @Expose
    @SerializedName("UserInfo")
    private UserInfo userData;

    public String getLanguage() {
        return Language;
    }

    public UserInfo getUserData() {
        return userData;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public void setUserData(UserInfo userData) {
        this.userData = userData;
    }
}
