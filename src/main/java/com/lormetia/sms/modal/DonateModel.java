package com.lormetia.sms.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One charity of DonateListResponse ("getDonateLists"): a name, a description, a Base64 icon and
 * the merchant point (pos) that a donation is paid to as a SHORTCODE beneficiary.
 */
public class DonateModel implements Serializable {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * Base64 (flag DEFAULT) image bytes.
     */
    @Expose
    @SerializedName("icon")
    private String icon;
    /**
     * The merchant short code, kept as a String.
     */
    @Expose
    @SerializedName("pos")
    private String pos;

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPos() {
        return pos;
    }
}
