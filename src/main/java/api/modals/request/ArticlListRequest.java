package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the top-up article list in the given language.
 */
public class ArticlListRequest extends BaseRequest {
    /**
     * Sent under "Lang", like ConfigRequest and CardListRequest.
     */
    @Expose
    @SerializedName("Lang")
    private String lang;

    public void setLang(String lang) {
        this.lang = lang;
    }
}
