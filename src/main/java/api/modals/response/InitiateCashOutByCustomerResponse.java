/*
 * Gson model for a customer cash-out start reply carrying one newBalance object; it does not
 * itself declare Serializable.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.newBalance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitiateCashOutByCustomerResponse extends BaseResponse {

    /**
     * The key matches the field name; the object is null when the key is absent.
     */
    @Expose
    @SerializedName("newBalance")
    private newBalance newBalance;

    public InitiateCashOutByCustomerResponse() {
    }

    public newBalance getNewBalance() {
        return newBalance;
    }

    public void setNewBalance(api.modals.newBalance newBalance) {
        this.newBalance = newBalance;
    }
}
