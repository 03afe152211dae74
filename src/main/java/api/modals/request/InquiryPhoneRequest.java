package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Balance inquiry for a mobile number (APIInterface.checkMobileBalance).
 */
public class InquiryPhoneRequest extends BaseRequest {
    /**
     * The number as typed, kept as a String so leading zeros survive.
     */
    @Expose
    @SerializedName("phone")
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
