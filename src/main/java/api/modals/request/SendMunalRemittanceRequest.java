/*
 * Carries a remittance send: amount, card number, company id, currency id, note and pass code,
 * each under its SerializedName key.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendMunalRemittanceRequest extends BaseRequest {

    /**
     * A primitive double, unlike the Double amounts of the other requests, so an unset amount is
     * sent as 0.0 instead of being left out.
     */
    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("cardNo")
    private String cardNo;

    /**
     * companyId is a String here, not a number.
     */
    @Expose
    @SerializedName("companyId")
    private String companyId;

    /**
     * The key is CurrencyId with a capital C; TransferToOtherActorRequest uses the same spelling,
     * while the other requests use currencyId.
     */
    @Expose
    @SerializedName("CurrencyId")
    private long CurrencyId;

    @Expose
    @SerializedName("note")
    private String note;

    @Expose
    @SerializedName("passCode")
    private String passCode;


    public double getAmount() {
        return amount;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCompanyId() {
        return companyId;
    }

    public long getCurrencyId() {
        return CurrencyId;
    }

    public String getNote() {
        return note;
    }

    public String getPassCode() {
        return passCode;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCurrencyId(long currencyId) {
        CurrencyId = currencyId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPassCode(String passCode) {
        this.passCode = passCode;
    }
}
