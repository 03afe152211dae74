/*
 * Wraps the list of RemCompInfo entries that Gson reads from the JSON key "remCompInfo", alongside
 * whatever BaseResponse carries; the list stays null when the key is absent.
 */
package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RemConfigResponse extends BaseResponse implements Serializable {

    @SerializedName("remCompInfo")
    @Expose
    private ArrayList<RemCompInfo> remCompInfo;

    public ArrayList<RemCompInfo> getRemCompInfo() {
        return remCompInfo;
    }

    public void setRemCompInfo(ArrayList<RemCompInfo> remCompInfo) {
        this.remCompInfo = remCompInfo;
    }

}
