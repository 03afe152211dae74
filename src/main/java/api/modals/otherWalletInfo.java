/*
 * Maps one wallet entry between JSON and Java through Gson: an amount, a comment, merchentNo,
 * sofId and walletCode, with plain accessors.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class otherWalletInfo implements Serializable {
    /**
     * Every numeric field in this class is a boxed Long, so a key absent from the JSON leaves
     * null, and unboxing it in a caller throws NullPointerException.
     */
    @Expose
    @SerializedName("amount")
    private Long amount;
    @Expose
    @SerializedName("comment")
    private String comment;
    /**
     * The wire key is spelled merchentNo, so the annotation value must keep that spelling even if
     * the field is renamed.
     */
    @Expose
    @SerializedName("merchentNo")
    private Long merchentNo;
    @Expose
    @SerializedName("sofId")
    private Long sofId;
    @Expose
    @SerializedName("walletCode")
    private Long walletCode;

    public Long getAmount() {
        return amount;
    }

    public String getComment() {
        return comment;
    }

    public Long getMerchentNo() {
        return merchentNo;
    }

    public Long getSofId() {
        return sofId;
    }

    public Long getWalletCode() {
        return walletCode;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setMerchentNo(Long merchentNo) {
        this.merchentNo = merchentNo;
    }

    public void setSofId(Long sofId) {
        this.sofId = sofId;
    }

    public void setWalletCode(Long walletCode) {
        this.walletCode = walletCode;
    }
}
