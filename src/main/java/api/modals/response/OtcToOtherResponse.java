/*
 * Carries four values from JSON: a total amount, a commission, a total with commissions and a
 * transaction id string.
 */
package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtcToOtherResponse extends BaseResponse implements Serializable {
    /**
     * Nothing here ties the three amounts together; TotalAmountWithComms is taken as sent, not
     * computed from totalAmount plus commission.
     */
    @Expose
    @SerializedName("TotalAmount")
    private double totalAmount;

    @Expose
    @SerializedName("Commission")
    private double commission;

    /**
     * If this key is missing the field stays 0.0, even when totalAmount and commission are
     * present.
     */
    @Expose
    @SerializedName("TotalAmountWithComms")
    private double TotalAmountWithComms;

    /**
     * The key is "TransID"; a different casing in the payload leaves this null.
     */
    @Expose
    @SerializedName("TransID")
    private String transID;

    public double getCommission() {
        return commission;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getTotalAmountWithComms() {
        return TotalAmountWithComms;
    }

    public String getTransID() {
        return transID;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalAmountWithComms(double totalAmountWithComms) {
        TotalAmountWithComms = totalAmountWithComms;
    }

    public void setTransID(String transID) {
        this.transID = transID;
    }
}
