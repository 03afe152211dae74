/*
 * Pairs an otp with a transID, next to the BaseRequest fields.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfirmRemRequest extends BaseRequest {
    @Expose
    @SerializedName("otp")
    private String otp;
    /**
     * The key is transID with a lowercase t, while CashOutByCacATMRequest uses TransID, so the two
     * are not interchangeable.
     */
    @Expose
    @SerializedName("transID")
    private String transID;

    public String getOtp() {
        return otp;
    }

    public String getTransID() {
        return transID;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setTransID(String transID) {
        this.transID = transID;
    }
}
