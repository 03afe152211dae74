/*
 * Gson model for a payment initiation reply carrying the client name, a fee and a transaction id
 * beside the BaseResponse part.
 */
package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InitPaymentResponse extends BaseResponse implements Serializable {

    @Expose
    @SerializedName("clientName")
    private String clientName;
    /**
     * A primitive double, so a missing key reads as 0.0, the same as a real zero fee.
     */
    @Expose
    @SerializedName("feeAmount")
    private double feeAmount;
    /**
     * Kept as text; null when the key is absent.
     */
    @Expose
    @SerializedName("transactionID")
    private String transactionID;


    public InitPaymentResponse() {
    }

    public String getClientName() {
        return clientName;
    }

    public double getFeeAmount() {
        return feeAmount;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setFeeAmount(double feeAmount) {
        this.feeAmount = feeAmount;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }
}
