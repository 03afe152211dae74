package api.modals.response;

import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to Actor/CreateActor. On result code 1 the token is stored and the OTP step follows.
 */
public class CreateActorResponse extends BaseResponse implements Serializable {
    /**
     * Session token, under "Token" as in LoginResponse; null when none is returned.
     */
    @Expose
    @SerializedName("Token")
    private String token;

    public CreateActorResponse() {
    }

    public String getToken() {
        return token;
    }
}
