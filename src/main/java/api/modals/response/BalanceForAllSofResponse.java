/*
 * Gson model for a reply whose ListOfAllSof array is read into a list of ListOfAllSof entries,
 * beside the BaseResponse part.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.ListOfAllSof;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BalanceForAllSofResponse extends BaseResponse implements Serializable {

    /**
     * Null when the key is missing; an empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("ListOfAllSof")
    private ArrayList<ListOfAllSof> list;

    public BalanceForAllSofResponse() {
    }

    public ArrayList<ListOfAllSof> getList() {
        return list;
    }

    public void setList(ArrayList<ListOfAllSof> list) {
        this.list = list;
    }
}
