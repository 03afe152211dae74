/*
 * The body of a bill request: issuer actor and source-of-funds ids, recipient number, system id,
 * currency, amount, expiry, comment and a notify value. Nearly every field is boxed, so any field
 * left unset stays null. Gson's default is to leave null fields out of the written JSON, so only
 * the values a caller set are sent. The one exception is the primitive expiryDateSpecified, which
 * is always written.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class bill extends BaseRequest {

    private @Expose
    @SerializedName("comment")
    String comment;
    /**
     * Boxed Long rather than long, so an unset value is null and can be dropped from the output
     * instead of being sent as 0.
     */
    private @Expose
    @SerializedName("currencyId")
    Long currencyId;
    /**
     * Set this together with setExpiryDateSpecified(true). Nothing in this class links the two, so
     * each must be set by hand.
     */
    private @Expose
    @SerializedName("expiryDate")
    Long expiryDate;
    private @Expose
    @SerializedName("globalAmount")
    Double globalAmount;
    private @Expose
    @SerializedName("issuerActorId")
    Long issuerActorId;
    private @Expose
    @SerializedName("issuerSofId")
    Long issuerSofId;
    private @Expose
    @SerializedName("notifyIssuer")
    String notifyIssuer;
    /**
     * Held as a Long, so only the digits are kept. Any leading zero or plus sign is lost:
     * 0771234567 is stored as 771234567.
     */
    private @Expose
    @SerializedName("recipientMSISDN")
    Long recipientMSISDN;
    private @Expose
    @SerializedName("systemId")
    Long systemId;
    /**
     * A primitive boolean, so it is written as false even when no setter was called.
     */
    private @Expose
    @SerializedName("expiryDateSpecified")
    boolean expiryDateSpecified;


    public String getComment ( )
    {
        return comment;
    }

    public Long getCurrencyId ( )
    {
        return currencyId;
    }

    public Long getExpiryDate ( )
    {
        return expiryDate;
    }

    public Double getGlobalAmount ( )
    {
        return globalAmount;
    }

    public Long getIssuerActorId ( )
    {
        return issuerActorId;
    }

    public Long getIssuerSofId ( )
    {
        return issuerSofId;
    }

    public String getNotifyIssuer ( )
    {
        return notifyIssuer;
    }

    public Long getRecipientMSISDN ( )
    {
        return recipientMSISDN;
    }

    public Long getSystemId ( )
    {
        return systemId;
    }

    public boolean isExpiryDateSpecified ( )
    {
        return expiryDateSpecified;
    }

    public void setComment ( String comment )
    {
        this.comment = comment;
    }

    public void setCurrencyId ( Long currencyId )
    {
        this.currencyId = currencyId;
    }

    public void setExpiryDate ( Long expiryDate )
    {
        this.expiryDate = expiryDate;
    }

    public void setExpiryDateSpecified ( boolean expiryDateSpecified )
    {
        this.expiryDateSpecified = expiryDateSpecified;
    }

    public void setGlobalAmount ( Double globalAmount )
    {
        this.globalAmount = globalAmount;
    }

    public void setIssuerActorId ( Long issuerActorId )
    {
        this.issuerActorId = issuerActorId;
    }

    public void setIssuerSofId ( Long issuerSofId )
    {
        this.issuerSofId = issuerSofId;
    }

    public void setNotifyIssuer ( String notifyIssuer )
    {
        this.notifyIssuer = notifyIssuer;
    }

    public void setRecipientMSISDN ( Long recipientMSISDN )
    {
        this.recipientMSISDN = recipientMSISDN;
    }

    public void setSystemId ( Long systemId )
    {
        this.systemId = systemId;
    }
}
