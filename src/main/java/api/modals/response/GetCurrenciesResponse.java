/*
 * Gson model for a reply whose CurrenciesList array is read into CurrenciesList entries beside the
 * BaseResponse part.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.CurrenciesList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetCurrenciesResponse extends BaseResponse implements Serializable {

    /**
     * Element type and key share the name CurrenciesList; the list is null when the key is absent
     * and empty for an empty array.
     */
    @Expose
    @SerializedName("CurrenciesList")
    private ArrayList<CurrenciesList> currenciesList;

    public GetCurrenciesResponse() {
    }

    public ArrayList<CurrenciesList> getCurrenciesList() {
        return currenciesList;
    }

    public void setCurrenciesList(ArrayList<CurrenciesList> currenciesList) {
        this.currenciesList = currenciesList;
    }
}
