/*
 * Holds a total amount, a total with commissions, a commission, an operation id and a transaction
 * id read from JSON, alongside BaseResponse.
 */
package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PassResponse extends BaseResponse implements Serializable {
    /**
     * Keys mix cases: "totalAmount" and "totalAmountWithComms" are lower camel, "Commission" and
     * "TransID" capitalised, and each must match exactly for its field to fill.
     */
    @Expose
    @SerializedName("totalAmount")
    private double totalAmount;
    /**
     * Taken as sent; nothing in this class adds the commission to totalAmount to check it.
     */
    @Expose
    @SerializedName("totalAmountWithComms")
    private double totalAmountWithComms;

    @Expose
    @SerializedName("Commission")
    private double Commission;
    /**
     * Stays 0 if the key is absent.
     */
    @Expose
    @SerializedName("operationId")
    private long operationId;
    @Expose
    @SerializedName("TransID")
    private String TransID;

    public double getCommission() {
        return Commission;
    }

    public long getOperationId() {
        return operationId;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getTotalAmountWithComms() {
        return totalAmountWithComms;
    }

    public String getTransID() {
        return TransID;
    }

    public void setCommission(double commission) {
        Commission = commission;
    }

    public void setOperationId(long operationId) {
        this.operationId = operationId;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalAmountWithComms(double totalAmountWithComms) {
        this.totalAmountWithComms = totalAmountWithComms;
    }

    public void setTransID(String transID) {
        TransID = transID;
    }
}
