package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * cvv is kept as text, so a code that begins with zero keeps its leading zeros; it is null when the
 * key is absent.
 */
public class GenerateCVVResponse extends BaseResponse implements Serializable {

    @Expose
    @SerializedName("cvv")
    private String cvv;

    public GenerateCVVResponse() {
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }
}
