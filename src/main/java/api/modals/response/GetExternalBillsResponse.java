/*
 * Gson model for a reply whose ExternalBillInfos array is read into a plain ExternalBillInfos
 * array beside the BaseResponse part.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.ExternalBillInfos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetExternalBillsResponse extends BaseResponse implements Serializable {

    /**
     * The getter returns this same array, so writes through it change the held data.
     */
    @Expose
    @SerializedName("ExternalBillInfos")
    private ExternalBillInfos[] externalBillInfos;

    public GetExternalBillsResponse() {
    }

    public ExternalBillInfos[] getExternalBillInfos() {
        return externalBillInfos;
    }

    public void setExternalBillInfos(ExternalBillInfos[] externalBillInfos) {
        this.externalBillInfos = externalBillInfos;
    }
}
