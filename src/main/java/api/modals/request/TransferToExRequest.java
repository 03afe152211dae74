/*
 * Sends an amount to a receiver on an external system. It names the source Sof, currency, system
 * id and service type, and carries a list of string maps as extra parameters.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class TransferToExRequest extends BaseRequest {


    @Expose
    @SerializedName("amount")
    private Double amount;

    /**
     * The JSON key is currencyID with a capital ID, while the field, getter and setter use
     * currencyId.
     */
    @Expose
    @SerializedName("currencyID")
    private long currencyId;

    @Expose
    @SerializedName("sofID")
    private long sofID;

    @Expose
    @SerializedName("externalSystemId")
    private long externalSystemId;

    /**
     * receiverId is a String, so it is sent quoted, and it is omitted while null.
     */
    @Expose
    @SerializedName("receiverId")
    private String receiverId;

    /**
     * The Java name systemType is sent under the key externalSystemServiceType.
     */
    @Expose
    @SerializedName("externalSystemServiceType")
    private int systemType;

    /**
     * Serialized as a JSON array of objects whose values are all strings, e.g. [{"k":"v"}]. The
     * setter stores the given list itself, so later changes to that list show up in the body.
     */
    @Expose
    @SerializedName("paramData")
    private List<Map<String , String >> paramData;

    public Double getAmount() {
        return amount;
    }

    public long getCurrencyId() {
        return currencyId;
    }

    public long getExternalSystemId() {
        return externalSystemId;
    }

    public List<Map<String, String>> getParamData() {
        return paramData;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public long getSofID() {
        return sofID;
    }

    public int getSystemType() {
        return systemType;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCurrencyId(long currencyId) {
        this.currencyId = currencyId;
    }

    public void setExternalSystemId(long externalSystemId) {
        this.externalSystemId = externalSystemId;
    }

    public void setParamData(List<Map<String, String>> paramData) {
        this.paramData = paramData;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setSofID(long sofID) {
        this.sofID = sofID;
    }

    public void setSystemType(int systemType) {
        this.systemType = systemType;
    }
}
