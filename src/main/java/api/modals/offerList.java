/*
 * Maps one offer to and from JSON through Gson, holding an amount, an id, a name, and start and
 * end dates kept as plain strings. The getters and setters only read and write the fields, and
 * Serializable lets the object be passed through Java serialization as it is.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class offerList implements Serializable {
    /**
     * Boxed Double, so an offer whose JSON lacks amount keeps null here rather than 0.0, and
     * unboxing getAmount() without a null check throws.
     */
    @Expose
    @SerializedName("amount")
    private Double amount;
    /**
     * Both dates stay as the raw strings received and are never parsed here, so any ordering or
     * formatting is left to the caller.
     */
    @Expose
    @SerializedName("offerEndDate")
    private String offerEndDate;
    @Expose
    @SerializedName("offerId")
    private String offerId;
    @Expose
    @SerializedName("offerName")
    private String offerName;
    @Expose
    @SerializedName("offerStartDate")
    private String offerStartDate;

    public Double getAmount() {
        return amount;
    }

    public String getOfferEndDate() {
        return offerEndDate;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getOfferName() {
        return offerName;
    }

    public String getOfferStartDate() {
        return offerStartDate;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setOfferEndDate(String offerEndDate) {
        this.offerEndDate = offerEndDate;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public void setOfferStartDate(String offerStartDate) {
        this.offerStartDate = offerStartDate;
    }
}
