/*
 * Gson model for a phone inquiry reply carrying a details string and a whole-number amount beside
 * the BaseResponse part.
 */
package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InquiryPhoneResponse extends BaseResponse implements Serializable {

    @Expose
    @SerializedName("details")
    private String details;
    /**
     * A long, so a fractional JSON value fails to parse and a missing key reads as 0.
     */
    @Expose
    @SerializedName("amount")
    private long amount;

    public InquiryPhoneResponse() {
    }

    public long getAmount() {
        return amount;
    }

    public String getDetails() {
        return details;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
