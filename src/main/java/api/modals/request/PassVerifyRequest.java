package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of APIInterface.verifyPassCode, naming the confirmed pass by its transaction reference.
 */
public class PassVerifyRequest extends BaseRequest {
    @Expose
    @SerializedName("transactionReference")
    private String transId;

    public void setTransId(String transId) {
        this.transId = transId;
    }
}
