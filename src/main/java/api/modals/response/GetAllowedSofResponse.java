/*
 * Gson model for a reply whose sourceOfFundAllowedList array is read into a plain
 * SourceOfFundAllowedList array beside the BaseResponse part.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.SourceOfFundAllowedList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetAllowedSofResponse extends BaseResponse implements Serializable {

    /**
     * An array, not a list, so its length is fixed; null if the key is absent.
     */
    @Expose
    @SerializedName("sourceOfFundAllowedList")
    private SourceOfFundAllowedList[] source;

    public GetAllowedSofResponse() {
    }

    public SourceOfFundAllowedList[] getSource() {
        return source;
    }

    public void setSource(SourceOfFundAllowedList[] source) {
        this.source = source;
    }
}
