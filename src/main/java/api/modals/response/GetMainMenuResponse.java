/*
 * Gson model for a reply whose MainMenus array is read into ExternalBillList entries beside the
 * BaseResponse part.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.ExternalBillList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetMainMenuResponse extends BaseResponse implements Serializable {

    /**
     * GetSubMenuResponse reads the same MainMenus key into the same type, so one JSON body fits
     * either class.
     */
    @Expose
    @SerializedName("MainMenus")
    private ArrayList<ExternalBillList> list;

    public GetMainMenuResponse() {
    }

    public ArrayList<ExternalBillList> getList() {
        return list;
    }

    public void setList(ArrayList<ExternalBillList> list) {
        this.list = list;
    }
}
