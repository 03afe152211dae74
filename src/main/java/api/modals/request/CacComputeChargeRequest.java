/*
 * Carries the amount, currency, comment and debited SofId used as input for a charge computation,
 * extending BaseRequest.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CacComputeChargeRequest extends BaseRequest {


    /**
     * Primitive double, so an unset amount goes out as 0.0 and fractional values such as 12.5 are
     * kept, unlike the long amount in CashOutByATMRequest.
     */
    @Expose
    @SerializedName("amount")
    private double amount;
    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("currencyId")
    private long currencyId;
    /**
     * Like currencyId, this is a primitive long that defaults to 0, so leaving it unset still puts
     * 0 in the body.
     */
    @Expose
    @SerializedName("debitedSofId")
    private long debitedSofId;

    public double getAmount() {
        return amount;
    }

    public String getComment() {
        return comment;
    }

    public long getCurrencyId() {
        return currencyId;
    }

    public long getDebitedSofId() {
        return debitedSofId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCurrencyId(long currencyId) {
        this.currencyId = currencyId;
    }

    public void setDebitedSofId(long debitedSofId) {
        this.debitedSofId = debitedSofId;
    }
}
