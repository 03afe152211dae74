package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A remittance found by SearchRemRequest. The transaction id is what ConfirmRemRequest sends back
 * under the same key, "transID"; the result message is shown as the confirmation text.
 */
public class SearchRemResponse extends BaseResponse implements Serializable {
    @Expose
    @SerializedName("transID")
    private String transId;

    public SearchRemResponse() {
    }

    public String getTransId() {
        return transId;
    }
}
