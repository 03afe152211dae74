/*
 * The full record of one source of funds: identifiers, account number, IBAN, a credit amount, a
 * hide flag, state, category, names and two timestamps. Gson maps each field under its same-named
 * key. Strings and the boxed credit stay null when their keys are absent, while the primitive
 * longs and the int fall back to 0.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SourceOfFundList implements Serializable {
    private @Expose
    @SerializedName("bankSofAccountNumber")
    String bankSofAccountNumber;
    /**
     * A boxed Double, so a missing credit stays null. Assigning getCredit() to a primitive double
     * then throws NullPointerException.
     */
    private @Expose
    @SerializedName("credit")
    Double credit;
    private @Expose
    @SerializedName("iban")
    String iban;
    /**
     * Held as an int, not a boolean, so Gson must find a number here. A JSON true or false fails
     * the parse.
     */
    private @Expose
    @SerializedName("isHide")
    int isHide;
    /**
     * lastUpdate and updateTime are two separate keys read independently. Nothing in this class
     * keeps them in step.
     */
    private @Expose
    @SerializedName("lastUpdate")
    long lastUpdate;
    private @Expose
    @SerializedName("sofCategory")
    String sofCategory;
    private @Expose
    @SerializedName("sofCurrencyId")
    long sofCurrencyId;
    private @Expose
    @SerializedName("sofId")
    long sofId;
    private @Expose
    @SerializedName("sofName")
    String sofName;
    private @Expose
    @SerializedName("sofRank")
    long sofRank;
    private @Expose
    @SerializedName("sofState")
    String sofState;
    private @Expose
    @SerializedName("sofSubCategory")
    String sofSubCategory;
    private @Expose
    @SerializedName("sofSystemName")
    String sofSystemName;
    private @Expose
    @SerializedName("swiftCore")
    String swiftCore;
    private @Expose
    @SerializedName("updateTime")
    long updateTime;

    public String getBankSofAccountNumber() {
        return bankSofAccountNumber;
    }

    /**
     * Returns the boxed value as is, which may be null.
     */
    public Double getCredit() {
        return credit;
    }

    public String getIban() {
        return iban;
    }

    public int getIsHide() {
        return isHide;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public String getSofCategory() {
        return sofCategory;
    }

    public long getSofCurrencyId() {
        return sofCurrencyId;
    }

    public long getSofId() {
        return sofId;
    }

    public String getSofName() {
        return sofName;
    }

    public long getSofRank() {
        return sofRank;
    }

    public String getSofState() {
        return sofState;
    }

    public String getSofSubCategory() {
        return sofSubCategory;
    }

    public String getSofSystemName() {
        return sofSystemName;
    }

    public String getSwiftCore() {
        return swiftCore;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setBankSofAccountNumber(String bankSofAccountNumber) {
        this.bankSofAccountNumber = bankSofAccountNumber;
    }

    public void setCredit(Double credit) {
        this.credit = credit;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setIsHide(int isHide) {
        this.isHide = isHide;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setSofCategory(String sofCategory) {
        this.sofCategory = sofCategory;
    }

    public void setSofCurrencyId(long sofCurrencyId) {
        this.sofCurrencyId = sofCurrencyId;
    }

    public void setSofId(long sofId) {
        this.sofId = sofId;
    }

    public void setSofName(String sofName) {
        this.sofName = sofName;
    }

    public void setSofRank(long sofRank) {
        this.sofRank = sofRank;
    }

    public void setSofState(String sofState) {
        this.sofState = sofState;
    }

    public void setSofSubCategory(String sofSubCategory) {
        this.sofSubCategory = sofSubCategory;
    }

    public void setSofSystemName(String sofSystemName) {
        this.sofSystemName = sofSystemName;
    }

    public void setSwiftCore(String swiftCore) {
        this.swiftCore = swiftCore;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
