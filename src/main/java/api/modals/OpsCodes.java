/*
 * Groups three integer codes, OperationType, Service and Operation, under matching capitalised
 * JSON keys, with plain accessors and no checks.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OpsCodes implements Serializable {
    /**
     * Primitive ints, so a key missing from the JSON reads as 0, which cannot be told apart from a
     * 0 that was sent.
     */
    @Expose
    @SerializedName(value = "OperationType")
    private int OperationType;
    @Expose
    @SerializedName(value = "Service")
    private int Service;
    @Expose
    @SerializedName(value = "Operation")
    private int Operation;

    public int getOperation() {
        return Operation;
    }

    public int getOperationType() {
        return OperationType;
    }

    public int getService() {
        return Service;
    }

    public void setOperation(int operation) {
        Operation = operation;
    }

    public void setOperationType(int operationType) {
        OperationType = operationType;
    }

    public void setService(int service) {
        Service = service;
    }
}
