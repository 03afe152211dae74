/*
 * Holds two long values, a result limit and a source-of-funds id, which Gson writes as
 * maxReturnResults and sourceOfFundsId.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastTransRequest extends BaseRequest {
    /**
     * Both fields are primitive, so they are sent as 0 when never set; no setter here checks their
     * range.
     */
    @SerializedName("maxReturnResults")
    @Expose
    private long maxReturnResults;
    @SerializedName("sourceOfFundsId")
    @Expose
    private long sourceOfFundsId;



    public long getMaxReturnResults() {
        return maxReturnResults;
    }

    public long getSourceOfFundsId() {
        return sourceOfFundsId;
    }

    public void setMaxReturnResults(long maxReturnResults) {
        this.maxReturnResults = maxReturnResults;
    }

    public void setSourceOfFundsId(long sourceOfFundsId) {
        this.sourceOfFundsId = sourceOfFundsId;
    }
}
