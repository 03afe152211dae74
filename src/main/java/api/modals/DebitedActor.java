/*
 * Holds one debited party's record as Gson maps it from JSON, one field per key, with plain
 * getters and setters and no checks or derived values. Gson honors the @Expose marks only when its
 * builder excludes unmarked fields, and every field here carries one. Two boolean flags sit beside
 * currencyId and newBalance because a primitive long that JSON leaves unset reads 0, the same as
 * an explicit zero.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DebitedActor implements Serializable {
    @Expose
    @SerializedName(value = "actorId")
    private long actorId;

    @Expose
    @SerializedName(value = "actorPreferredIdentifier")
    private String actorPreferredIdentifier;

    /**
     * The JSON key is beneficiaryId, not MSISDN; the field can be renamed freely, but changing the
     * annotation changes which key is read and written.
     */
    @Expose
    @SerializedName(value = "beneficiaryId")
    private String MSISDN;

    @Expose
    @SerializedName(value = "currencyId")
    private long currencyId;

    /**
     * Set independently of currencyId and never kept in step with it, so a caller that reads
     * currencyId 0 must check this flag itself.
     */
    @Expose
    @SerializedName(value = "currencyIdSpecified")
    private boolean currencyIdSpecified;

    /**
     * Signed long copied as received; nothing here ties it to newBalance.
     */
    @Expose
    @SerializedName(value = "delta")
    private long delta;

    @Expose
    @SerializedName(value = "newBalance")
    private long newBalance;

    /**
     * Same pairing as currencyIdSpecified, here for newBalance.
     */
    @Expose
    @SerializedName(value = "newBalanceSpecified")
    private boolean newBalanceSpecified;

    /**
     * Held as a String rather than a boolean, so the JSON value arrives as text and no parsing
     * happens here.
     */
    @Expose
    @SerializedName(value = "sofChosenExplicitly")
    private String sofChosenExplicitly;

    @Expose
    @SerializedName(value = "sofId")
    private long sofId;

    @Expose
    @SerializedName(value = "sofName")
    private String sofName;

    @Expose
    @SerializedName(value = "type")
    private String type;

    public long getActorId() {
        return actorId;
    }

    public String getActorPreferredIdentifier() {
        return actorPreferredIdentifier;
    }

    public long getCurrencyId() {
        return currencyId;
    }

    public long getDelta() {
        return delta;
    }

    public String getMSISDN() {
        return MSISDN;
    }

    public long getNewBalance() {
        return newBalance;
    }

    public String getSofChosenExplicitly() {
        return sofChosenExplicitly;
    }

    public long getSofId() {
        return sofId;
    }

    public String getSofName() {
        return sofName;
    }

    public String getType() {
        return type;
    }

    public boolean isCurrencyIdSpecified() {
        return currencyIdSpecified;
    }

    public boolean isNewBalanceSpecified() {
        return newBalanceSpecified;
    }

    public void setActorId(long actorId) {
        this.actorId = actorId;
    }

    public void setActorPreferredIdentifier(String actorPreferredIdentifier) {
        this.actorPreferredIdentifier = actorPreferredIdentifier;
    }

    public void setCurrencyId(long currencyId) {
        this.currencyId = currencyId;
    }

    public void setCurrencyIdSpecified(boolean currencyIdSpecified) {
        this.currencyIdSpecified = currencyIdSpecified;
    }

    public void setDelta(long delta) {
        this.delta = delta;
    }

    public void setMSISDN(String MSISDN) {
        this.MSISDN = MSISDN;
    }

    public void setNewBalance(long newBalance) {
        this.newBalance = newBalance;
    }

    public void setNewBalanceSpecified(boolean newBalanceSpecified) {
        this.newBalanceSpecified = newBalanceSpecified;
    }

    public void setSofChosenExplicitly(String sofChosenExplicitly) {
        this.sofChosenExplicitly = sofChosenExplicitly;
    }

    public void setSofId(long sofId) {
        this.sofId = sofId;
    }

    public void setSofName(String sofName) {
        this.sofName = sofName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
