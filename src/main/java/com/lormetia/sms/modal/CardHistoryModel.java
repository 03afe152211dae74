/*
 * Gson-mapped record that adds a code, a long time value and a URL to the fields inherited from
 * SubCard. Each of the three is read and written through its own getter and setter, with no
 * checks.
 */
package com.lormetia.sms.modal;

import api.modals.SubCard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Code maps to the JSON key "Code" while the other two use lowercase keys. Because of the
 * annotations, renaming a Java field keeps its JSON key.
 */
public class CardHistoryModel extends SubCard {
    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("time")
    @Expose
    private long time;
    @SerializedName("url")
    @Expose
    private String url;

    public String getCode() {
        return this.Code;
    }

    public long getTime() {
        return this.time;
    }

    public String getUrl() {
        return this.url;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
