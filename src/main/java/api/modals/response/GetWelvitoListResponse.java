/*
 * Gson model for a reply whose BillerList array is read into Biller entries beside the
 * BaseResponse part.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.Biller;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetWelvitoListResponse extends BaseResponse implements Serializable {

    /**
     * The key is BillerList; the field is null when it is absent and the getter returns the list
     * itself.
     */
    @Expose
    @SerializedName("BillerList")
    private ArrayList<Biller> billersList;

    public GetWelvitoListResponse() {
    }

    public ArrayList<Biller> getBillersList() {
        return billersList;
    }

    public void setBillersList(ArrayList<Biller> billersList) {
        this.billersList = billersList;
    }
}
