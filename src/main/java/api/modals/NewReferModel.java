/*
 * Builds a referral report request on top of BaseRequest: codes, a date, device details, a type, a
 * mobile, four timestamps, two flags, a free-form parameter map and referrer data. Gson writes
 * these fields together with those it finds in BaseRequest, since it walks superclass fields too.
 * Each method reads or writes one field; nothing computes or checks a value.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class NewReferModel extends BaseRequest {

    /**
     * String fields left null, such as Code, are omitted from Gson's default output, while the
     * primitive fields are always written, even as 0 or false.
     */
    @Expose
    @SerializedName("Code")
    private String Code;
    @Expose
    @SerializedName("Date")
    private String Date;

    @Expose
    @SerializedName("Model")
    private String Model;
    @Expose
    @SerializedName("Version")
    private String Version;
    /**
     * Written with value = unlike its neighbours, but the effect is the same single key, Device.
     */
    @Expose
    @SerializedName(value = "Device")
    private String Device;
    @Expose
    @SerializedName("Type")
    private int Type;
    @Expose
    @SerializedName("Mobile")
    private String Mobile;

    @Expose
    @SerializedName("InstantParam")
    private boolean InstantParam;
    /**
     * ClickTime, BeginTime, ClickTimeServer and BeginTimeServer are four independent longs; none
     * is derived from another, so each must be set on its own or it is sent as 0.
     */
    @Expose
    @SerializedName(value = "ClickTime")
    private long ClickTime;
    @Expose
    @SerializedName(value = "BeginTime")
    private long BeginTime;
    @Expose
    @SerializedName(value = "ClickTimeServer")
    private long ClickTimeServer;
    @Expose
    @SerializedName(value = "BeginTimeServer")
    private long BeginTimeServer;

    /**
     * Gson writes this map as a JSON object with one string member per entry; the setter keeps the
     * caller's map itself, so later changes to it appear in the next serialization.
     */
    @Expose
    @SerializedName(value = "Params")
    private Map<String, String> Params;

    /**
     * The getter isGPSA and the setter setGPSA treat the is prefix differently, but both touch
     * this one field.
     */
    @Expose
    @SerializedName(value = "isGPSA")
    private boolean isGPSA;

    @Expose
    @SerializedName("referrerData")
    private String referrerData;

    public long getBeginTime() {
        return BeginTime;
    }

    public long getBeginTimeServer() {
        return BeginTimeServer;
    }

    public long getClickTime() {
        return ClickTime;
    }

    public long getClickTimeServer() {
        return ClickTimeServer;
    }

    public String getCode() {
        return Code;
    }

    public String getDate() {
        return Date;
    }

    public String getDevice() {
        return Device;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getModel() {
        return Model;
    }

    public Map<String, String> getParams() {
        return Params;
    }

    public String getReferrerData() {
        return referrerData;
    }

    public int getType() {
        return Type;
    }

    public String getVersion() {
        return Version;
    }

    public boolean isGPSA() {
        return isGPSA;
    }

    public boolean isInstantParam() {
        return InstantParam;
    }

    public void setBeginTime(long beginTime) {
        BeginTime = beginTime;
    }

    public void setBeginTimeServer(long beginTimeServer) {
        BeginTimeServer = beginTimeServer;
    }

    public void setClickTime(long clickTime) {
        ClickTime = clickTime;
    }

    public void setClickTimeServer(long clickTimeServer) {
        ClickTimeServer = clickTimeServer;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setDevice(String device) {
        Device = device;
    }

    public void setGPSA(boolean GPSA) {
        isGPSA = GPSA;
    }

    public void setInstantParam(boolean instantParam) {
        InstantParam = instantParam;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setModel(String model) {
        Model = model;
    }

    public void setParams(Map<String, String> params) {
        Params = params;
    }

    public void setReferrerData(String referrerData) {
        this.referrerData = referrerData;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setVersion(String version) {
        Version = version;
    }
}
