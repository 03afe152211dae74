/*
 * Gson model for a reply carrying one newBalance object beside the BaseResponse part.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.newBalance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExtTransResponse extends BaseResponse implements Serializable {

    /**
     * Field, type and JSON key all share the name newBalance; it stays null when the key is
     * absent.
     */
    @Expose
    @SerializedName("newBalance")
    private newBalance newBalance;

    public ExtTransResponse() {
    }

    public newBalance getNewBalance() {
        return newBalance;
    }

    public void setNewBalance(api.modals.newBalance newBalance) {
        this.newBalance = newBalance;
    }
}
