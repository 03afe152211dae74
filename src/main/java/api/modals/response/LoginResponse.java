/*
 * Collects the values a login reply supplies: a token, an external session id, an expiry value, a
 * cut type, a rate, a type string, a MainRecruiter and a Version object, each filled from its own
 * JSON key. Nested objects are built by the same JSON mapping and stay null when their keys are
 * absent.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.MainRecruiter;
import api.modals.Version;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginResponse extends BaseResponse implements Serializable {
    /**
     * Numeric fields such as this one fall back to 0 when their key is missing from the payload.
     */
    @Expose
    @SerializedName("ExpireIn")
    private int ExpireIn;

    @Expose
    @SerializedName("externalSessionId")
    private String externalSessionId;

    @Expose
    @SerializedName("cutType")
    private int cutType;

    @Expose
    @SerializedName("mainRecruiter")
    private MainRecruiter mainRecruiter;

    /**
     * Filled from the key "HRateUSD", although the field and its accessors are named rate.
     */
    @Expose
    @SerializedName("HRateUSD")
    private double rate;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * The JSON key is the capitalised "Token" while the field is lower case; the key must match
     * exactly for the field to fill.
     */
    @Expose
    @SerializedName("Token")
    private String token;

    @Expose
    @SerializedName("version")
    private Version version;

    public int getCutType() {
        return cutType;
    }

    public int getExpireIn() {
        return ExpireIn;
    }

    public String getExternalSessionId() {
        return externalSessionId;
    }

    public MainRecruiter getMainRecruiter() {
        return mainRecruiter;
    }

    public double getRate() {
        return rate;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public Version getVersion() {
        return version;
    }

    public void setCutType(int cutType) {
        this.cutType = cutType;
    }

    public void setExpireIn(int expireIn) {
        ExpireIn = expireIn;
    }

    public void setExternalSessionId(String externalSessionId) {
        this.externalSessionId = externalSessionId;
    }

    public void setMainRecruiter(MainRecruiter mainRecruiter) {
        this.mainRecruiter = mainRecruiter;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(Version version) {
        this.version = version;
    }
}
