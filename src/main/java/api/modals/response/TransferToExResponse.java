/*
 * Carries a transaction id, a fee and a nickname that Gson reads from "transactionId", "fees" and
 * "nickname". The id is kept as a String rather than a number, and fees is a boxed Double that is
 * null when its key is absent.
 */
package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransferToExResponse extends BaseResponse implements Serializable {

    @SerializedName("transactionId")
    @Expose
    private String transactionId;
    @SerializedName("fees")
    @Expose
    private Double fees;
    @SerializedName("nickname")
    @Expose
    private String nickname;

    public Double getFees() {
        return fees;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setFees(Double fees) {
        this.fees = fees;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }


}
