package api.modals.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One slice of the operations-by-type chart (ReportsResponse, key "actorOpearitons"): the
 * operation name and its total amount.
 */
public class ActorOperations implements Serializable {
    @Expose
    @SerializedName("operation")
    private String operation;
    @Expose
    @SerializedName("amount")
    private double amount;

    public double getAmount() {
        return amount;
    }

    public String getOperation() {
        return operation;
    }
}
