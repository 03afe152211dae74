/*
 * Gson model for a charge computation reply, carrying amounts, a currency id and the target name
 * and transaction id returned with them, beside the BaseResponse part. Each field maps to a
 * capitalised JSON key of the same spelling and has a plain getter and setter, so the object can
 * also be filled by hand.
 */
package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CacComputeChargeResponse extends BaseResponse implements Serializable {

    /**
     * The numeric fields are primitives, so an absent key leaves 0 rather than null and cannot be
     * told apart from a real zero.
     */
    @Expose
    @SerializedName("Amount")
    private double Amount;
    @Expose
    @SerializedName("CurrencyId")
    private long CurrencyId;
    @Expose
    @SerializedName("Commission")
    private double Commission;
    /**
     * Taken as sent in the reply, not computed here from Amount and Commission.
     */
    @Expose
    @SerializedName("TotalAmountWithComms")
    private double TotalAmountWithComms;
    @Expose
    @SerializedName("TargetName")
    private String TargetName;
    /**
     * Kept as text, so leading zeros or letters survive; null when the key is absent.
     */
    @Expose
    @SerializedName("TransID")
    private String TransID;

    public CacComputeChargeResponse() {
    }

    public double getAmount() {
        return Amount;
    }

    public double getCommission() {
        return Commission;
    }

    public long getCurrencyId() {
        return CurrencyId;
    }

    public String getTargetName() {
        return TargetName;
    }

    public double getTotalAmountWithComms() {
        return TotalAmountWithComms;
    }

    public String getTransID() {
        return TransID;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setCommission(double commission) {
        Commission = commission;
    }

    public void setCurrencyId(long currencyId) {
        CurrencyId = currencyId;
    }

    public void setTargetName(String targetName) {
        TargetName = targetName;
    }

    public void setTotalAmountWithComms(double totalAmountWithComms) {
        TotalAmountWithComms = totalAmountWithComms;
    }

    public void setTransID(String transID) {
        TransID = transID;
    }
}
