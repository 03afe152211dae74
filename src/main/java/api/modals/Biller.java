/*
 * Holds a biller's code, corporate name and icon, plus its list of Services, as mapped from JSON
 * by Gson. The list sits under the capitalized key "Services"; a lowercase "services" key would
 * not match, and the list would stay null.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Biller implements Serializable {

    @SerializedName("billerCode")
    @Expose
    private String billerCode;
    @SerializedName("billerCorpName")
    @Expose
    private String billerCorpName;
    @SerializedName("billerIcon")
    @Expose
    private String billerIcon;
    @SerializedName("Services")
    @Expose
    private ArrayList<Services> services;

    public String getBillerCode() {
        return billerCode;
    }

    public String getBillerCorpName() {
        return billerCorpName;
    }

    public String getBillerIcon() {
        return billerIcon;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * Biller.
     */
    public ArrayList<Services> getServices() {
        return services;
    }

    public void setBillerCode(String billerCode) {
        this.billerCode = billerCode;
    }

    public void setBillerCorpName(String billerCorpName) {
        this.billerCorpName = billerCorpName;
    }

    public void setBillerIcon(String billerIcon) {
        this.billerIcon = billerIcon;
    }

    public void setServices(ArrayList<Services> services) {
        this.services = services;
    }

}
