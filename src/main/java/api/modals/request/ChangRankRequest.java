/*
 * Sends a list of SofInfo entries, next to the BaseRequest fields.
 */
package api.modals.request;

import api.modals.BaseRequest;
import api.modals.SofInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChangRankRequest extends BaseRequest {
    /**
     * The field shares its name with the type SofInfo, so inside this class the bare name SofInfo
     * used as an expression means the field; the setter stores the caller's list itself.
     */
    @Expose
    @SerializedName("SofInfo")
    private ArrayList<SofInfo> SofInfo;

    public ArrayList<SofInfo> getSofInfo() {
        return SofInfo;
    }

    public void setSofInfo(ArrayList<SofInfo> list) {
        SofInfo = list;
    }
}
