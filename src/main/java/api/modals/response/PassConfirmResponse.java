/*
 * Holds the eleven values a JSON reply supplies under lower camel case keys: creation date, pass
 * code, new balance, a "to" string, amount, currency, state, time, two references and a pass
 * status. Each field maps to a key of the same spelling and has a plain getter and setter, with no
 * checks or conversion between them.
 */
package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PassConfirmResponse extends BaseResponse implements Serializable {
    /**
     * Dates come in two forms: creationDate is kept as text while time is a long, and nothing here
     * converts between them.
     */
    @Expose
    @SerializedName("creationDate")
    private String creationDate;
    @Expose
    @SerializedName("passCode")
    private String passCode;
    @Expose
    @SerializedName("newBalance")
    private double newBalance;
    @Expose
    @SerializedName("to")
    private String to;
    /**
     * Defaults to 0.0 when missing, so a zero amount cannot be told apart from an absent key.
     */
    @Expose
    @SerializedName("amount")
    private double amount;
    @Expose
    @SerializedName("currency")
    private String currency;
    /**
     * State is an int while passStatus is a string; the two are stored separately and never
     * cross-checked.
     */
    @Expose
    @SerializedName("state")
    private int state;
    /**
     * Being a long, this reads a JSON number; Gson also accepts a quoted numeric string, but
     * non-numeric text makes parsing fail.
     */
    @Expose
    @SerializedName("time")
    private long time;
    @Expose
    @SerializedName("transactionReference")
    private String transactionReference;
    @Expose
    @SerializedName("financialReference")
    private String financialReference;
    @Expose
    @SerializedName("passStatus")
    private String passStatus;

    public double getAmount() {
        return amount;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getCurrency() {
        return currency;
    }

    public String getFinancialReference() {
        return financialReference;
    }

    public double getNewBalance() {
        return newBalance;
    }

    public String getPassCode() {
        return passCode;
    }

    public String getPassStatus() {
        return passStatus;
    }

    public int getState() {
        return state;
    }

    public long getTime() {
        return time;
    }

    public String getTo() {
        return to;
    }

    public String getTransactionReference() {
        return transactionReference;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFinancialReference(String financialReference) {
        this.financialReference = financialReference;
    }

    public void setNewBalance(double newBalance) {
        this.newBalance = newBalance;
    }

    public void setPassCode(String passCode) {
        this.passCode = passCode;
    }

    public void setPassStatus(String passStatus) {
        this.passStatus = passStatus;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setTransactionReference(String transactionReference) {
        this.transactionReference = transactionReference;
    }
}
