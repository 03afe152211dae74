/*
 * Adds a single Lang key to the BaseRequest fields.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigRequest extends BaseRequest {
    @Expose
    @SerializedName("Lang")
    private String Lang;

    public String getLang() {
        return Lang;
    }

    public void setLang(String lang) {
        Lang = lang;
    }
}
