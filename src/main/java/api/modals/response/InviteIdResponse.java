/*
 * Holds the string read from the JSON key "UniqueNumber", on top of the shared BaseResponse
 * fields.
 */
package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InviteIdResponse extends BaseResponse implements Serializable{
    /**
     * Stays null when the key is absent from the JSON.
     */
    @Expose
    @SerializedName("UniqueNumber")
    private String UniqueNumber;

    public String getUniqueNumber() {
        return UniqueNumber;
    }

    public void setUniqueNumber(String uniqueNumber) {
        UniqueNumber = uniqueNumber;
    }
}
