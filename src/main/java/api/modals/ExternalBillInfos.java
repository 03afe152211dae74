/*
 * Pairs a text Code with a numeric Id under the JSON keys Code and Id, with plain accessors and no
 * checks.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExternalBillInfos implements Serializable {
    @Expose
    @SerializedName(value = "Code")
    private String Code;
    @Expose
    @SerializedName(value = "Id")
    private long Id;

    public String getCode() {
        return Code;
    }

    public long getId() {
        return Id;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setId(long id) {
        Id = id;
    }
}
