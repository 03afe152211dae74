/*
 * Wraps one otherWalletInfo object under the JSON key otherWalletInfo. The field and its type
 * share that name, and in type positions the name resolves to the imported class.
 */
package api.modals.request;

import api.modals.BaseRequest;
import api.modals.otherWalletInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayByOtherWattlesRequest extends BaseRequest {


    @SerializedName("otherWalletInfo")
    @Expose
    private otherWalletInfo otherWalletInfo;

    public otherWalletInfo getOtherWalletInfo() {
        return otherWalletInfo;
    }

    public void setOtherWalletInfo(otherWalletInfo otherWalletInfo) {
        this.otherWalletInfo = otherWalletInfo;
    }
}
