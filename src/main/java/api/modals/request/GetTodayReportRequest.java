package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for today's merchant operations. The caller puts a source-of-funds id in operationId.
 */
public class GetTodayReportRequest extends BaseRequest {
    /**
     * A boxed Long, left out of the JSON while null.
     */
    @Expose
    @SerializedName("operationId")
    private Long operationId;

    public void setOperationId(Long operationId) {
        this.operationId = operationId;
    }
}
