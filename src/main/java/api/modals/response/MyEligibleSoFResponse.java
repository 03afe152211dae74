/*
 * Holds an operation id and a list of SourceOfFundList entries parsed from JSON, plus the
 * BaseResponse fields.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.SourceOfFundList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MyEligibleSoFResponse extends BaseResponse implements Serializable {
    /**
     * The key is "OperationId" with a capital O, unlike the "operationId" key that
     * LastTransResponse reads.
     */
    @Expose
    @SerializedName("OperationId")
    private long OperationId;
    /**
     * Null when absent; the getter returns this list itself.
     */
    @Expose
    @SerializedName("SourceOfFundList")
    private ArrayList<SourceOfFundList> sourceOfFundList;


    public long getOperationId() {
        return OperationId;
    }

    public ArrayList<SourceOfFundList> getSourceOfFundList() {
        return sourceOfFundList;
    }

    public void setOperationId(long operationId) {
        OperationId = operationId;
    }

    public void setSourceOfFundList(ArrayList<SourceOfFundList> sourceOfFundList) {
        this.sourceOfFundList = sourceOfFundList;
    }
}
