/*
 * A receipt made of a date and an operation id, both primitive longs mapped by Gson. When a JSON
 * body lacks either key, that field stays 0 rather than null, so a real 0 cannot be told apart
 * from an absent value.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Receipt implements Serializable {
    private @Expose
    @SerializedName("date")
    long date;
    private @Expose
    @SerializedName("operationId")
    long operationId;

    public long getDate() {
        return date;
    }

    public long getOperationId() {
        return operationId;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setOperationId(long operationId) {
        this.operationId = operationId;
    }
}
