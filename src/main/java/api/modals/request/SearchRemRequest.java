/*
 * Carries a search with a numeric compId, a code and a targetComp string.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchRemRequest extends BaseRequest {

    /**
     * An int, so an unset value goes out as 0.
     */
    @Expose
    @SerializedName("compId")
    private int compId;

    /**
     * The Java name is searchCode but the JSON key is passCode, so code reading the raw body must
     * look for passCode.
     */
    @Expose
    @SerializedName("passCode")
    private String searchCode;

    @Expose
    @SerializedName("targetComp")
    private String targetComp;


    public int getCompId() {
        return compId;
    }

    public String getSearchCode() {
        return searchCode;
    }

    public String getTargetComp() {
        return targetComp;
    }

    public void setCompId(int compId) {
        this.compId = compId;
    }

    public void setSearchCode(String searchCode) {
        this.searchCode = searchCode;
    }

    public void setTargetComp(String targetComp) {
        this.targetComp = targetComp;

    }
}
