/*
 * Describes one bill field: its default values, an integer field type, a key value and a label,
 * mapped from JSON keys of the same names.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Fields implements Serializable {
    @Expose
    @SerializedName(value = "DefaultValues")
    private String[] DefaultValues;
    @Expose
    @SerializedName(value = "FieldType")
    private int FieldType;
    @Expose
    @SerializedName(value = "KeyValue")
    private String KeyValue;
    /**
     * The JSON key is spelled Lable, and the getter and setter keep that spelling.
     */
    @Expose
    @SerializedName(value = "Lable")
    private String Lable;

    /**
     * Returns the stored array itself, so changes a caller makes to its elements show up in this
     * object.
     */
    public String[] getDefaultValues() {
        return DefaultValues;
    }

    public int getFieldType() {
        return FieldType;
    }

    public String getKeyValue() {
        return KeyValue;
    }

    public String getLable() {
        return Lable;
    }

    public void setDefaultValues(String[] defaultValues) {
        DefaultValues = defaultValues;
    }

    public void setFieldType(int fieldType) {
        FieldType = fieldType;
    }

    public void setKeyValue(String keyValue) {
        KeyValue = keyValue;
    }

    public void setLable(String lable) {
        Lable = lable;
    }
}
