package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the "CurrenciesList" arrays of ConfigResponse, GetCurrenciesResponse and
 * Currencies, cached in Hawk and read by SessionUtils.getCurrencyName.
 */
public class CurrenciesList implements Serializable {
    @Expose
    @SerializedName("currencyId")
    private long currencyId;
    @Expose
    @SerializedName("CurrencyName")
    private String currencyName;

    public long getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }
}
