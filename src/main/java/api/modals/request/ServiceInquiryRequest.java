/*
 * Asks about a service by biller code, passing a list of billDataList entries as extra fields.
 */
package api.modals.request;

import api.modals.BaseRequest;
import api.modals.billDataList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServiceInquiryRequest extends BaseRequest {


    @Expose
    @SerializedName("BillerCode")
    private String billerCode;

    /**
     * The Java name is mapList but the JSON key is fieldlist. The setter stores the given list
     * itself, and a null list is omitted by Gson's default output.
     */
    @Expose
    @SerializedName("fieldlist")
    private ArrayList<billDataList> mapList;

    public String getBillerCode() {
        return billerCode;
    }

    public ArrayList<billDataList> getMapList() {
        return mapList;
    }

    public void setBillerCode(String billerCode) {
        this.billerCode = billerCode;
    }

    public void setMapList(ArrayList<billDataList> mapList) {
        this.mapList = mapList;
    }
}
