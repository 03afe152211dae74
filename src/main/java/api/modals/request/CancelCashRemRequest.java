/*
 * Sends a comment and a passCode, on top of the BaseRequest fields, using lowercase JSON keys.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelCashRemRequest extends BaseRequest {
    @Expose
    @SerializedName("comment")
    private String comment;
    /**
     * Kept as a String, so a passCode with leading zeros such as "0042" is sent unchanged.
     */
    @Expose
    @SerializedName("passCode")
    private String passCode;

    public String getComment() {
        return comment;
    }

    public String getPassCode() {
        return passCode;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setPassCode(String passCode) {
        this.passCode = passCode;
    }
}
