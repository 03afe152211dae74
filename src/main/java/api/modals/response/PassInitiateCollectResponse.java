/*
 * Holds six values from JSON: a sender name, an amount, a numeric pass code, a currency name, a
 * sender account number and a transaction id string.
 */
package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PassInitiateCollectResponse extends BaseResponse implements Serializable{
    @Expose
    @SerializedName("senderName")
    private String senderName;

    @Expose
    @SerializedName("amount")
    private double amount;

    /**
     * A long here, whereas other responses keep passCode as a string; leading zeros cannot survive
     * a long, so a code sent as "00123" becomes 123.
     */
    @Expose
    @SerializedName("passCode")
    private long passCode;

    @Expose
    @SerializedName("currencyName")
    private String currencyName;

    /**
     * Kept as a string, so account numbers keep any leading zeros or separators exactly as sent.
     */
    @Expose
    @SerializedName("senderAccountNo")
    private String senderAccountNo;

    /**
     * The key is lower camel "transID" here, unlike the capitalised "TransID" in other responses.
     */
    @Expose
    @SerializedName("transID")
    private String transID;


    public double getAmount() {
        return amount;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public long getPassCode() {
        return passCode;
    }

    public String getSenderAccountNo() {
        return senderAccountNo;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getTransID() {
        return transID;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setPassCode(long passCode) {
        this.passCode = passCode;
    }

    public void setSenderAccountNo(String senderAccountNo) {
        this.senderAccountNo = senderAccountNo;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setTransID(String transID) {
        this.transID = transID;
    }
}
