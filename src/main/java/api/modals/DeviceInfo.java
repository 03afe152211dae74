/*
 * Carries device and network details under short upper-case JSON keys, with one getter and one
 * setter per field and no logic.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceInfo implements Serializable{
    /**
     * Keys NCI and NO differ from the field names nCI and netOpe, so JSON must be matched against
     * the annotations, not the fields, and Gson compares keys case-sensitively.
     */
    @Expose
    @SerializedName(value = "NCI")
    private String nCI;
    @Expose
    @SerializedName(value = "NO")
    private String netOpe;
    @Expose
    @SerializedName(value = "OS")
    private String os;
    @Expose
    @SerializedName(value = "DeviceModel")
    private String model;
    @Expose
    @SerializedName(value = "IMEI")
    private String iMEI;

    public String getModel() {
        return model;
    }

    public String getNetOpe() {
        return netOpe;
    }

    public String getOs() {
        return os;
    }

    /**
     * The lower-case i after get follows the field name iMEI as it stands.
     */
    public String getiMEI() {
        return iMEI;
    }

    public String getnCI() {
        return nCI;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetOpe(String netOpe) {
        this.netOpe = netOpe;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setiMEI(String iMEI) {
        this.iMEI = iMEI;
    }

    public void setnCI(String nCI) {
        this.nCI = nCI;
    }
}
