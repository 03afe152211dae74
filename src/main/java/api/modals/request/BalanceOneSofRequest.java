/*
 * Asks about one SofId on behalf of the user in UserInfo, in addition to the BaseRequest fields.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceOneSofRequest extends BaseRequest {
    /**
     * Primitive long: if setSofId is never called, the body still carries SofId 0 instead of
     * leaving the key out.
     */
    @Expose
    @SerializedName("SofId")
    private long SofId;
    @Expose
    @SerializedName("UserInfo")
    private UserInfo userData;

    public long getSofId() {
        return SofId;
    }

    public UserInfo getUserData() {
        return userData;
    }

    public void setSofId(long sofId) {
        SofId = sofId;
    }

    public void setUserData(UserInfo userData) {
        this.userData = userData;
    }
}
