/*
 * Carries a biller code, an int bill currency code, a list of billDataList entries, a boxed Long
 * payer source of funds and a ServicePayemet string, which Gson writes under the annotated keys.
 */
package api.modals.request;

import api.modals.BaseRequest;
import api.modals.billDataList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PayWelvitoRequest extends BaseRequest {
    @Expose
    @SerializedName("BillerCode")
    private String BillerCode;
    @Expose
    @SerializedName("BillCurrencyCode")
    private int BillCurrencyCode;
    /**
     * The Java field filedList is serialized under the key fieldlist, so getFiledList and
     * setFiledList are the accessors for that JSON value; the list is stored and returned by
     * reference.
     */
    @Expose
    @SerializedName("fieldlist")
    private ArrayList<billDataList> filedList;
    /**
     * BillPayerSof is a boxed Long, so it can be null and is then omitted by default, while the
     * int BillCurrencyCode is always sent, as 0 if unset.
     */
    @Expose
    @SerializedName("BillPayerSof")
    private Long BillPayerSof;
    @Expose
    @SerializedName("ServicePayemet")
    private String ServicePayemet;

    public int getBillCurrencyCode() {
        return BillCurrencyCode;
    }

    public Long getBillPayerSof() {
        return BillPayerSof;
    }

    public String getBillerCode() {
        return BillerCode;
    }

    public ArrayList<billDataList> getFiledList() {
        return filedList;
    }

    public String getServicePayemet() {
        return ServicePayemet;
    }

    public void setBillCurrencyCode(int billCurrencyCode) {
        BillCurrencyCode = billCurrencyCode;
    }

    public void setBillPayerSof(Long billPayerSof) {
        BillPayerSof = billPayerSof;
    }

    public void setBillerCode(String billerCode) {
        BillerCode = billerCode;
    }

    public void setFiledList(ArrayList<billDataList> filedList) {
        this.filedList = filedList;
    }

    public void setServicePayemet(String servicePayemet) {
        ServicePayemet = servicePayemet;
    }
}
