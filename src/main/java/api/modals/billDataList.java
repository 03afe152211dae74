package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One key and value pair of the bill data that PayExternalBillRequest ("billDataList"),
 * PayWelvitoRequest and ServiceInquiryRequest ("fieldlist") send, such as "SubscriberNO" or
 * "RegionID" with the typed value.
 */
public class billDataList implements Serializable {
    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("value")
    private String value;

    public billDataList() {
    }

    public billDataList(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
