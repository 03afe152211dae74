package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Target of a top-up, nested in ThridTransferRequest under "Beneficiary": an identifier of the
 * given type, such as a phone number with type "MSISDN". The keys follow the capitalised keys of
 * that request ("Identifier", "Type").
 */
public class Beneficiary implements Serializable {
    @Expose
    @SerializedName("Identifier")
    private String identifier;
    @Expose
    @SerializedName("Type")
    private String type;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setType(String type) {
        this.type = type;
    }
}
