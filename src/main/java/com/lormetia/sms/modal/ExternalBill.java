/*
 * Small record of a bill entry: a name, a PMPBillCode string, an int code and a FieldsSpecified
 * flag. The only constructor requires the first three values, and the flag stays false until
 * setFieldsSpecified is called.
 */
package com.lormetia.sms.modal;

public class ExternalBill {
    private int Code;
    /**
     * No constructor sets this, so every new instance reports false.
     */
    private boolean FieldsSpecified;
    private String Name;
    private String PMPBillCode;

    /**
     * Name, PMPBillCode and Code are assigned here.
     */
    public ExternalBill(String Name, String PMPBillCode, int Code) {
        this.Name = Name;
        this.PMPBillCode = PMPBillCode;
        this.Code = Code;
    }

    public int getCode() {
        return this.Code;
    }

    public String getName() {
        return this.Name;
    }

    public String getPMPBillCode() {
        return this.PMPBillCode;
    }

    public boolean isFieldsSpecified() {
        return this.FieldsSpecified;
    }

    public void setCode(int code) {
        this.Code = code;
    }

    public void setFieldsSpecified(boolean fieldsSpecified) {
        this.FieldsSpecified = fieldsSpecified;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setPMPBillCode(String PMPBillCode) {
        this.PMPBillCode = PMPBillCode;
    }
}
