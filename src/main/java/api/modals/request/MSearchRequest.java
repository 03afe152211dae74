/*
 * Carries one target MSISDN string, which Gson writes under the key targetMsisdn and omits by
 * default while it is null.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MSearchRequest extends BaseRequest {

    @Expose
    @SerializedName("targetMsisdn")
    private  String targetMsisdn;

    public String getTargetMsisdn() {
        return targetMsisdn;
    }

    public void setTargetMsisdn(String targetMsisdn) {
        this.targetMsisdn = targetMsisdn;
    }
}
