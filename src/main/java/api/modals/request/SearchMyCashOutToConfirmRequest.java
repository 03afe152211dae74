/*
 * Names the beneficiary whose cash-outs are being looked up, as a String id under the key
 * beneficiaryActorId.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchMyCashOutToConfirmRequest extends BaseRequest {

    /**
     * Kept as a String, not a number, so the id is sent quoted.
     */
    @Expose
    @SerializedName("beneficiaryActorId")
    private String beneficiaryActorId;


    public String getBeneficiaryActorId() {
        return beneficiaryActorId;
    }

    public void setBeneficiaryActorId(String beneficiaryActorId) {
        this.beneficiaryActorId = beneficiaryActorId;
    }
}
