/*
 * Describes one input field: its name, type, key, an integer content type and a list of Option
 * entries, all mapped by Gson from JSON with no logic of its own.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FieldService implements Serializable {
    @Expose
    @SerializedName(value = "name")
    private String name;
    @Expose
    @SerializedName(value = "type")
    private String type;
    /**
     * The JSON key is a capitalised Key, while the other keys here start in lower case.
     */
    @Expose
    @SerializedName(value = "Key")
    private String key;
    @Expose
    @SerializedName(value = "contentType")
    private int contentType;
    /**
     * Read from the JSON key CatList, not opList; an absent key leaves the list null, so callers
     * that iterate it must check first.
     */
    @Expose
    @SerializedName(value = "CatList")
    private ArrayList<Option> opList;

    public int getContentType() {
        return contentType;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Option> getOpList() {
        return opList;
    }

    public String getType() {
        return type;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpList(ArrayList<Option> opList) {
        this.opList = opList;
    }

    public void setType(String type) {
        this.type = type;
    }
}
