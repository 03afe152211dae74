/*
 * Carries an int code and a language string, which Gson writes as Code and Lang. The code is sent
 * as 0 when never set, and the language is omitted by default while null.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainMenuRequest extends BaseRequest {

    @Expose
    @SerializedName("Code")
    private int Code;
    @Expose
    @SerializedName("Lang")
    private String Lang;

    public int getCode() {
        return Code;
    }

    public String getLang() {
        return Lang;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setLang(String lang) {
        Lang = lang;
    }
}
