/*
 * Pairs an operation type with an operation id. The one-argument constructor sets only the type,
 * and both constructors leave the id at 0 until setOperationID assigns it.
 */
package com.lormetia.sms.modal;

public class OperationModal {
    private int operationID;
    private int operationType;

    public OperationModal() {
    }

    public OperationModal(int operationType) {
        this.operationType = operationType;
    }

    public int getOperationID() {
        return this.operationID;
    }

    public int getOperationType() {
        return this.operationType;
    }

    public void setOperationID(int operationID) {
        this.operationID = operationID;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }
}
