/*
 * Carries a merchant payment as a JSON body: amount, beneficiary, comment, currency and source Sof
 * id, each written under the key given by its SerializedName.
 */
package api.modals.request;

import api.modals.BaseRequest;
import api.modals.DebitedActor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayForMerchantRequest extends BaseRequest {

    /**
     * A boxed Double, so an amount that is never set stays null and Gson's default settings leave
     * the key out. The primitive long ids below default to 0 and are always written, e.g.
     * "currencyId":0.
     */
    @Expose
    @SerializedName("amount")
    private Double amount;

    @Expose
    @SerializedName("beneficiary")
    private DebitedActor beneficiary;

    @Expose
    @SerializedName("comment")
    private String comment;

    @Expose
    @SerializedName("currencyId")
    private long currencyId;

    /**
     * This key keeps the capital F of FromSofId, unlike the lower-case keys above it.
     */
    @Expose
    @SerializedName("FromSofId")
    private long FromSofId;


    public Double getAmount() {
        return amount;
    }

    public DebitedActor getBeneficiary() {
        return beneficiary;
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

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBeneficiary(DebitedActor beneficiary) {
        this.beneficiary = beneficiary;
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
}
