/*
 * Carries one newBalance object that Gson reads from the JSON key "newBalance", beside the
 * BaseResponse fields; it is null when that key is absent.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.newBalance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ThridTransferResponse extends BaseResponse implements Serializable {

    @SerializedName("newBalance")
    @Expose
    private newBalance newBalance;

    public newBalance getNewBalance() {
        return newBalance;
    }

    public void setNewBalance(newBalance newBalance) {
        this.newBalance = newBalance;
    }
}
