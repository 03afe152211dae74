/*
 * Holds a transaction reference and a comment. The Java field transId is sent under the key
 * transactionReference, so getTransId and setTransId read and write that JSON value.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PassCancelRequest extends BaseRequest
{

    @Expose
    @SerializedName("transactionReference")
    private String transId;

    @Expose
    @SerializedName("comment")
    private String comment;

    public String getComment() {
        return comment;
    }

    public String getTransId() {
        return transId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }
}
