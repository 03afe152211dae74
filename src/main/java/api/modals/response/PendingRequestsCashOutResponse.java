/*
 * Pairs an operation id with a list of CashOutList entries read from JSON, plus the BaseResponse
 * fields.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.CashOutList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PendingRequestsCashOutResponse extends BaseResponse implements Serializable{
    /**
     * Holds 0 when the key is missing.
     */
    @Expose
    @SerializedName("operationId")
    private long operationId;
    /**
     * Null, not an empty list, when the key is absent; the getter returns this list itself, so
     * edits through it change this object.
     */
    @Expose
    @SerializedName("cashOutList")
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
