/*
 * Gson model for a charge computation reply that holds the amount in several forms, the credited
 * amount and currency, an exchange rate and a commission, beside the BaseResponse part. Keys are
 * in lower camel case except TargetName, and each field has a plain getter and setter, so the
 * object can also be built by hand.
 */
package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ComputeChargeResponse extends BaseResponse implements Serializable {

    /**
     * Amounts use the boxed Double, so an absent key stays null and callers must check before
     * unboxing to avoid a NullPointerException.
     */
    @Expose
    @SerializedName("amount")
    private Double amount;
    @Expose
    @SerializedName("amountExcluded")
    private Double amountExcluded;
    @Expose
    @SerializedName("amountIncluded")
    private Double amountIncluded;
    @Expose
    @SerializedName("creditedAmount")
    private Double creditedAmount;
    /**
     * Currency ids are primitive long, so a missing key reads as 0 rather than null.
     */
    @Expose
    @SerializedName("creditedCurrency")
    private long creditedCurrency;
    @Expose
    @SerializedName("currencyId")
    private long currencyId;
    /**
     * Kept as text; Gson also accepts a JSON number here and stores its digits as a string, so
     * parse it before any arithmetic.
     */
    @Expose
    @SerializedName("exchangeRate")
    private String exchangeRate;
    /**
     * A long, unlike the other money values, so a fractional number in the JSON fails to parse
     * into it.
     */
    @Expose
    @SerializedName("requesterCommission")
    private long requesterCommission;
    @Expose
    @SerializedName("totalAmount")
    private Double totalAmount;
    /**
     * Capitalised key, unlike its neighbours, so the SerializedName must keep this exact spelling.
     */
    @Expose
    @SerializedName("TargetName")
    private String TargetName;

    public ComputeChargeResponse() {
    }

    public Double getAmount() {
        return amount;
    }

    public Double getAmountExcluded() {
        return amountExcluded;
    }

    public Double getAmountIncluded() {
        return amountIncluded;
    }

    public Double getCreditedAmount() {
        return creditedAmount;
    }

    public long getCreditedCurrency() {
        return creditedCurrency;
    }

    public long getCurrencyId() {
        return currencyId;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public long getRequesterCommission() {
        return requesterCommission;
    }

    public String getTargetName() {
        return TargetName;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setAmountExcluded(Double amountExcluded) {
        this.amountExcluded = amountExcluded;
    }

    public void setAmountIncluded(Double amountIncluded) {
        this.amountIncluded = amountIncluded;
    }

    public void setCreditedAmount(Double creditedAmount) {
        this.creditedAmount = creditedAmount;
    }

    public void setCreditedCurrency(long creditedCurrency) {
        this.creditedCurrency = creditedCurrency;
    }

    public void setCurrencyId(long currencyId) {
        this.currencyId = currencyId;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setRequesterCommission(long requesterCommission) {
        this.requesterCommission = requesterCommission;
    }

    public void setTargetName(String targetName) {
        TargetName = targetName;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
