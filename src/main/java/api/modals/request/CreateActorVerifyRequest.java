package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sends an OpType and a one-time code, next to the BaseRequest fields.
 */
public class CreateActorVerifyRequest extends BaseRequest {
    /**
     * Primitive int, so an unset OpType goes out as 0.
     */
    @Expose
    @SerializedName("OpType")
    private int OpType;
    /**
     * The field is called code but the JSON key is Otp.
     */
    @Expose
    @SerializedName("Otp")
    private String code;

    public String getCode() {
        return code;
    }

    public int getOpType() {
        return OpType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOpType(int opType) {
        OpType = opType;
    }
}
