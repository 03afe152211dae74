/*
 * Carries a bill id, a payer id, a payer source-of-funds id, an amount and a lastUpdate value.
 * Each is stored and returned unchanged, and Gson writes each under the same name as the field.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayBillRequest extends BaseRequest {
    @SerializedName("billId")
    @Expose
    private long billId ;
    @SerializedName("payerId")
    @Expose
    private long payerId ;
    @SerializedName("payerSofId")
    @Expose
    private long payerSofId ;
    /**
     * Only amount is boxed, so it alone may be null and is then omitted by default; every long
     * field is sent as 0 if never set.
     */
    @SerializedName("amount")
    @Expose
    private Double amount  ;
    /**
     * lastUpdate is a plain long passed through as given; nothing in this class sets or compares
     * it.
     */
    @SerializedName("lastUpdate")
    @Expose
    private long lastUpdate ;

    public Double getAmount() {
        return amount;
    }

    public long getBillId() {
        return billId;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public long getPayerId() {
        return payerId;
    }

    public long getPayerSofId() {
        return payerSofId;
    }


    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBillId(long billId) {
        this.billId = billId;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setPayerId(long payerId) {
        this.payerId = payerId;
    }

    public void setPayerSofId(long payerSofId) {
        this.payerSofId = payerSofId;
    }
}
