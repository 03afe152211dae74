/*
 * A source of funds reduced to its id, rank and last update time, all primitive longs mapped by
 * Gson. Any key missing from the JSON leaves its field at 0. The same three keys also appear on
 * SourceOfFundList.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SofInfo implements Serializable {
    private @Expose
    @SerializedName("lastUpdate")
    long lastUpdate;
    private @Expose
    @SerializedName("sofId")
    long sofId;
    private @Expose
    @SerializedName("sofRank")
    long sofRank;

    public long getLastUpdate() {
        return lastUpdate;
    }

    public long getSofId() {
        return sofId;
    }

    public long getSofRank() {
        return sofRank;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setSofId(long sofId) {
        this.sofId = sofId;
    }

    public void setSofRank(long sofRank) {
        this.sofRank = sofRank;
    }
}
