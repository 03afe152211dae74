/*
 * Holds a code string, a nested newBalance object and a Receipt read from JSON, on top of
 * BaseResponse.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.Receipt;
import api.modals.newBalance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayExternalBillResponse extends BaseResponse implements Serializable {
    /**
     * Filled from the key "CardId", even though the field and its accessors are named Code.
     */
    @Expose
    @SerializedName("CardId")
    private String Code;

    @Expose
    @SerializedName("newBalance")
    private newBalance newBalance;

    /**
     * Parsed as a nested object and null when the key is absent.
     */
    @Expose
    @SerializedName("receipt")
    private Receipt receipt;

    public String getCode() {
        return Code;
    }

    public newBalance getNewBalance() {
        return newBalance;
    }

    public Receipt getReceipt() {
        return receipt;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setNewBalance(newBalance newBalance) {
        this.newBalance = newBalance;
    }

    public void setReceipt(Receipt receipt) {
        this.receipt = receipt;
    }
}
