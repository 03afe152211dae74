/*
 * A peer record with two string fields, an actor id and a preferred identifier. Gson reads and
 * writes them under JSON keys of the same names, and any field never set stays null.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Peer implements Serializable {
    private @Expose
    @SerializedName("preferredIdentifier")
    String preferredIdentifier;
    private @Expose
    @SerializedName("actorId")
    String actorId;

    public String getActorId() {
        return actorId;
    }

    public String getPreferredIdentifier() {
        return preferredIdentifier;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public void setPreferredIdentifier(String preferredIdentifier) {
        this.preferredIdentifier = preferredIdentifier;
    }
}
