/*
 * Records one remittance history entry: source-of-funds id, network name, company and type codes,
 * phone, code, name, amount, a free-text other, time and state, each copied to and from JSON by
 * Gson without checks. The numeric fields are primitives, so a key missing from the JSON reads as
 * 0 rather than null and cannot be told apart from a real zero.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HistoryRemittance implements Serializable{
    /**
     * The key is sofID with a capital D; because Gson matches keys case-sensitively, a key spelled
     * sofId in the JSON would be skipped.
     */
    @Expose
    @SerializedName(value = "sofID")
    private long sofID;
    @Expose
    @SerializedName(value = "networkName")
    private String networkName;

    @Expose
    @SerializedName(value = "company")
    private int company;
    @Expose
    @SerializedName(value = "phone")
    private String phone;
    @Expose
    @SerializedName(value = "code")
    private String code;
    @Expose
    @SerializedName(value = "name")
    private String name;
    /**
     * Kept as a double, so amounts carry binary floating-point rounding; for example, 0.1 plus 0.2
     * gives 0.30000000000000004.
     */
    @Expose
    @SerializedName(value = "amount")
    private double amount;

    @Expose
    @SerializedName(value = "type")
    private int type;
    @Expose
    @SerializedName(value = "other")
    private String other;
    /**
     * A plain long copied as received; no unit or conversion is applied here.
     */
    @Expose
    @SerializedName(value = "time")
    private long time;
    @Expose
    @SerializedName(value = "state")
    private int state;

    public double getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
    }

    public int getCompany() {
        return company;
    }

    public String getName() {
        return name;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getOther() {
        return other;
    }

    public String getPhone() {
        return phone;
    }

    public long getSofID() {
        return sofID;
    }

    public int getState() {
        return state;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompany(int company) {
        this.company = company;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSofID(long sofID) {
        this.sofID = sofID;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
