/*
 * Gson model that reads a TransID string into the reply beside the BaseResponse part.
 */
package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CashOutByCacATMResponse extends BaseResponse implements Serializable {

    /**
     * Kept as text; null when the key is absent.
     */
    @Expose
    @SerializedName("TransID")
    private String TransID;

    public CashOutByCacATMResponse() {
    }
}
