/*
 * Carries the outcome of a transfer between two balances: date, currency id, amount, handover
 * amount and operation id. It also holds a separate newBalance for the credited side and one for
 * the debited side. Gson fills each field from the JSON key of the same name.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.newBalance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransferBetweenSofResponse extends BaseResponse implements Serializable {

    /**
     * Read as a plain long with no unit given in the code; an absent key leaves it 0.
     */
    @SerializedName("date")
    @Expose
    private long date;
    @SerializedName("currencyId")
    @Expose
    private long currencyId;
    /**
     * This is a boxed Double, unlike the long fields, so a missing amount arrives as null rather
     * than 0. A caller that unboxes it must check for null first.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("handoverAmount")
    @Expose
    private Double handoverAmount;
    @SerializedName("operationId")
    @Expose
    private long operationId;
    /**
     * Two newBalance objects are kept, one for each side of the transfer; either one is null if
     * its key is missing.
     */
    @SerializedName("creditedNewBalance")
    @Expose
    private newBalance creditedNewBalance;
    @SerializedName("debitedNewBalance")
    @Expose
    private newBalance debitedNewBalance;

    public Double getAmount() {
        return amount;
    }

    public newBalance getCreditedNewBalance() {
        return creditedNewBalance;
    }

    public long getCurrencyId() {
        return currencyId;
    }

    public long getDate() {
        return date;
    }

    public newBalance getDebitedNewBalance() {
        return debitedNewBalance;
    }

    public Double getHandoverAmount() {
        return handoverAmount;
    }

    public long getOperationId() {
        return operationId;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCreditedNewBalance(newBalance creditedNewBalance) {
        this.creditedNewBalance = creditedNewBalance;
    }

    public void setCurrencyId(long currencyId) {
        this.currencyId = currencyId;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDebitedNewBalance(newBalance debitedNewBalance) {
        this.debitedNewBalance = debitedNewBalance;
    }

    public void setHandoverAmount(Double handoverAmount) {
        this.handoverAmount = handoverAmount;
    }

    public void setOperationId(long operationId) {
        this.operationId = operationId;
    }


}
