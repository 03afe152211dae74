/*
 * Carries only a nested newBalance object read from the "newBalance" key, plus BaseResponse.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.newBalance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayBillResponse extends BaseResponse implements Serializable {
    /**
     * Null when the key is absent; the getter returns the same object, not a copy.
     */
    @Expose
    @SerializedName("newBalance")
    private newBalance newBalance;

    public newBalance getNewBalance() {
        return newBalance;
    }

    public void setNewBalance(api.modals.newBalance newBalance) {
        this.newBalance = newBalance;
    }
}
