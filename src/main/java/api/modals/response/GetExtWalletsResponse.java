/*
 * Gson model for a reply whose Names array is read into Names entries beside the BaseResponse
 * part.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.Names;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetExtWalletsResponse extends BaseResponse implements Serializable {

    /**
     * Field and element type share the name Names; null when the key is absent.
     */
    @Expose
    @SerializedName("Names")
    private ArrayList<Names>Names;

    public GetExtWalletsResponse() {
    }

    public ArrayList<Names> getNames() {
        return Names;
    }

    /**
     * Replaces the whole list with the one passed in.
     */
    public void setName(ArrayList<Names> names) {
        Names = names;
    }
}
