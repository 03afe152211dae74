/*
 * A referral record that can be filled by Gson from JSON or by Firestore from a document. Gson
 * uses the capitalised keys given in @SerializedName. Firestore's mapper ignores Gson annotations
 * and takes property names from the public getters and setters, so the same value travels as
 * DateTime in JSON but as date in Firestore. The four time fields are primitive longs, which stay
 * 0 when missing, while date, params, referrerData and version stay null.
 */
package api.modals;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * Makes Firestore skip document properties that match no getter or setter here, instead of warning
 * about each one.
 */
@IgnoreExtraProperties
public class ReferModel implements Serializable {
    private @Expose
    @SerializedName("BeginTime")
    long beginTime;
    private @Expose
    @SerializedName("BeginTimeServer")
    long beginTimeServer;
    private @Expose
    @SerializedName("ClickTime")
    long clickTime;
    private @Expose
    @SerializedName("ClickTimeServer")
    long clickTimeServer;
    /**
     * The JSON key DateTime fills a field named date, and that field is held as text rather than
     * as a long like the four time fields above.
     */
    private @Expose
    @SerializedName("DateTime")
    String date;
    private @Expose
    @SerializedName("InstantParam")
    boolean instantParam;
    /**
     * Gson fills this map only from a flat JSON object. Each value must be a string or a number,
     * and a number is kept as its literal text. A nested object or array fails the parse.
     */
    private @Expose
    @SerializedName("Params")
    Map<String, String> params;
    private @Expose
    @SerializedName("referrerData")
    String referrerData;
    private @Expose
    @SerializedName("Type")
    int type;
    private @Expose
    @SerializedName("Version")
    String version;

    public long getBeginTime() {
        return beginTime;
    }

    public long getBeginTimeServer() {
        return beginTimeServer;
    }

    public long getClickTime() {
        return clickTime;
    }

    public long getClickTimeServer() {
        return clickTimeServer;
    }

    public String getDate() {
        return date;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getReferrerData() {
        return referrerData;
    }

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Named with "is", so Firestore's mapper exposes this boolean as instantParam.
     */
    public boolean isInstantParam() {
        return instantParam;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setBeginTimeServer(long beginTimeServer) {
        this.beginTimeServer = beginTimeServer;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public void setClickTimeServer(long clickTimeServer) {
        this.clickTimeServer = clickTimeServer;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setInstantParam(boolean instantParam) {
        this.instantParam = instantParam;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setReferrerData(String referrerData) {
        this.referrerData = referrerData;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
