/*
 * Collects the values for one bill request body: language, notify value, amount, payment type
 * code, currency code, a bill data list, an additional parameter list, debited balance id, payer
 * source of funds and request id. It extends BaseResponse and implements Serializable, and Gson
 * writes each field under the key in its annotation. The two lists are held by reference: setters
 * store the list passed in and getters return that same list, so later changes made by a caller
 * show up in this object.
 */
package api.modals.request;

import api.modals.BaseResponse;
import api.modals.additionalParameterList;
import api.modals.billDataList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PayExternalBillRequest  extends BaseResponse implements Serializable {
    @Expose
    @SerializedName("language")
    private String language;
    /**
     * notifyPayer is a String, so whatever text the caller sets is sent as is; nothing here
     * converts it to a boolean.
     */
    @Expose
    @SerializedName("notifyPayer")
    private String notifyPayer;
    @Expose
    @SerializedName("billAmount")
    private Double billAmount;
    @Expose
    @SerializedName("billPaymentTypeCode")
    private String billPaymentTypeCode;
    /**
     * Here the currency code is a String, while PayWelvitoRequest uses an int for its currency
     * code.
     */
    @Expose
    @SerializedName("billCurrencyCode")
    private String billCurrencyCode;
    @Expose
    @SerializedName("billDataList")
    private ArrayList<billDataList> billDataList;
    /**
     * DebitedBalanceId is an int that Gson writes as 0 when unset, and its key starts with a
     * capital letter, unlike most keys in this class.
     */
    @Expose
    @SerializedName("DebitedBalanceId")
    private int DebitedBalanceId;
    @Expose
    @SerializedName("additionalParameterList")
    private ArrayList<additionalParameterList> additionalParameterList;
    /**
     * The payer's source of funds is a String here, while PayWelvitoRequest uses a Long.
     */
    @Expose
    @SerializedName("billPayerSof")
    private String billPayerSof;
    /**
     * RequestId is a String with no default value, so Gson leaves it out by default while it is
     * null.
     */
    @Expose
    @SerializedName("RequestId")
    private String RequestId;

    public ArrayList<additionalParameterList> getAdditionalParameterList() {
        return additionalParameterList;
    }

    public Double getBillAmount() {
        return billAmount;
    }

    public String getBillCurrencyCode() {
        return billCurrencyCode;
    }

    public ArrayList<billDataList> getBillDataList() {
        return billDataList;
    }

    public String getBillPayerSof() {
        return billPayerSof;
    }

    public String getBillPaymentTypeCode() {
        return billPaymentTypeCode;
    }

    public int getDebitedBalanceId() {
        return DebitedBalanceId;
    }

    public String getLanguage() {
        return language;
    }

    public String getNotifyPayer() {
        return notifyPayer;
    }

    public String getRequestId() {
        return RequestId;
    }

    /**
     * The parameter type is written fully qualified, but it names the same imported class as the
     * getter's return type.
     */
    public void setAdditionalParameterList(ArrayList<api.modals.additionalParameterList> additionalParameterList) {
        this.additionalParameterList = additionalParameterList;
    }

    public void setBillAmount(Double billAmount) {
        this.billAmount = billAmount;
    }

    public void setBillCurrencyCode(String billCurrencyCode) {
        this.billCurrencyCode = billCurrencyCode;
    }

    /**
     * Like the other list setter, this keeps the caller's list itself, so the caller must not
     * change it after handing it over unless the change is meant to reach this request.
     */
    public void setBillDataList(ArrayList<api.modals.billDataList> billDataList) {
        this.billDataList = billDataList;
    }

    public void setBillPayerSof(String billPayerSof) {
        this.billPayerSof = billPayerSof;
    }

    public void setBillPaymentTypeCode(String billPaymentTypeCode) {
        this.billPaymentTypeCode = billPaymentTypeCode;
    }

    public void setDebitedBalanceId(int debitedBalanceId) {
        DebitedBalanceId = debitedBalanceId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setNotifyPayer(String notifyPayer) {
        this.notifyPayer = notifyPayer;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }
}
