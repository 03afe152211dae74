package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One row of a service inquiry result (ServiceInquiryResponse, key "ServicesResponseList"): a
 * display name, the machine key (such as "dueAmount" or "expiryDate") and its value as text.
 */
public class InquiryFiled implements Serializable {
    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Null when the key is absent; date keys carry yyyyMMddHHmmss text.
     */
    @Expose
    @SerializedName("value")
    private String value;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
