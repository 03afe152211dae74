package api.modals.response;

import api.modals.BaseResponse;
import api.modals.BillList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Internal bills found by SearchBillRequest; cached in Hawk as "BillList". Null when the key is
 * absent.
 */
public class SearchBillResponse extends BaseResponse implements Serializable {
    @Expose
    @SerializedName("billList")
    private ArrayList<BillList> billList;

    public SearchBillResponse() {
    }

    public ArrayList<BillList> getBillList() {
        return billList;
    }
}
