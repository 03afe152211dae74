/*
 * Holds an amount and a currency name mapped by Gson from the keys "Amount" and "CurrencyName".
 * The Java field currencyName still matches its capitalized key, because @SerializedName fixes the
 * key.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommList implements Serializable {

    @SerializedName("Amount")
    @Expose
    private double Amount;
    @SerializedName("CurrencyName")
    @Expose
    private String currencyName;

    public double getAmount() {
        return Amount;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

}
