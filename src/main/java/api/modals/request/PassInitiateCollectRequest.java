/*
 * Collects a currency id, an amount, an identifier type, a pass code, a comment and a credited
 * source-of-funds id, and Gson writes each under the key in its annotation. The setters store
 * values as given and run no checks.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PassInitiateCollectRequest extends BaseRequest {

    @Expose
    @SerializedName("currencyID")
    private long currencyID;
    /**
     * amount is a primitive double here, unlike the boxed Double in PassRequest, so it is always
     * sent and reads 0.0 when never set.
     */
    @Expose
    @SerializedName("amount")
    private double amount;
    /**
     * identifierType and the two ids are also primitives that default to 0 when unset, so an unset
     * value cannot be told apart from an explicit 0.
     */
    @Expose
    @SerializedName("identifierType")
    private int identifierType;
    @Expose
    @SerializedName("passCode")
    private String passCode;
    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("creditedSofId")
    private long creditedSofId;

    public double getAmount() {
        return amount;
    }

    public String getComment() {
        return comment;
    }

    public long getCreditedSofId() {
        return creditedSofId;
    }

    public long getCurrencyID() {
        return currencyID;
    }

    public int getIdentifierType() {
        return identifierType;
    }

    public String getPassCode() {
        return passCode;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreditedSofId(long creditedSofId) {
        this.creditedSofId = creditedSofId;
    }

    public void setCurrencyID(long currencyID) {
        this.currencyID = currencyID;
    }

    public void setIdentifierType(int identifierType) {
        this.identifierType = identifierType;
    }

    public void setPassCode(String passCode) {
        this.passCode = passCode;
    }
}
