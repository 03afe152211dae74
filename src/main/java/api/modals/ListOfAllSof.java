/*
 * Describes one source of funds: ids, category names, rank, state, a hide flag, timestamps, credit
 * and bank account details, filled either by Gson from JSON or through the long constructor. The
 * two construction paths differ: the constructor sets thirteen fields but not isHide or
 * updateTime, so objects built that way report 0 for both until the setters run. Apart from that,
 * each method reads or writes a single field.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListOfAllSof implements Serializable {
    @Expose
    @SerializedName(value = "sofId")
    private long sofId;
    @Expose
    @SerializedName(value = "sofCategory")
    private String sofCategory;
    @Expose
    @SerializedName(value = "sofCurrencyId")
    private long sofCurrencyId;
    @Expose
    @SerializedName(value = "sofName")
    private String sofName;
    @Expose
    @SerializedName(value = "sofRank")
    private long sofRank;
    @Expose
    @SerializedName(value = "sofSubCategory")
    private String sofSubCategory;
    @Expose
    @SerializedName(value = "sofState")
    private String sofState;
    @Expose
    @SerializedName(value = "sofSystemName")
    private String sofSystemName;

    /**
     * An int rather than a boolean; this class reaches it only through isHide() and setHide(int)
     * and gives no meaning to particular values.
     */
    @Expose
    @SerializedName(value = "isHide")
    private int isHide;

    /**
     * lastUpdate and updateTime are separate values, and the constructor sets only lastUpdate.
     */
    @Expose
    @SerializedName(value = "lastUpdate")
    private long lastUpdate;

    @Expose
    @SerializedName(value = "updateTime")
    private long updateTime;

    /**
     * A boxed Double, so it is null when the JSON has no credit key or the constructor was given
     * null; unboxing getCredit() into a double then throws NullPointerException.
     */
    @Expose
    @SerializedName(value = "credit")
    private Double credit;

    @Expose
    @SerializedName(value = "bankSofAccountNumber")
    private String bankSofAccountNumber;

    @Expose
    @SerializedName(value = "iban")
    private String iban;

    @Expose
    @SerializedName(value = "swiftCore")
    private String swiftCore;

    /**
     * Leaves every field at its default, 0 for numbers and null for the strings and credit, until
     * Gson or the setters fill them.
     */
    public ListOfAllSof() {
    }

    /**
     * Argument order matters: sofCurrencyId comes before sofName and lastUpdate before credit, and
     * several neighbouring parameters share a type, so swapped long or String arguments still
     * compile.
     */
    public ListOfAllSof(long sofId, String sofCategory, long sofCurrencyId, String sofName, long sofRank, String sofSubCategory, String sofState, String sofSystemName, long lastUpdate, Double credit, String bankSofAccountNumber, String iban, String swiftCore) {
        this.sofId = sofId;
        this.sofCategory = sofCategory;
        this.sofCurrencyId = sofCurrencyId;
        this.sofName = sofName;
        this.sofRank = sofRank;
        this.sofSubCategory = sofSubCategory;
        this.sofState = sofState;
        this.sofSystemName = sofSystemName;
        this.lastUpdate = lastUpdate;
        this.credit = credit;
        this.bankSofAccountNumber = bankSofAccountNumber;
        this.iban = iban;
        this.swiftCore = swiftCore;
    }

    public String getBankSofAccountNumber() {
        return bankSofAccountNumber;
    }

    public Double getCredit() {
        return credit;
    }

    public String getIban() {
        return iban;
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

    /**
     * Named like a boolean getter, but returns the int as stored.
     */
    public int isHide() {
        return isHide;
    }

    public void setBankSofAccountNumber(String bankSofAccountNumber) {
        this.bankSofAccountNumber = bankSofAccountNumber;
    }

    public void setCredit(Double credit) {
        this.credit = credit;
    }

    /**
     * Writes the isHide field despite the shorter method name.
     */
    public void setHide(int hide) {
        isHide = hide;
    }

    public void setIban(String iban) {
        this.iban = iban;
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
