/*
 * Gson model for a report reply whose operationList array is read into rprt entries beside the
 * BaseResponse part.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.rprt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetTodayReportResponse extends BaseResponse implements Serializable {

    /**
     * Null when the key is absent, empty for an empty JSON array.
     */
    @Expose
    @SerializedName("operationList")
    private ArrayList<rprt> operationList;

    public GetTodayReportResponse() {
    }

    public ArrayList<rprt> getOperationList() {
        return operationList;
    }

    public void setOperationList(ArrayList<rprt> operationList) {
        this.operationList = operationList;
    }
}
