/*
 * Link record joining its own int id, an operationID and a long sofId. It has only the implicit
 * constructor, so all three start at 0 and are filled through setters.
 */
package com.lormetia.sms.modal;

public class SOF_OperationModal {
    private int id;
    private int operationID;
    /**
     * sofId is a long while the other two ids are ints, so only this one can hold values beyond
     * the int range.
     */
    private long sofId;

    public int getId() {
        return this.id;
    }

    public int getOperationID() {
        return this.operationID;
    }

    public long getSofId() {
        return this.sofId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOperationID(int operationID) {
        this.operationID = operationID;
    }

    public void setSofId(long sofId) {
        this.sofId = sofId;
    }
}
