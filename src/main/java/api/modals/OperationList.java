/*
 * Describes one operation from a history list: ids, creation date, currency, type, service, access
 * details, state, error code, two amounts and a nested Peer, all mapped from JSON by Gson. Each
 * accessor reads or writes a single field without checks.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OperationList implements Serializable {

    /**
     * A plain long copied from JSON; no unit or time-zone conversion happens here.
     */
    @Expose
    @SerializedName(value = "creationDate")
    private long creationDate;

    @Expose
    @SerializedName(value = "operationCurrencyId")
    private long operationCurrencyId;

    @Expose
    @SerializedName(value = "details")
    private String details;
    @Expose
    @SerializedName(value = "state")
    private String state;
    @Expose
    @SerializedName("operationId")
    private long operationId;
    @Expose
    @SerializedName("accessType")
    private String accessType;
    @Expose
    @SerializedName(value = "operationType")
    private String operationType;
    @Expose
    @SerializedName(value = "processId")
    private long processId;
    /**
     * realAmount and operationAmount are separate doubles, and nothing here relates one to the
     * other.
     */
    @Expose
    @SerializedName(value = "realAmount")
    private double realAmount;
    @Expose
    @SerializedName(value = "service")
    private String service;
    /**
     * Held as a String even though it names a code, so comparisons must be made on text.
     */
    @Expose
    @SerializedName(value = "errorCode")
    private String errorCode;
    @Expose
    @SerializedName(value = "accessMedium")
    private String accessMedium;
    @Expose
    @SerializedName(value = "operationAmount")
    private double operationAmount;
    /**
     * A nested object that Gson fills from the peer JSON member using Peer's own fields; it is
     * null when the key is absent.
     */
    @Expose
    @SerializedName(value = "peer")
    private Peer peer;

    public String getAccessMedium() {
        return accessMedium;
    }

    public String getAccessType() {
        return accessType;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public String getDetails() {
        return details;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public double getOperationAmount() {
        return operationAmount;
    }

    public long getOperationCurrencyId() {
        return operationCurrencyId;
    }

    public long getOperationId() {
        return operationId;
    }

    public String getOperationType() {
        return operationType;
    }

    /**
     * Returns the stored Peer itself, so changes made through it alter this operation.
     */
    public Peer getPeer() {
        return peer;
    }

    public long getProcessId() {
        return processId;
    }

    public double getRealAmount() {
        return realAmount;
    }

    public String getService() {
        return service;
    }

    public String getState() {
        return state;
    }

    public void setAccessMedium(String accessMedium) {
        this.accessMedium = accessMedium;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Takes a long that Java widens into the double field, so an amount set through this setter is
     * always whole, for example 150 becomes 150.0; fractional amounts arrive only from JSON.
     */
    public void setOperationAmount(long operationAmount) {
        this.operationAmount = operationAmount;
    }

    public void setOperationCurrencyId(long operationCurrencyId) {
        this.operationCurrencyId = operationCurrencyId;
    }

    public void setOperationId(long operationId) {
        this.operationId = operationId;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setPeer(Peer peer) {
        this.peer = peer;
    }

    public void setProcessId(long processId) {
        this.processId = processId;
    }

    /**
     * Uses the same long-to-double widening as setOperationAmount; a value such as 2^53+1 cannot
     * be held exactly and is rounded to 2^53.
     */
    public void setRealAmount(long realAmount) {
        this.realAmount = realAmount;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setState(String state) {
        this.state = state;
    }
}
