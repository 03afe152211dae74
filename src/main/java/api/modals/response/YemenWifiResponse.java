/*
 * Holds the YemenWifi list that Gson reads from the JSON key "GetWifiArticalslist", spelled
 * exactly so; the list is null when that key is missing.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.YemenWifi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class YemenWifiResponse extends BaseResponse implements Serializable {

    @SerializedName("GetWifiArticalslist")
    @Expose
    private ArrayList<YemenWifi> wifiList;

    public ArrayList<YemenWifi> getWifiList() {
        return wifiList;
    }

    public void setWifiList(ArrayList<YemenWifi> wifiList) {
        this.wifiList = wifiList;
    }
}
