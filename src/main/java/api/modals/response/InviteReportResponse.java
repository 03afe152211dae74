/*
 * Carries a status flag, a list of CommList entries and a customer count parsed from JSON,
 * alongside the BaseResponse fields.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.CommList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class InviteReportResponse extends BaseResponse implements Serializable{

    /**
     * Defaults to false when the "Status" key is missing, so a missing key reads the same as an
     * explicit false.
     */
    @Expose
    @SerializedName("Status")
    private boolean Status;
    /**
     * Null, not empty, when the key is absent; getCommList returns this same list, so a caller
     * that edits it changes this object.
     */
    @Expose
    @SerializedName("CommList")
    private ArrayList<CommList> commList;
    @Expose
    @SerializedName("CustomerCount")
    private long customerCount;

    public ArrayList<CommList> getCommList() {
        return commList;
    }

    public long getCustomerCount() {
        return customerCount;
    }

    public boolean isStatus() {
        return Status;
    }

    public void setCommList(ArrayList<CommList> commList) {
        this.commList = commList;
    }

    public void setCustomerCount(long customerCount) {
        this.customerCount = customerCount;
    }

    public void setStatus(boolean status) {
        Status = status;
    }
}
