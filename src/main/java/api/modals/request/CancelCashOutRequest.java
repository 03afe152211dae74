/*
 * Carries the HumantaskId to act on, next to the BaseRequest fields.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelCashOutRequest extends BaseRequest {
    /**
     * Primitive long, so an unset id goes out as 0 rather than being left out.
     */
    @Expose
    @SerializedName("HumantaskId")
    private long HumantaskId;

    public long getHumantaskId() {
        return HumantaskId;
    }

    public void setHumantaskId(long humantaskId) {
        HumantaskId = humantaskId;
    }
}
