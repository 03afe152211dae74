/*
 * Builds the PIN change body: old and new PIN, MISIDN, LastUpdate and externalSessionId, on top of
 * BaseRequest.
 */
package api.modals.request;

import api.modals.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePinRequest extends BaseRequest {
    /**
     * Primitive long, so an unset LastUpdate goes out as 0.
     */
    @Expose
    @SerializedName("LastUpdate")
    private long LastUpdate;
    /**
     * Both the key and the field are spelled MISIDN, unlike MSISDN in CreateActorRequest, so the
     * two must not be unified without changing the wire key.
     */
    @Expose
    @SerializedName("MISIDN")
    private String MISIDN;
    /**
     * Both PINs are Strings, which keeps leading zeros: "0123" stays four characters, where a
     * number would become 123.
     */
    @Expose
    @SerializedName("NewPin")
    private String NewPin;
    @Expose
    @SerializedName("OldPin")
    private String OldPin;
    @Expose
    @SerializedName("externalSessionId")
    private String externalSessionId;

    public String getExternalSessionId() {
        return externalSessionId;
    }

    public long getLastUpdate() {
        return LastUpdate;
    }

    public String getMISIDN() {
        return MISIDN;
    }

    public String getNewPin() {
        return NewPin;
    }

    public String getOldPin() {
        return OldPin;
    }

    public void setExternalSessionId(String externalSessionId) {
        this.externalSessionId = externalSessionId;
    }

    public void setLastUpdate(long lastUpdate) {
        LastUpdate = lastUpdate;
    }

    public void setMISIDN(String misidn) {
        MISIDN = misidn;
    }

    public void setNewPin(String newPin) {
        NewPin = newPin;
    }

    public void setOldPin(String oldPin) {
        OldPin = oldPin;
    }
}
