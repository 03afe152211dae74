/*
 * Holds one cash-out record as Gson parses it from JSON. It carries an amount, a beneficiary
 * identifier, confirmation and initiation modes, a creation date, credited and debited balance ids
 * with their sof names, a currency id and a human task id. Every numeric field is a primitive
 * long, so none can be null, and any key absent from the JSON leaves 0.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CashOutList implements Serializable {

    /**
     * amount is a whole-number long, unlike the double amounts in ArticleList and CommList. A JSON
     * value like 100.0 reads as 100, but 100.5 makes Gson throw a JsonSyntaxException.
     */
    @SerializedName("amount")
    @Expose
    private long amount;
    @SerializedName("beneficiaryPublicIdentifier")
    @Expose
    private String beneficiaryPublicIdentifier;
    /**
     * The confirmation and initiation modes are plain strings; nothing checks which values they
     * hold.
     */
    @SerializedName("confirmationMode")
    @Expose
    private String confirmationMode;
    @SerializedName("creationDate")
    @Expose
    private long creationDate;
    /**
     * The credited and debited sides each pair a balance id with a sof name. Gson fills each field
     * independently, so if one key is missing, a side can end up with a name but id 0.
     */
    @SerializedName("creditedBalanceId")
    @Expose
    private long creditedBalanceId;
    @SerializedName("creditedSOFName")
    @Expose
    private String creditedSOFName;
    @SerializedName("currencyId")
    @Expose
    private long currencyId;
    @SerializedName("debitedBalanceId")
    @Expose
    private long debitedBalanceId;
    @SerializedName("debitedSOFName")
    @Expose
    private String debitedSOFName;
    @SerializedName("humanTaskId")
    @Expose
    private long humanTaskId;
    @SerializedName("initiationMode")
    @Expose
    private String initiationMode;

    public long getAmount() {
        return amount;
    }

    public String getBeneficiaryPublicIdentifier() {
        return beneficiaryPublicIdentifier;
    }

    public String getConfirmationMode() {
        return confirmationMode;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public long getCreditedBalanceId() {
        return creditedBalanceId;
    }

    public String getCreditedSOFName() {
        return creditedSOFName;
    }

    public long getCurrencyId() {
        return currencyId;
    }

    public long getDebitedBalanceId() {
        return debitedBalanceId;
    }

    public String getDebitedSOFName() {
        return debitedSOFName;
    }

    public long getHumanTaskId() {
        return humanTaskId;
    }

    public String getInitiationMode() {
        return initiationMode;
    }

    /**
     * Setters store the argument as given; zero or negative amounts and ids are accepted
     * unchanged.
     */
    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setBeneficiaryPublicIdentifier(String beneficiaryPublicIdentifier) {
        this.beneficiaryPublicIdentifier = beneficiaryPublicIdentifier;
    }

    public void setConfirmationMode(String confirmationMode) {
        this.confirmationMode = confirmationMode;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public void setCreditedBalanceId(long creditedBalanceId) {
        this.creditedBalanceId = creditedBalanceId;
    }

    public void setCreditedSOFName(String creditedSOFName) {
        this.creditedSOFName = creditedSOFName;
    }

    public void setCurrencyId(long currencyId) {
        this.currencyId = currencyId;
    }

    public void setDebitedBalanceId(long debitedBalanceId) {
        this.debitedBalanceId = debitedBalanceId;
    }

    public void setDebitedSOFName(String debitedSOFName) {
        this.debitedSOFName = debitedSOFName;
    }

    public void setHumanTaskId(long humanTaskId) {
        this.humanTaskId = humanTaskId;
    }

    public void setInitiationMode(String initiationMode) {
        this.initiationMode = initiationMode;
    }

}
