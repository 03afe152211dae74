/*
 * Holds the SubCard list bound to the capitalised JSON key "SubCardList". The field has the same
 * capitalised name, so the setter assigns it without "this." because its parameter differs in
 * case.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.SubCard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SubCardResponse extends BaseResponse implements Serializable {

    @SerializedName("SubCardList")
    @Expose
    private ArrayList<SubCard> SubCardList;

    public ArrayList<SubCard> getSubCardList() {
        return SubCardList;
    }

    public void setSubCardList(ArrayList<SubCard> subCardList) {
        SubCardList = subCardList;
    }

}
