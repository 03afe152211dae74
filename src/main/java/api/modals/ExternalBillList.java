/*
 * Describes one external bill entry: a numeric Code, a name, a bill code string and a list of
 * Fields entries, each mapped one-to-one from JSON by Gson. FieldsSpecified is stored beside the
 * list and is not derived from it.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ExternalBillList implements Serializable {
    @Expose
    @SerializedName(value = "Code")
    private int Code;
    @Expose
    @SerializedName(value = "Fields")
    private ArrayList<Fields> Fields;
    @Expose
    @SerializedName(value = "FieldsSpecified")
    private boolean FieldsSpecified;
    @Expose
    @SerializedName(value = "Name")
    private String Name;
    @Expose
    @SerializedName(value = "PMPBillCode")
    private String PMPBillCode;

    public int getCode() {
        return Code;
    }

    /**
     * The full package name makes this refer to the element class rather than the field also
     * called Fields; the stored list itself is returned, not a copy.
     */
    public ArrayList<api.modals.Fields> getFields() {
        return Fields;
    }

    public boolean getFieldsSpecified() {
        return FieldsSpecified;
    }

    public String getName() {
        return Name;
    }

    public String getPMPBillCode() {
        return PMPBillCode;
    }

    /**
     * Returns the same flag as getFieldsSpecified.
     */
    public boolean isFieldsSpecified() {
        return FieldsSpecified;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setFields(ArrayList<api.modals.Fields> fields) {
        Fields = fields;
    }

    public void setFieldsSpecified(boolean fieldsSpecified) {
        FieldsSpecified = fieldsSpecified;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPMPBillCode(String PMPBillCode) {
        this.PMPBillCode = PMPBillCode;
    }
}
