/*
 * Serializable Gson model of one category: a numeric id, a name and a list of MainCardRequest
 * entries, read from the JSON keys TypeCategoryId, CategoryName and MinLists.
 */
package com.lormetia.sms.modal;

import api.modals.request.MainCardRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CardMainList implements Serializable {
    @SerializedName("TypeCategoryId")
    @Expose
    private int id;
    /**
     * Holds the same list object that Gson built or that was passed to setList, and getList
     * returns it directly. It stays null when the JSON has no MinLists key, so callers must check
     * it before iterating.
     */
    @SerializedName("MinLists")
    @Expose
    private ArrayList<MainCardRequest> list;
    @SerializedName("CategoryName")
    @Expose
    private String name;

    public int getId() {
        return this.id;
    }

    public ArrayList<MainCardRequest> getList() {
        return this.list;
    }

    public String getName() {
        return this.name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setList(ArrayList<MainCardRequest> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }
}
