/*
 * Gson model for a reply carrying a single ListOfAllSof object, not a list, beside the
 * BaseResponse part.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.ListOfAllSof;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BalanceOneSofResponse extends BaseResponse implements Serializable {
    /**
     * The key is CurrenciesList and its value must be a JSON object; an array there makes Gson
     * fail to parse.
     */
    @Expose
    @SerializedName("CurrenciesList")
    private ListOfAllSof list;

    public BalanceOneSofResponse() {
    }

    public ListOfAllSof getList() {
        return list;
    }

    public void setList(ListOfAllSof list) {
        this.list = list;
    }
}
