/*
 * Holds a recipient account number, a debited source-of-funds id, a comment, a currency id, an
 * amount and a showSenderName value, which Gson serializes under matching keys.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PassRequest extends BaseRequest {

    @Expose
    @SerializedName("recipientAccountNo")
    private String recipientAccountNo;
    @Expose
    @SerializedName("debitedSofId")
    private long debitedSofId;
    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("currencyId")
    private long currencyId;
    /**
     * The boxed Double stays null until set and is left out of the JSON by default, whereas the
     * long ids are always sent.
     */
    @Expose
    @SerializedName("amount")
    private Double amount;
    /**
     * showSenderName is an int, not a boolean, so Gson writes it as a JSON number. It is 0 when
     * unset, and any int passed to the setter is sent unchanged.
     */
    @Expose
    @SerializedName("showSenderName")
    private int showSenderName;

    public Double getAmount() {
        return amount;
    }

    public String getComment() {
        return comment;
    }

    public long getCurrencyId() {
        return currencyId;
    }

    public long getDebitedSofId() {
        return debitedSofId;
    }

    public String getRecipientAccountNo() {
        return recipientAccountNo;
    }

    public int getShowSenderName() {
        return showSenderName;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCurrencyId(long currencyId) {
        this.currencyId = currencyId;
    }

    public void setDebitedSofId(long debitedSofId) {
        this.debitedSofId = debitedSofId;
    }

    public void setRecipientAccountNo(String recipientAccountNo) {
        this.recipientAccountNo = recipientAccountNo;
    }

    public void setShowSenderName(int showSenderName) {
        this.showSenderName = showSenderName;
    }
}
