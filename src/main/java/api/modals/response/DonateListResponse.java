/*
 * Gson model for a reply whose getDonateLists array is read into DonateModel entries beside the
 * BaseResponse part.
 */
package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lormetia.sms.modal.DonateModel;

import java.io.Serializable;
import java.util.ArrayList;

public class DonateListResponse extends BaseResponse implements Serializable {

    /**
     * The JSON key getDonateLists must match exactly; any other spelling leaves the list null.
     */
    @Expose
    @SerializedName("getDonateLists")
    private ArrayList<DonateModel> donateList;

    public DonateListResponse() {
    }

    public ArrayList<DonateModel> getDonateList() {
        return donateList;
    }

    public void setDonateList(ArrayList<DonateModel> donateList) {
        this.donateList = donateList;
    }
}
