/*
 * Holds a pass code string and a nested newBalance object read from JSON, on top of BaseResponse.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.newBalance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Does not declare Serializable itself, so Java serialization of it depends on what BaseResponse
 * implements.
 */
public class OtcTransResponse extends BaseResponse{
    @Expose
    @SerializedName("passCode")
    private String passCode;

    @Expose
    @SerializedName("newBalance")
    private newBalance newBalance;


    public newBalance getNewBalance() {
        return newBalance;
    }

    public String getPassCode() {
        return passCode;
    }

    public void setNewBalance(api.modals.newBalance newBalance) {
        this.newBalance = newBalance;
    }

    public void setPassCode(String passCode) {
        this.passCode = passCode;
    }
}
