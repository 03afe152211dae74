package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One choice of a list field of a service form (FieldService, key "CatList"). The id is what is
 * sent, the name what is shown, and a non-zero amount becomes the due amount.
 */
public class Option implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Text such as "0.00"; callers compare it as a String.
     */
    @Expose
    @SerializedName("amount")
    private String amount;

    public String getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
