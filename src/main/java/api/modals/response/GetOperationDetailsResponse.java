package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Details text of one operation; a non-null value replaces OperationList.details.
 */
public class GetOperationDetailsResponse extends BaseResponse implements Serializable {
    @Expose
    @SerializedName("detail")
    private String detail;

    public GetOperationDetailsResponse() {
    }

    public String getDetail() {
        return detail;
    }
}
