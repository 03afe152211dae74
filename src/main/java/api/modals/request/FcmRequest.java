package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Registers the device's Firebase Cloud Messaging token.
 */
public class FcmRequest extends BaseRequest {
    @Expose
    @SerializedName("fcmToken")
    private String fcmToken;

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }
}
