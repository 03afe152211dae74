/*
 * Gathers seven values: client id, comment, amount, sender source-of-funds id, currency code,
 * depositor mobile number and account type. Getters and setters store and return them as given.
 * Gson maps each field to the JSON key in its annotation, so renaming a Java field does not change
 * the wire format.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitPaymentRequest extends BaseRequest {

    /**
     * The JSON key keeps the underscore spelling client_Id, and changing the annotation changes
     * the key the receiver gets.
     */
    @SerializedName("client_Id")
    @Expose
    private String client_Id;
    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * amount, senderSofID, currencyCode and accountType are primitives, so when never set they are
     * still sent, as 0 or 0.0, instead of being omitted.
     */
    @SerializedName("amount")
    @Expose
    private double amount;
    @SerializedName("senderSofID")
    @Expose
    private long senderSofID;
    @SerializedName("currencyCode")
    @Expose
    private long currencyCode;
    @SerializedName("depositorMobileNo")
    @Expose
    private String depositorMobileNo;
    @SerializedName("accountType")
    @Expose
    private int accountType;

    public int getAccountType() {
        return accountType;
    }

    public double getAmount() {
        return amount;
    }

    public String getClient_Id() {
        return client_Id;
    }

    public String getComment() {
        return comment;
    }

    public long getCurrencyCode() {
        return currencyCode;
    }

    public String getDepositorMobileNo() {
        return depositorMobileNo;
    }

    public long getSenderSofID() {
        return senderSofID;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setClient_Id(String client_Id) {
        this.client_Id = client_Id;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCurrencyCode(long currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDepositorMobileNo(String depositorMobileNo) {
        this.depositorMobileNo = depositorMobileNo;
    }

    public void setSenderSofID(long senderSofID) {
        this.senderSofID = senderSofID;
    }
}
