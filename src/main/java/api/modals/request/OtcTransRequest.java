/*
 * Collects the values for one request body: two debited ids, an amount, a currency id, a comment,
 * four name parts and an MSISDN, each stored and returned as given. Gson writes each field under
 * its annotated key. Several keys differ from the Java names, so the JSON shape is set by the
 * annotations, not by the getter names.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtcTransRequest extends BaseRequest {
    @SerializedName("debitedId")
    @Expose
    private long debitedId ;
    @SerializedName("debitedSofId")
    @Expose
    private long debitedSofId ;
    /**
     * amount is a boxed Double and may be null, in which case Gson omits it by default. The long
     * ids are always written, as 0 if unset.
     */
    @SerializedName("amount")
    @Expose
    private Double amount ;
    @SerializedName("currencyId")
    @Expose
    private long  currencyId;
    @SerializedName("comment")
    @Expose
    private String comment ;
    @SerializedName("FirstName")
    @Expose
    private String firstName ;
    /**
     * The Java field secondName is sent under the key secondeName, spelled exactly as shown, and
     * the receiver sees only that key.
     */
    @SerializedName("secondeName")
    @Expose
    private String secondName ;
    /**
     * thirdName is sent as middleName, so a caller filling the middle name must use setThirdName.
     */
    @SerializedName("middleName")
    @Expose
    private String thirdName ;
    /**
     * firstName and lastName use the capitalised keys FirstName and LastName, while the other two
     * name parts use lower-case keys.
     */
    @SerializedName("LastName")
    @Expose
    private String lastName ;
    @SerializedName("MSISDN")
    @Expose
    private String MSISDN ;

    public Double getAmount() {
        return amount;
    }

    public String getComment() {
        return comment;
    }

    public long getCurrencyId() {
        return currencyId;
    }

    public long getDebitedId() {
        return debitedId;
    }

    public long getDebitedSofId() {
        return debitedSofId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMSISDN() {
        return MSISDN;
    }

    public String getSecondName() {
        return secondName;
    }

    public String getThirdName() {
        return thirdName;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCurrencyId(long currencyId) {
        this.currencyId = currencyId;
    }

    public void setDebitedId(long debitedId) {
        this.debitedId = debitedId;
    }

    public void setDebitedSofId(long debitedSofId) {
        this.debitedSofId = debitedSofId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMSISDN(String MSISDN) {
        this.MSISDN = MSISDN;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public void setThirdName(String thirdName) {
        this.thirdName = thirdName;
    }
}
