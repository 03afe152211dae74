/*
 * Carries an operation id and a list of CashOutList items that Gson reads from "operationId" and
 * "cashOutList". The getter returns the stored list itself, so a caller that changes it changes
 * this response.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.CashOutList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchMyCashOutToConfirmResponse extends BaseResponse implements Serializable {

    /**
     * Stays 0 when the JSON has no operationId.
     */
    @SerializedName("operationId")
    @Expose
    private long operationId;
    @SerializedName("cashOutList")
    @Expose
    private ArrayList<CashOutList> cashOutList;

    public ArrayList<CashOutList> getCashOutList() {
        return cashOutList;
    }

    public long getOperationId() {
        return operationId;
    }

    public void setCashOutList(ArrayList<CashOutList> cashOutList) {
        this.cashOutList = cashOutList;
    }

    public void setOperationId(long operationId) {
        this.operationId = operationId;
    }
}
