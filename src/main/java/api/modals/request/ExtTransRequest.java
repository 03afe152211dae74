package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sends an external transfer that sendTransferEXIni started, naming the transaction id that
 * TransferToExResponse returned under "transactionId".
 */
public class ExtTransRequest extends BaseRequest {
    @Expose
    @SerializedName("transactionId")
    private String transactionId;

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
