/*
 * Sends an amount from a Sof id to another actor identified by BeneficiaryMSISDN, with currency,
 * type and comment.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferToOtherActorRequest extends BaseRequest {

    @Expose
    @SerializedName("FromSofId")
    private long FromSofId;

    @Expose
    @SerializedName("BeneficiaryMSISDN")
    private String BeneficiaryMSISDN;

    /**
     * The field currencyId is written under the key CurrencyId, and comment under Comment; the
     * JSON key, not the Java name, is what ends up in the body.
     */
    @Expose
    @SerializedName("CurrencyId")
    private long currencyId;

    /**
     * Type is a free String; its accepted values are not fixed here.
     */
    @Expose
    @SerializedName("Type")
    private String Type;

    @Expose
    @SerializedName("Comment")
    private String comment;


    /**
     * A boxed Double, so a null amount is left out by Gson's default output, while FromSofId and
     * currencyId always go out, as 0 if unset.
     */
    @Expose
    @SerializedName("Amount")
    private Double Amount;


    public Double getAmount() {
        return Amount;
    }

    public String getBeneficiaryMSISDN() {
        return BeneficiaryMSISDN;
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

    public String getType() {
        return Type;
    }

    public void setAmount(Double amount) {
        Amount = amount;
    }

    public void setBeneficiaryMSISDN(String beneficiaryMSISDN) {
        BeneficiaryMSISDN = beneficiaryMSISDN;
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

    public void setType(String type) {
        Type = type;
    }
}
