/*
 * Gson model for a JSON reply whose CashPayPlatformsList array is read into AppModel items, beside
 * what BaseResponse carries.
 */
package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lormetia.sms.modal.AppModel;

import java.io.Serializable;
import java.util.ArrayList;

public class ApplicationsResponse extends BaseResponse implements Serializable {

    /**
     * Stays null when the key is absent, so callers check before iterating.
     */
    @Expose
    @SerializedName("CashPayPlatformsList")
    private ArrayList<AppModel> appList;

    public ApplicationsResponse() {
    }

    public ArrayList<AppModel> getAppList() {
        return appList;
    }

    public void setAppList(ArrayList<AppModel> appList) {
        this.appList = appList;
    }
}
