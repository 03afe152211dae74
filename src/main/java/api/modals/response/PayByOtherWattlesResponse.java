/*
 * Maps the JSON key "otherWalletsInfo" onto one nested otherWalletsInfo object beside the
 * BaseResponse fields.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.otherWalletsInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayByOtherWattlesResponse extends BaseResponse implements Serializable {

    @Expose
    @SerializedName("otherWalletsInfo")
    private otherWalletsInfo otherWalletsInfo;
}
