/*
 * Describes a charge computation: the operation type, amount, currency, an optional bill with its
 * payment type code, and the debited and credited actors and SofIds. Gson builds the JSON from the
 * annotated fields, so the key names come from each SerializedName value, not from the Java names.
 */
package api.modals.request;

import api.modals.BaseRequest;
import api.modals.DebitedActor;
import api.modals.bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComputeChargeRequest extends BaseRequest {
    /**
     * The field is named OperationType but is sent as targetOperationType; set it with
     * setOperationType, and use the annotation value when matching JSON.
     */
    @Expose
    @SerializedName("targetOperationType")
    private int OperationType;
    /**
     * Boxed Double, so an unset amount stays null, which Gson leaves out of the body by default,
     * unlike the primitive fields below, which always appear.
     */
    @Expose
    @SerializedName("amount")
    private Double amount;
    /**
     * The field shares its name with its type bill, so inside this class the bare name bill used
     * as an expression means the field.
     */
    @Expose
    @SerializedName("bill")
    private bill bill;
    @Expose
    @SerializedName("billPaymentTypeCode")
    private String billPaymentTypeCode;
    /**
     * Both sides of the operation use the DebitedActor type, so the credited actor has the same
     * JSON shape as the debited one.
     */
    @Expose
    @SerializedName("creditedActor")
    private DebitedActor creditedActor;
    /**
     * Like currencyId and debitedSofId, this is a primitive long: an unset value goes out as 0
     * instead of being left out.
     */
    @Expose
    @SerializedName("creditedSofId")
    private long creditedSofId;
    @Expose
    @SerializedName("currencyId")
    private long currencyId;
    @Expose
    @SerializedName("debitedActor")
    private DebitedActor debitedActor;
    @Expose
    @SerializedName("debitedSofId")
    private long debitedSofId;

    public Double getAmount() {
        return amount;
    }

    public bill getBill() {
        return bill;
    }

    public String getBillPaymentTypeCode() {
        return billPaymentTypeCode;
    }

    public DebitedActor getCreditedActor() {
        return creditedActor;
    }

    public long getCreditedSofId() {
        return creditedSofId;
    }

    public long getCurrencyId() {
        return currencyId;
    }

    public DebitedActor getDebitedActor() {
        return debitedActor;
    }

    public long getDebitedSofId() {
        return debitedSofId;
    }

    public int getOperationType() {
        return OperationType;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBill(bill bill) {
        this.bill = bill;
    }

    public void setBillPaymentTypeCode(String billPaymentTypeCode) {
        this.billPaymentTypeCode = billPaymentTypeCode;
    }

    public void setCreditedActor(DebitedActor creditedActor) {
        this.creditedActor = creditedActor;
    }

    public void setCreditedSofId(long creditedSofId) {
        this.creditedSofId = creditedSofId;
    }

    public void setCurrencyId(long currencyId) {
        this.currencyId = currencyId;
    }

    public void setDebitedActor(DebitedActor debitedActor) {
        this.debitedActor = debitedActor;
    }

    public void setDebitedSofId(long debitedSofId) {
        this.debitedSofId = debitedSofId;
    }

    public void setOperationType(int operationType) {
        OperationType = operationType;
    }
}
