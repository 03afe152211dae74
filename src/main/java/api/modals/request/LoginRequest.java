/*
 * Holds a version string, a device id string and a UserInfo object, which Gson serializes under
 * the keys Version, DevGuId and UserInfo.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest extends BaseRequest {
    @Expose
    @SerializedName("Version")
    private String version;
    @Expose
    @SerializedName("DevGuId")
    private String devGuId;

    public String getDevGuId() {
        return devGuId;
    }

    public UserInfo getUserData() {
        return userData;
    }

    public String getVersion() {
        return version;
    }

    public void setDevGuId(String devGuId) {
        this.devGuId = devGuId;
    }

    public void setUserData(UserInfo userData) {
        this.userData = userData;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * This field is declared after the accessors but is serialized like the others; its JSON key
     * is UserInfo, not the Java name userData.
     */
    @Expose
    @SerializedName("UserInfo")
    private UserInfo userData;

}
