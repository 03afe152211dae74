/*
 * Holds a numeric bank code with a name and a type string, mapped from JSON keys of the same names
 * and exposed through plain accessors.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Names implements Serializable{
    /**
     * A long, so a missing bankCode key reads as 0 rather than null.
     */
    @Expose
    @SerializedName(value = "bankCode")
    private long bankCode;
    @Expose
    @SerializedName(value = "name")
    private String name;
    @Expose
    @SerializedName(value = "type")
    private String type;

    public long getBankCode() {
        return bankCode;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setBankCode(long bankCode) {
        this.bankCode = bankCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
