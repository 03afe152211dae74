/*
 * Carries one transaction id as a string, which Gson writes under the key TransID and omits by
 * default while null.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtcToOtherConfirmRequest extends BaseRequest {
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
