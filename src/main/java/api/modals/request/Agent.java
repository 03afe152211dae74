package api.modals.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The cash-out agent, nested in InitiateCashOutByCustomerRequest under "agent": an identifier
 * (agent number or TSN) and its type as returned by the charge computation.
 */
public class Agent {
    @Expose
    @SerializedName("identifier")
    private String identifier;
    @Expose
    @SerializedName("type")
    private String type;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setType(String type) {
        this.type = type;
    }
}
