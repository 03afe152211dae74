package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Base of the request bodies sent through APIInterface. Every caller stamps a fresh request id
 * before sending, sent under the key "RequestId" (the key that PayExternalBillRequest and
 * ThridTransferRequest, which extend BaseResponse instead, declare for themselves).
 */
public class BaseRequest {
    /**
     * A String, left out of the JSON while null.
     */
    @Expose
    @SerializedName("RequestId")
    private String requestId;

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
