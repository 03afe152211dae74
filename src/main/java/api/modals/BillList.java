/*
 * Represents one bill as Gson parses it from JSON. It combines scalar ids, status strings,
 * timestamps and amounts with three nested objects for the issuer, payer and recipient. Gson
 * builds a BillIssuer, BillPayer and BillRecipient from the JSON objects under their keys, and the
 * getters hand back those same instances. All three nested types are Serializable, so a whole
 * bill, parties included, can pass through Java serialization.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillList implements Serializable {

    /**
     * amount is a Double wrapper, while paidAmount is a primitive long. A missing "amount" gives
     * null, and unboxing it to a double throws NullPointerException; a missing "paidAmount" gives
     * 0. paidAmount also cannot hold a fraction: 12.0 in the JSON reads as 12, but 12.5 fails to
     * parse.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("billId")
    @Expose
    private long billId;
    /**
     * If the JSON lacks "billIssuer" or holds null there, this field stays null, as do the payer
     * and recipient below. Callers must check them before calling their getters.
     */
    @SerializedName("billIssuer")
    @Expose
    private BillIssuer billIssuer;
    @SerializedName("billPayer")
    @Expose
    private BillPayer billPayer;
    @SerializedName("billRecipient")
    @Expose
    private BillRecipient billRecipient;
    @SerializedName("billStatus")
    @Expose
    private String billStatus;
    @SerializedName("comments")
    @Expose
    private String comments;
    /**
     * The currency is held only as an int id; nothing in this class maps it to a name or symbol.
     */
    @SerializedName("currencyId")
    @Expose
    private int currencyId;
    @SerializedName("date")
    @Expose
    private long date;
    @SerializedName("expiryDate")
    @Expose
    private long expiryDate;
    @SerializedName("lastUpdate")
    @Expose
    private long lastUpdate;
    /**
     * operationId and operationStatus sit beside billId and billStatus as separate fields. Gson
     * fills each one independently from its own key.
     */
    @SerializedName("operationId")
    @Expose
    private long operationId;
    @SerializedName("operationStatus")
    @Expose
    private String operationStatus;
    @SerializedName("paidAmount")
    @Expose
    private long paidAmount;

    public Double getAmount() {
        return amount;
    }

    public long getBillId() {
        return billId;
    }

    public BillIssuer getBillIssuer() {
        return billIssuer;
    }

    public BillPayer getBillPayer() {
        return billPayer;
    }

    public BillRecipient getBillRecipient() {
        return billRecipient;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public String getComments() {
        return comments;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public long getDate() {
        return date;
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public long getOperationId() {
        return operationId;
    }

    public String getOperationStatus() {
        return operationStatus;
    }

    public long getPaidAmount() {
        return paidAmount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBillId(long billId) {
        this.billId = billId;
    }

    public void setBillIssuer(BillIssuer billIssuer) {
        this.billIssuer = billIssuer;
    }

    public void setBillPayer(BillPayer billPayer) {
        this.billPayer = billPayer;
    }

    public void setBillRecipient(BillRecipient billRecipient) {
        this.billRecipient = billRecipient;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setOperationId(long operationId) {
        this.operationId = operationId;
    }

    public void setOperationStatus(String operationStatus) {
        this.operationStatus = operationStatus;
    }

    public void setPaidAmount(long paidAmount) {
        this.paidAmount = paidAmount;
    }

}
