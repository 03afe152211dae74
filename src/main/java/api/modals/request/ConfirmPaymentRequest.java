package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Completes an external bill payment that initPayment started, naming the transaction id that
 * InitPaymentResponse returned under "transactionID".
 */
public class ConfirmPaymentRequest extends BaseRequest {
    @Expose
    @SerializedName("transactionID")
    private String transactionID;

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }
}
