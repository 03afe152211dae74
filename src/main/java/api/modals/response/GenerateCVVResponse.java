package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * cvv is a boxed Long, so it is null when the key is absent; as a number, leading zeros are not
 * kept.
 */
public class GenerateCVVResponse extends BaseResponse implements Serializable {

    @Expose
    @SerializedName("cvv")
    private Long cvv;

    public GenerateCVVResponse() {
    }

    public Long getCvv() {
        return cvv;
    }

    public void setCvv(Long cvv) {
        this.cvv = cvv;
    }
}
