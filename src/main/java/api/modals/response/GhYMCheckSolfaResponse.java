/*
 * Gson model for a reply carrying one CheckSolfa number beside the BaseResponse part.
 */
package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GhYMCheckSolfaResponse extends BaseResponse implements Serializable {

    /**
     * A boxed Long, so an absent key stays null and must be checked before unboxing.
     */
    @Expose
    @SerializedName("CheckSolfa")
    private Long CheckSolfa;

    public GhYMCheckSolfaResponse() {
    }

    public Long getCheckSolfa() {
        return CheckSolfa;
    }

    public void setCheckSolfa(Long checkSolfa) {
        CheckSolfa = checkSolfa;
    }
}
