/*
 * Gson model for a sub-menu reply whose items come under the MainMenus key, read into
 * ExternalBillList entries beside the BaseResponse part.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.ExternalBillList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetSubMenuResponse extends BaseResponse implements Serializable {

    /**
     * Null when the key is absent; the getter returns this list itself.
     */
    @Expose
    @SerializedName("MainMenus")
    private ArrayList<ExternalBillList> list;

    public GetSubMenuResponse() {
    }

    public ArrayList<ExternalBillList> getList() {
        return list;
    }

    public void setList(ArrayList<ExternalBillList> list) {
        this.list = list;
    }
}
