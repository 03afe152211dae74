/*
 * One typed amount in a given currency, described by an amount, a currency id and a type string,
 * all read by Gson.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TfcList implements Serializable {
    /**
     * A boxed Double, so an absent amount is null rather than 0.0, while the primitive currencyId
     * becomes 0.
     */
    private @Expose
    @SerializedName("amount")
    Double amount;
    private @Expose
    @SerializedName("currencyId")
    long currencyId;
    private @Expose
    @SerializedName("type")
    String type;

    public Double getAmount() {
        return amount;
    }

    public long getCurrencyId() {
        return currencyId;
    }

    public String getType() {
        return type;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCurrencyId(long currencyId) {
        this.currencyId = currencyId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
