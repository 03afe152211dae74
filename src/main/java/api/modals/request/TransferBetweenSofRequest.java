/*
 * Moves an amount in a given currency from one Sof id to another, with a comment.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferBetweenSofRequest extends BaseRequest {

    /**
     * Both Sof ids are primitive longs, so an unset one is sent as 0. Nothing here stops FromSofId
     * and ToSofId from being equal.
     */
    @Expose
    @SerializedName("FromSofId")
    private long FromSofId;
    @Expose
    @SerializedName("ToSofId")
    private long ToSofId;
    /**
     * Key casing is mixed: Amount, FromSofId and ToSofId are capitalized, while comment and
     * currencyId are not.
     */
    @Expose
    @SerializedName("Amount")
    private Double Amount;

    @Expose
    @SerializedName("comment")
    private String comment;

    @Expose
    @SerializedName("currencyId")
    private long currencyId;


    public Double getAmount() {
        return Amount;
    }

    public String getComment() {
        return comment;
    }

    public long getCurrencyId() {
        return currencyId;
    }

    public long getFromSofId() {
        return FromSofId;
    }

    public long getToSofId() {
        return ToSofId;
    }

    public void setAmount(Double amount) {
        Amount = amount;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCurrencyId(long currencyId) {
        this.currencyId = currencyId;
    }

    public void setFromSofId(long fromSofId) {
        FromSofId = fromSofId;
    }

    public void setToSofId(long toSofId) {
        ToSofId = toSofId;
    }
}
