package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Base of the reply bodies of APIInterface. Callers treat result code 1 as success (2, 3 and -1
 * are other outcomes some screens tell apart) and show the result message otherwise. Serializable,
 * like every subclass, so these fields travel with a subclass put in a Bundle.
 */
public class BaseResponse implements Serializable {
    /**
     * A primitive int, so a reply without the key reads as 0, which no caller takes for success.
     */
    @Expose
    @SerializedName("ResultCode")
    private int resultCode;

    @Expose
    @SerializedName("ResultMessage")
    private String resultMessage;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }
}
