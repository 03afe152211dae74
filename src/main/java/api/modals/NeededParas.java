/*
 * Describes one parameter to collect: its name, an integer content type, hint text and the value,
 * each mapped from JSON by Gson and set or read without checks.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NeededParas implements Serializable{
    @Expose
    @SerializedName(value = "name")
    private String name;
    @Expose
    @SerializedName(value = "contentType")
    private int contentType;
    @Expose
    @SerializedName(value = "hint")
    private String hint;
    /**
     * Held as a String whatever contentType says; nothing here converts it or checks it against
     * that type.
     */
    @Expose
    @SerializedName(value = "value")
    private String value;

    public int getContentType() {
        return contentType;
    }

    public String getHint() {
        return hint;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
