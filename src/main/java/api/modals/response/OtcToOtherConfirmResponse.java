/*
 * Holds six values parsed from JSON: a creation date as text, an amount, a name, a pass code, a
 * new balance and a SofId, on top of BaseResponse.
 */
package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtcToOtherConfirmResponse extends BaseResponse implements Serializable {

    /**
     * Kept as the raw string from the payload; no date parsing happens here.
     */
    @Expose
    @SerializedName("CreationDate")
    private String CreationDate;
    /**
     * Amount and newBalance are doubles, so decimal values are held as binary floating point; for
     * example 0.1 is not stored exactly.
     */
    @Expose
    @SerializedName("Amount")
    private double Amount;

    /**
     * Read from the JSON key "CompName", while the field, getter and setter use the name
     * NetworkName.
     */
    @Expose
    @SerializedName("CompName")
    private String NetworkName;

    @Expose
    @SerializedName("PassCode")
    private String PassCode;

    @Expose
    @SerializedName("NewBalance")
    private double newBalance;

    @Expose
    @SerializedName("SofId")
    private long SofId;

    public double getAmount() {
        return Amount;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public String getNetworkName() {
        return NetworkName;
    }

    public double getNewBalance() {
        return newBalance;
    }

    public String getPassCode() {
        return PassCode;
    }

    public long getSofId() {
        return SofId;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setCreationDate(String creationDate) {
        CreationDate = creationDate;
    }

    public void setNetworkName(String networkName) {
        NetworkName = networkName;
    }

    public void setNewBalance(double newBalance) {
        this.newBalance = newBalance;
    }

    public void setPassCode(String passCode) {
        PassCode = passCode;
    }

    public void setSofId(long sofId) {
        SofId = sofId;
    }
}
