/*
 * Carries the outcome of a transfer to another actor. It has the same date, currency, amount,
 * handover amount and operation id fields as TransferBetweenSofResponse, but one newBalance
 * instead of a credited one and a debited one.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.newBalance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransferToOtherActorResponse extends BaseResponse implements Serializable {

    @SerializedName("date")
    @Expose
    private long date;
    @SerializedName("currencyId")
    @Expose
    private long currencyId;
    /**
     * amount and handoverAmount are boxed Doubles, so either may be null when missing, while date,
     * currencyId and operationId default to 0.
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
     * The field and its type share the name newBalance. Gson reads it from the key of that name
     * and leaves it null if the key is absent.
     */
    @SerializedName("newBalance")
    @Expose
    private newBalance newBalance;

    public Double getAmount() {
        return amount;
    }

    public long getCurrencyId() {
        return currencyId;
    }

    public long getDate() {
        return date;
    }

    public Double getHandoverAmount() {
        return handoverAmount;
    }

    public newBalance getNewBalance() {
        return newBalance;
    }

    public long getOperationId() {
        return operationId;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCurrencyId(long currencyId) {
        this.currencyId = currencyId;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setHandoverAmount(Double handoverAmount) {
        this.handoverAmount = handoverAmount;
    }

    public void setNewBalance(newBalance newBalance) {
        this.newBalance = newBalance;
    }

    public void setOperationId(long operationId) {
        this.operationId = operationId;
    }


}
