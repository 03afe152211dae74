/*
 * Holds four string values that Gson writes under the keys SubNumber, ReigonNo, Type and Phone,
 * each stored and returned by plain accessors with no checks. A field left unset stays null, and
 * by default Gson leaves null fields out of the JSON.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBillAmountRequest extends BaseRequest {

    @SerializedName("SubNumber")
    @Expose
    private String SubNumber;
    @SerializedName("ReigonNo")
    @Expose
    private String ReigonNo;
    @SerializedName("Type")
    @Expose
    private String Type;
    @SerializedName("Phone")
    @Expose
    private String Phone;

    public String getPhone() {
        return Phone;
    }

    public String getReigonNo() {
        return ReigonNo;
    }

    public String getSubNumber() {
        return SubNumber;
    }

    public String getType() {
        return Type;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setReigonNo(String reigonNo) {
        ReigonNo = reigonNo;
    }

    public void setSubNumber(String subNumber) {
        SubNumber = subNumber;
    }

    public void setType(String type) {
        Type = type;
    }
}
