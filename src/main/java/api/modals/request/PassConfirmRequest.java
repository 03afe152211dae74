package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of APIInterface.confirmPassSend, naming the transaction id that PassResponse returned.
 */
public class PassConfirmRequest extends BaseRequest {
    @Expose
    @SerializedName("transID")
    private String transId;

    public void setTransId(String transId) {
        this.transId = transId;
    }
}
