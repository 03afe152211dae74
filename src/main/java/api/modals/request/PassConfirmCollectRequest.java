package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Confirms a Pass collection that initiatePassCollect started, naming the transaction id that
 * PassInitiateCollectResponse returned under "transID".
 */
public class PassConfirmCollectRequest extends BaseRequest {
    @Expose
    @SerializedName("transID")
    private String transId;

    public void setTransId(String transId) {
        this.transId = transId;
    }
}
