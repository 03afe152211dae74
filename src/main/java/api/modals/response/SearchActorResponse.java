/*
 * Carries the result of an actor search: a numeric actor id and two strings. Gson reads each of
 * them from the capitalised JSON key given in its @SerializedName, and none of the accessors
 * changes a value.
 */
package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchActorResponse extends BaseResponse implements Serializable {

    /**
     * Held as a long, so ids beyond int range are kept whole; an absent key leaves it 0.
     */
    @SerializedName("ActorId")
    @Expose
    private long actorId;
    @SerializedName("ProvidedType")
    @Expose
    private String providedType;
    @SerializedName("PreferedIdentifier")
    @Expose
    private String preferedIdentifier;

    public long getActorId() {
        return actorId;
    }

    public String getPreferedIdentifier() {
        return preferedIdentifier;
    }

    public String getProvidedType() {
        return providedType;
    }

    public void setActorId(long actorId) {
        this.actorId = actorId;
    }

    public void setPreferedIdentifier(String preferedIdentifier) {
        this.preferedIdentifier = preferedIdentifier;
    }

    public void setProvidedType(String providedType) {
        this.providedType = providedType;
    }

}
