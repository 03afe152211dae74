/*
 * Carries a single operation id, which Gson writes under the key OperationID.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetOperationDetailsRequest extends BaseRequest {

    @SerializedName("OperationID")
    @Expose
    private long operationID;

    public long getOperationID() {
        return operationID;
    }

    public void setOperationID(long operationID) {
        this.operationID = operationID;
    }
}
