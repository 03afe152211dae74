/*
 * Holds the filters of a bill search. These are paired from/to bounds for creation, payment and
 * expiry dates, plus state, search type and bill, issuer, recipient and system ids. Each field has
 * a plain getter and setter and is written under a key equal to its name.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchBillRequest extends BaseRequest {

    /**
     * Dates are plain long values with no unit fixed here. Each range is two independent fields,
     * and nothing in this class checks that From is not after To.
     */
    @Expose
    @SerializedName("creationDateFrom")
    private long creationDateFrom;

    @Expose
    @SerializedName("creationDateTo")
    private long creationDateTo;

    /**
     * The two String filters, state here and searchType below, stay null until set and are then
     * omitted by Gson's default output, unlike the long fields.
     */
    @Expose
    @SerializedName("state")
    private String state;

    /**
     * Every long field defaults to 0 and is always serialized, so an unset filter reaches the body
     * as 0, e.g. "billId":0, rather than being absent.
     */
    @Expose
    @SerializedName("billId")
    private long billId;

    @Expose
    @SerializedName("issuerId")
    private long issuerId;

    @Expose
    @SerializedName("recipientId")
    private long recipientId;

    @Expose
    @SerializedName("paymentDateFrom")
    private long paymentDateFrom;

    @Expose
    @SerializedName("paymentDateTo")
    private long paymentDateTo;

    @Expose
    @SerializedName("expiryDateFrom")
    private long expiryDateFrom;

    @Expose
    @SerializedName("expiryDateTo")
    private long expiryDateTo;

    @Expose
    @SerializedName("systemId")
    private long systemId;

    /**
     * The values searchType accepts are not defined in this class.
     */
    @Expose
    @SerializedName("searchType")
    private String searchType;


    public long getBillId() {
        return billId;
    }

    public long getCreationDateFrom() {
        return creationDateFrom;
    }

    public long getCreationDateTo() {
        return creationDateTo;
    }

    public long getExpiryDateFrom() {
        return expiryDateFrom;
    }

    public long getExpiryDateTo() {
        return expiryDateTo;
    }

    public long getIssuerId() {
        return issuerId;
    }

    public long getPaymentDateFrom() {
        return paymentDateFrom;
    }

    public long getPaymentDateTo() {
        return paymentDateTo;
    }

    public long getRecipientId() {
        return recipientId;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getState() {
        return state;
    }

    public long getSystemId() {
        return systemId;
    }

    public void setBillId(long billId) {
        this.billId = billId;
    }

    public void setCreationDateFrom(long creationDateFrom) {
        this.creationDateFrom = creationDateFrom;
    }

    public void setCreationDateTo(long creationDateTo) {
        this.creationDateTo = creationDateTo;
    }

    public void setExpiryDateFrom(long expiryDateFrom) {
        this.expiryDateFrom = expiryDateFrom;
    }

    public void setExpiryDateTo(long expiryDateTo) {
        this.expiryDateTo = expiryDateTo;
    }

    public void setIssuerId(long issuerId) {
        this.issuerId = issuerId;
    }

    public void setPaymentDateFrom(long paymentDateFrom) {
        this.paymentDateFrom = paymentDateFrom;
    }

    public void setPaymentDateTo(long paymentDateTo) {
        this.paymentDateTo = paymentDateTo;
    }

    public void setRecipientId(long recipientId) {
        this.recipientId = recipientId;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSystemId(long systemId) {
        this.systemId = systemId;
    }
}
