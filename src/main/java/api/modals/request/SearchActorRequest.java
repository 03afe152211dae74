/*
 * Sends one actor identifier string under the key ActorIdentifier, alongside whatever BaseRequest
 * carries.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchActorRequest extends BaseRequest {
    /**
     * Left null, the key is dropped by Gson's default output.
     */
    @Expose
    @SerializedName("ActorIdentifier")
    private String ActorIdentifier;

    public String getActorIdentifier() {
        return ActorIdentifier;
    }

    public void setActorIdentifier(String actorIdentifier) {
        ActorIdentifier = actorIdentifier;
    }
}
