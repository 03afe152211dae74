/*
 * Bundles an Agent object, an amount, a currency id and a debited balance id into one request
 * body, which Gson serializes under the annotated keys.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitiateCashOutByCustomerRequest extends BaseRequest {
    @SerializedName("agent")
    @Expose
    private Agent agent;

    /**
     * amount is a boxed Double, so it stays null until set and Gson omits it by default. The two
     * long ids are always written and default to 0.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;

    @SerializedName("currencyId")
    @Expose
    private long currencyId;

    @SerializedName("debitedBalanceId")
    @Expose
    private long debitedBalanceId;

    public Agent getAgent() {
        return agent;
    }

    public Double getAmount() {
        return amount;
    }

    public long getCurrencyId() {
        return currencyId;
    }

    public long getDebitedBalanceId() {
        return debitedBalanceId;
    }

    public void setAgent(Agent agent) {
        this.agent = agent;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCurrencyId(long currencyId) {
        this.currencyId = currencyId;
    }

    public void setDebitedBalanceId(long debitedBalanceId) {
        this.debitedBalanceId = debitedBalanceId;
    }
}
