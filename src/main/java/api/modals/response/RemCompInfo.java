/*
 * Holds one remittance configuration entry that Gson reads from JSON. Each field is bound to a
 * JSON key by @SerializedName and marked @Expose, so a Gson instance that skips unannotated fields
 * still reads and writes it. Gson fills the object by reflection, or the setters do, and the
 * getters read it back; no accessor checks or changes a value. It implements Serializable so it
 * can travel whole inside RemConfigResponse's list.
 */
package api.modals.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RemCompInfo implements Serializable {

    /**
     * Primitive fields like this one stay 0 when the JSON lacks the key, so a missing id cannot be
     * told apart from an id of 0.
     */
    @SerializedName("compId")
    @Expose
    private int compId;
    @SerializedName("compName")
    @Expose
    private String compName;
    @SerializedName("compDesc")
    @Expose
    private String compDesc;
    @SerializedName("compImg")
    @Expose
    private String compImg;
    @SerializedName("providerSend")
    @Expose
    private String providerSend;
    @SerializedName("providerCollect")
    @Expose
    private String providerCollect;
    /**
     * The JSON key here is capitalised as "IsSend", while the next field uses "isCollect". Gson
     * matches keys by exact case, so a payload must use these spellings or the booleans stay
     * false.
     */
    @SerializedName("IsSend")
    @Expose
    private boolean isSend;
    @SerializedName("isCollect")
    @Expose
    private boolean isCollect;
    @SerializedName("expressLength")
    @Expose
    private int expressLength;
    @SerializedName("expressStart")
    @Expose
    private String expressStart;
    @SerializedName("remType")
    @Expose
    private String remType;
    @SerializedName("orderInList")
    @Expose
    private int orderInList;
    @SerializedName("providerSendCompNo")
    @Expose
    private String providerSendCompNo;

    public String getCompDesc() {
        return compDesc;
    }

    public int getCompId() {
        return compId;
    }

    public String getCompImg() {
        return compImg;
    }

    public String getCompName() {
        return compName;
    }

    public int getExpressLength() {
        return expressLength;
    }

    public String getExpressStart() {
        return expressStart;
    }

    public int getOrderInList() {
        return orderInList;
    }

    public String getProviderCollect() {
        return providerCollect;
    }

    public String getProviderSend() {
        return providerSend;
    }

    public String getProviderSendCompNo() {
        return providerSendCompNo;
    }

    public String getRemType() {
        return remType;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public boolean isSend() {
        return isSend;
    }

    /**
     * Setter names drop the "is" prefix of the field: setCollect writes isCollect, and setSend
     * below writes isSend.
     */
    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setCompDesc(String compDesc) {
        this.compDesc = compDesc;
    }

    public void setCompId(int compId) {
        this.compId = compId;
    }

    public void setCompImg(String compImg) {
        this.compImg = compImg;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public void setExpressLength(int expressLength) {
        this.expressLength = expressLength;
    }

    public void setExpressStart(String expressStart) {
        this.expressStart = expressStart;
    }

    public void setOrderInList(int orderInList) {
        this.orderInList = orderInList;
    }

    public void setProviderCollect(String providerCollect) {
        this.providerCollect = providerCollect;
    }

    public void setProviderSend(String providerSend) {
        this.providerSend = providerSend;
    }

    public void setProviderSendCompNo(String providerSendCompNo) {
        this.providerSendCompNo = providerSendCompNo;
    }

    public void setRemType(String remType) {
        this.remType = remType;
    }

    public void setSend(boolean send) {
        isSend = send;
    }
}
