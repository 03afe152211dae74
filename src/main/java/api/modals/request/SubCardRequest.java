/*
 * Sends a Lang string and a main card id under the capitalized keys Lang and MainCardId.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubCardRequest extends BaseRequest {

    @Expose
    @SerializedName("Lang")
    private String Lang;


    /**
     * A long, so an unset id is sent as 0.
     */
    @Expose
    @SerializedName("MainCardId")
    private long MainCardId;



    public String getLang() {
        return Lang;
    }

    public long getMainCardId() {
        return MainCardId;
    }

    public void setLang(String lang) {
        Lang = lang;
    }

    public void setMainCardId(long mainCardId) {
        MainCardId = mainCardId;
    }
}
