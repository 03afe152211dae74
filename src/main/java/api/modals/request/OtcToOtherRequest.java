package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Starts an over-the-counter remittance to a named person through a remittance company;
 * otcToOtherConfirm completes it. The keys follow OtcTransRequest and SearchRemRequest.
 */
public class OtcToOtherRequest extends BaseRequest {
    @Expose
    @SerializedName("debitedSofId")
    private long debitedSofId;
    @Expose
    @SerializedName("fullName")
    private String fullName;
    /**
     * The company id of the chosen RemCompInfo.
     */
    @Expose
    @SerializedName("compId")
    private int compId;
    @Expose
    @SerializedName("comment")
    private String comment;
    /**
     * A boxed Double, left out of the JSON while null.
     */
    @Expose
    @SerializedName("amount")
    private Double amount;
    /**
     * The recipient's number, kept as a String so leading zeros survive.
     */
    @Expose
    @SerializedName("MSISDN")
    private String MSISDN;
    @Expose
    @SerializedName("currencyId")
    private long currencyId;

    public String getFullName() {
        return fullName;
    }

    public String getMSISDN() {
        return MSISDN;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCompId(int compId) {
        this.compId = compId;
    }

    public void setCurrencyId(long currencyId) {
        this.currencyId = currencyId;
    }

    public void setDebitedSofId(long debitedSofId) {
        this.debitedSofId = debitedSofId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setMSISDN(String MSISDN) {
        this.MSISDN = MSISDN;
    }
}
