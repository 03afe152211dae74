/*
 * Gson model for a reply whose systemInfo array is read into SystemInfo entries beside the
 * BaseResponse part.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.SystemInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetExtListNamesResponse extends BaseResponse implements Serializable {

    /**
     * The key is the singular systemInfo though it holds an array; null when the key is absent.
     */
    @Expose
    @SerializedName("systemInfo")
    private ArrayList<SystemInfo> systemInfos;

    public GetExtListNamesResponse() {
    }

    public ArrayList<SystemInfo> getSystemInfos() {
        return systemInfos;
    }

    public void setSystemInfos(ArrayList<SystemInfo> systemInfos) {
        this.systemInfos = systemInfos;
    }
}
