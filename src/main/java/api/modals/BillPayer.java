/*
 * Holds the paying party of a bill, mapped from JSON by Gson: an actor id and preferred
 * identifier, a sof id and name, and the delta and newBalance values. Its keys and types match
 * BillIssuer and BillRecipient, so the same JSON object shape parses into any of the three.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillPayer implements Serializable {

    @SerializedName("actorId")
    @Expose
    private long actorId;
    @SerializedName("actorPreferredIdentifier")
    @Expose
    private String actorPreferredIdentifier;
    /**
     * Both amounts are primitive longs. An absent key leaves 0 rather than null, and a JSON value
     * like 7.25 makes Gson throw instead of storing 7.
     */
    @SerializedName("delta")
    @Expose
    private long delta;
    @SerializedName("newBalance")
    @Expose
    private long newBalance;
    @SerializedName("sofId")
    @Expose
    private long sofId;
    @SerializedName("sofName")
    @Expose
    private String sofName;

    public long getActorId() {
        return actorId;
    }

    public String getActorPreferredIdentifier() {
        return actorPreferredIdentifier;
    }

    public long getDelta() {
        return delta;
    }

    public long getNewBalance() {
        return newBalance;
    }

    public long getSofId() {
        return sofId;
    }

    public String getSofName() {
        return sofName;
    }

    public void setActorId(long actorId) {
        this.actorId = actorId;
    }

    public void setActorPreferredIdentifier(String actorPreferredIdentifier) {
        this.actorPreferredIdentifier = actorPreferredIdentifier;
    }

    public void setDelta(long delta) {
        this.delta = delta;
    }

    public void setNewBalance(long newBalance) {
        this.newBalance = newBalance;
    }

    public void setSofId(long sofId) {
        this.sofId = sofId;
    }

    public void setSofName(String sofName) {
        this.sofName = sofName;
    }

}
