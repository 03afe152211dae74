package com.lormetia.sms.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One cash-pay platform app of ApplicationsResponse ("CashPayPlatformsList"): a name, a link
 * and a Base64-encoded icon image.
 */
public class AppModel implements Serializable {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("url")
    private String url;
    /**
     * Base64 (flag DEFAULT) image bytes; null falls back to a bundled drawable.
     */
    @Expose
    @SerializedName("icon")
    private String icon;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
