package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the operations-by-type chart data. The caller puts a source-of-funds id here.
 */
public class ReportsRequest extends BaseRequest {
    @Expose
    @SerializedName("currencyId")
    private long currencyId;

    public void setCurrencyId(long currencyId) {
        this.currencyId = currencyId;
    }
}
