/*
 * Gson model for a balance check reply carrying one balance object under the key balance and an
 * offer array under offerList, beside the BaseResponse part.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.balanceList;
import api.modals.offerList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckGRYMBalanceResponse extends BaseResponse implements Serializable {

    /**
     * The field shares its name with its type balanceList, which Java allows; the JSON key is
     * balance.
     */
    @Expose
    @SerializedName("balance")
    private balanceList balanceList;
    @Expose
    @SerializedName("offerList")
    private ArrayList<offerList> offerLists;

    public CheckGRYMBalanceResponse() {
    }

    public balanceList getBalanceList() {
        return balanceList;
    }

    public ArrayList<offerList> getOfferLists() {
        return offerLists;
    }

    public void setBalanceList(balanceList balanceList) {
        this.balanceList = balanceList;
    }

    public void setOfferLists(ArrayList<offerList> offerLists) {
        this.offerLists = offerLists;
    }
}
