/*
 * Pairs an operation id with a list of OperationList entries read from JSON, on top of
 * BaseResponse.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.OperationList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LastTransResponse extends BaseResponse implements Serializable {

    /**
     * Holds 0 when the key is absent, which cannot be told apart from a zero sent in the payload.
     */
    @Expose
    @SerializedName("operationId")
    private long operationId;

    /**
     * Null when the key is absent; the getter returns the stored list itself, not a copy.
     */
    @Expose
    @SerializedName("operationList")
    private ArrayList<OperationList> operationList;

    public long getOperationId() {
        return operationId;
    }

    public ArrayList<OperationList> getOperationList() {
        return operationList;
    }

    public void setOperationId(long operationId) {
        this.operationId = operationId;
    }

    public void setOperationList(ArrayList<OperationList> operationList) {
        this.operationList = operationList;
    }
}
