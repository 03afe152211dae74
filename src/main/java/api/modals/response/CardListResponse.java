/*
 * Gson model for a reply whose MainCardList array is read into CardMainList entries beside the
 * BaseResponse part.
 */
package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lormetia.sms.modal.CardMainList;

import java.io.Serializable;
import java.util.ArrayList;

public class CardListResponse extends BaseResponse implements Serializable {

    /**
     * Null when the key is absent; the getter hands out this same list, not a copy.
     */
    @Expose
    @SerializedName("MainCardList")
    private ArrayList<CardMainList> mainList;

    public CardListResponse() {
    }

    public ArrayList<CardMainList> getMainList() {
        return mainList;
    }

    public void setMainList(ArrayList<CardMainList> mainList) {
        this.mainList = mainList;
    }
}
