/*
 * Wraps one OpsCodes object, which Gson serializes under the key OpsCodes; nothing else is added
 * to BaseRequest.
 */
package api.modals.request;

import api.modals.BaseRequest;
import api.modals.OpsCodes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyEligibleSoFRequest extends BaseRequest {


    @Expose
    @SerializedName("OpsCodes")
    private OpsCodes opsCodes;

    public OpsCodes getOpsCodes() {
        return opsCodes;
    }

    public void setOpsCodes(OpsCodes opsCodes) {
        this.opsCodes = opsCodes;
    }
}
