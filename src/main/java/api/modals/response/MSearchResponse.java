package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Merchant lookup by MSISDN; the short code is cached in Hawk as "SHORTCODE" for the QR payload.
 */
public class MSearchResponse extends BaseResponse implements Serializable {
    @Expose
    @SerializedName("shortCode")
    private String shortCode;

    public MSearchResponse() {
    }

    public String getShortCode() {
        return shortCode;
    }
}
