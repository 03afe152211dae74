/*
 * Carries a request id from the capitalised key "RequestId" and one bill object from the key
 * "bill". Despite the names getList and setList, the field holds a single bill, not a collection.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class billResponse extends BaseResponse implements Serializable {


    @SerializedName("RequestId")
    @Expose
    private String RequestId;
    @SerializedName("bill")
    @Expose
    private bill list;

    public bill getList() {
        return list;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setList(bill list) {
        this.list = list;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }
}
