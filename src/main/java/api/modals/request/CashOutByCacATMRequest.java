/*
 * Sends a single TransID string, next to the BaseRequest fields.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashOutByCacATMRequest extends BaseRequest {
    @Expose
    @SerializedName("TransID")
    private String TransID;

    public String getTransID() {
        return TransID;
    }

    public void setTransID(String transID) {
        TransID = transID;
    }
}
