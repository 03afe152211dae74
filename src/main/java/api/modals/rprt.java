/*
 * Maps one transaction record from JSON through Gson. It holds the amount with the balance before
 * and after, the bill and operation ids, the operation type and purpose, the other actor, the
 * owner, and the public identifier, msisdn, currency and date as plain strings. The accessors only
 * read and write fields, with no conversion or validation, and Serializable lets records be passed
 * through Java serialization as they are.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class rprt implements Serializable {
    /**
     * Amount and both balances are boxed Doubles, so a key absent from the JSON leaves null, and
     * unboxing them in a caller needs a null check.
     */
    @Expose
    @SerializedName("amount")
    private Double amount;
    /**
     * Nothing in this class checks that balanceAfter agrees with balanceBefore and amount; the
     * values are stored exactly as received.
     */
    @Expose
    @SerializedName("balanceAfter")
    private Double balanceAfter;
    @Expose
    @SerializedName("balanceBefore")
    private Double balanceBefore;
    @Expose
    @SerializedName("balanceSubCategory")
    private String balanceSubCategory;
    /**
     * Primitive long, so a record without billId reads back as 0, while the boxed operationId
     * below reads back as null; 0 and "absent" cannot be told apart for billId.
     */
    @Expose
    @SerializedName("billId")
    private long billId;
    /**
     * Currency, type, purpose and the other actor are plain strings with no fixed set of values
     * here, so compare them as text.
     */
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("msisdn")
    private String msisdn;
    /**
     * Boxed Long, so a null check distinguishes a missing operationId from a real one.
     */
    @Expose
    @SerializedName("operationId")
    private Long operationId;
    @Expose
    @SerializedName("operationType")
    private String operationType;
    @Expose
    @SerializedName("otherActor")
    private String otherActor;
    /**
     * Primitive long like billId, so a missing ownerId also reads back as 0.
     */
    @Expose
    @SerializedName("ownerId")
    private long ownerId;
    @Expose
    @SerializedName("publicIdentifier")
    private String publicIdentifier;
    @Expose
    @SerializedName("purpose")
    private String purpose;
    /**
     * The date stays in whatever string format the JSON used; sorting records by it sorts text,
     * not time, unless the caller parses it.
     */
    @Expose
    @SerializedName("transDate")
    private String transDate;

    public Double getAmount() {
        return amount;
    }

    public Double getBalanceAfter() {
        return balanceAfter;
    }

    public Double getBalanceBefore() {
        return balanceBefore;
    }

    public String getBalanceSubCategory() {
        return balanceSubCategory;
    }

    public long getBillId() {
        return billId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public Long getOperationId() {
        return operationId;
    }

    public String getOperationType() {
        return operationType;
    }

    public String getOtherActor() {
        return otherActor;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public String getPublicIdentifier() {
        return publicIdentifier;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getTransDate() {
        return transDate;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBalanceAfter(Double balanceAfter) {
        this.balanceAfter = balanceAfter;
    }

    public void setBalanceBefore(Double balanceBefore) {
        this.balanceBefore = balanceBefore;
    }

    public void setBalanceSubCategory(String balanceSubCategory) {
        this.balanceSubCategory = balanceSubCategory;
    }

    public void setBillId(long billId) {
        this.billId = billId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setOperationId(Long operationId) {
        this.operationId = operationId;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setOtherActor(String otherActor) {
        this.otherActor = otherActor;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public void setPublicIdentifier(String publicIdentifier) {
        this.publicIdentifier = publicIdentifier;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }
}
