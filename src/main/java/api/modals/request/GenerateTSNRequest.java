/*
 * Adds one RequesterMsisdn string to the BaseRequest fields; it has the same shape as
 * GenerateCVVRequest.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerateTSNRequest extends BaseRequest {
    @Expose
    @SerializedName("RequesterMsisdn")
    private String RequesterMsisdn;

    public String getRequesterMsisdn() {
        return RequesterMsisdn;
    }

    public void setRequesterMsisdn(String requesterMsisdn) {
        RequesterMsisdn = requesterMsisdn;
    }
}
