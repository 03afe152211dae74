/*
 * Holds the InquiryFiled list that Gson reads from the JSON key "ServicesResponseList".
 * getFiledList and setFiledList are the only access to it, and it is null if that key is absent.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.InquiryFiled;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceInquiryResponse extends BaseResponse implements Serializable {

    @SerializedName("ServicesResponseList")
    @Expose
    private ArrayList<InquiryFiled> filedList;

    public ArrayList<InquiryFiled> getFiledList() {
        return filedList;
    }

    public void setFiledList(ArrayList<InquiryFiled> filedList) {
        this.filedList = filedList;
    }
}
