/*
 * Builds the activation request body: the language, the device's DevGuId and DeviceInfo, and the
 * user data, on top of what BaseRequest holds. Gson turns each annotated field into a key of the
 * same name as its annotation value.
 */
package api.modals.request;

import api.modals.BaseRequest;
import api.modals.DeviceInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivationRequest extends BaseRequest {
    /**
     * The key is Language with a capital L, while other requests use Lang or language, so each
     * annotation must be copied exactly as written.
     */
    @Expose
    @SerializedName("Language")
    private String Language;
    @Expose
    @SerializedName("DevGuId")
    private String devGuId;
    @Expose
    @SerializedName("DeviceInfo")
    private DeviceInfo deviceInfo;
    /**
     * The Java field is named userData but goes out under the key UserInfo, so renaming the field
     * leaves the JSON unchanged.
     */
    @Expose
    @SerializedName("UserInfo")
    private UserInfo userData;

    public String getDevGuId() {
        return devGuId;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getLanguage() {
        return Language;
    }

    public UserInfo getUserData() {
        return userData;
    }

    public void setDevGuId(String devGuId) {
        this.devGuId = devGuId;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public void setUserData(UserInfo userData) {
        this.userData = userData;
    }
}
