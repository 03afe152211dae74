/*
 * Holds a creation date string and a pass code string from JSON, over the BaseResponse fields.
 */
package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PassVerifyResponse extends BaseResponse implements Serializable {
    /**
     * Both fields stay null when their keys are missing, since neither has a default value.
     */
    @Expose
    @SerializedName("creationDate")
    private String creationDate;
    @Expose
    @SerializedName("passCode")
    private String passCode;

    public String getCreationDate() {
        return creationDate;
    }

    public String getPassCode() {
        return passCode;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setPassCode(String passCode) {
        this.passCode = passCode;
    }
}
