/*
 * Carries a list of ActorOperations bound to the JSON key "actorOpearitons", spelled exactly so.
 * The Java field name operations plays no part in Gson's key matching, and the list is null when
 * the key is missing.
 */
package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ReportsResponse extends BaseResponse implements Serializable {

    @SerializedName("actorOpearitons")
    @Expose
    private ArrayList<ActorOperations> operations;

    public ArrayList<ActorOperations> getOperations() {
        return operations;
    }

    public void setOperations(ArrayList<ActorOperations> operations) {
        this.operations = operations;
    }
}
