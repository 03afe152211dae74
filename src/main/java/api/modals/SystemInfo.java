/*
 * An external system record: a name, an id, an external system id, an int system type and a list
 * of NeededParas entries. Gson fills each field from JSON, and the list stays null when the key is
 * absent.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SystemInfo implements Serializable {
    private @Expose
    @SerializedName("externalSystemId")
    long externalSystemId;
    /**
     * The JSON key is Id with a capital I. A key spelt id would not fill this field.
     */
    private @Expose
    @SerializedName("Id")
    long id;
    private @Expose
    @SerializedName("name")
    String name;
    /**
     * Gson replaces the whole list on each parse. The setter stores the caller's list reference,
     * so later changes to that list show here.
     */
    private @Expose
    @SerializedName("neededParas")
    ArrayList<NeededParas> neededParas;
    private @Expose
    @SerializedName("systemType")
    int systemType;

    public long getExternalSystemId() {
        return externalSystemId;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<NeededParas> getNeededParas() {
        return neededParas;
    }

    public int getSystemType() {
        return systemType;
    }

    public void setExternalSystemId(long externalSystemId) {
        this.externalSystemId = externalSystemId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeededParas(ArrayList<NeededParas> neededParas) {
        this.neededParas = neededParas;
    }

    public void setSystemType(int systemType) {
        this.systemType = systemType;
    }
}
