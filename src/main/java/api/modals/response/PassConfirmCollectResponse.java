/*
 * Holds a single new balance value parsed from JSON, besides the BaseResponse fields.
 */
package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PassConfirmCollectResponse extends BaseResponse implements Serializable{

    /**
     * A plain double here, unlike the nested newBalance object that PayBillResponse reads from the
     * same key.
     */
    @Expose
    @SerializedName("newBalance")
    private double newBalance;

    public double getNewBalance() {
        return newBalance;
    }

    public void setNewBalance(double newBalance) {
        this.newBalance = newBalance;
    }
}
