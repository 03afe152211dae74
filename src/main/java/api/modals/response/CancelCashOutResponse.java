/*
 * Gson model for a cash-out cancellation reply that adds one operation id to the BaseResponse
 * part.
 */
package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CancelCashOutResponse extends BaseResponse implements Serializable {

    /**
     * A primitive long, so a missing key reads as 0.
     */
    @Expose
    @SerializedName("OperationId")
    private long OperationId;

    public long getOperationId() {
        return OperationId;
    }

    public void setOperationId(long operationId) {
        OperationId = operationId;
    }
}
