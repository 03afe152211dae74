package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for an account statement between two dates to be mailed to the given address; the reply
 * is a plain BaseResponse.
 */
public class StatementByEmail extends BaseRequest {
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * Dates are sent as the text the date picker produced.
     */
    @Expose
    @SerializedName("fromDate")
    private String fromDate;
    @Expose
    @SerializedName("toDate")
    private String toDate;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
