package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Amount due on an external bill. Both values are text: amount is shown as is, and details holds
 * "expiry@balance@minimum" for the bills that have them.
 */
public class GetBillAmountResponse extends BaseResponse implements Serializable {
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("details")
    private String details;

    public GetBillAmountResponse() {
    }

    public String getAmount() {
        return amount;
    }

    public String getDetails() {
        return details;
    }
}
