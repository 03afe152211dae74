/*
 * Carries a storageToken and storageUrl pair, read by Gson from the JSON keys of the same names.
 * Both are Strings, stay null when their key is absent, and are stored without any check of their
 * form.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CloudInfo implements Serializable {

    @SerializedName("storageToken")
    @Expose
    private String storageToken;
    @SerializedName("storageUrl")
    @Expose
    private String storageUrl;

    public String getStorageToken() {
        return storageToken;
    }

    public String getStorageUrl() {
        return storageUrl;
    }

    public void setStorageToken(String storageToken) {
        this.storageToken = storageToken;
    }

    public void setStorageUrl(String storageUrl) {
        this.storageUrl = storageUrl;
    }

}
