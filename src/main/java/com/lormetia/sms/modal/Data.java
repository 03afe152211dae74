/*
 * Record of a device check: a DeviceInfo, a phone number, a time string and boolean results named
 * for debugging, emulator, monkey, root, taint-tracking, USB and store-install checks. It has only
 * the implicit no-arg constructor, so it is filled field by field through setters and read back
 * through getters. Every flag is false until it is set.
 */
package com.lormetia.sms.modal;

import api.modals.DeviceInfo;

import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * Lets Firestore map a document that has properties this class lacks by ignoring them instead of
 * warning.
 */
@IgnoreExtraProperties
public class Data {
    private DeviceInfo deviceInfo;
    private boolean installFromStore;
    /**
     * isDeb and isDebugged are separate fields with separate accessors; setting one does not
     * change the other.
     */
    private boolean isDeb;
    private boolean isDebugged;
    private boolean isEml;
    private boolean isMonkey;
    private boolean isRooted;
    private boolean isTaintTracking;
    private boolean isUSB;
    /**
     * Stored exactly as given; no format check or normalization happens here.
     */
    private String phone;
    /**
     * Kept as a String, so no parsing, ordering or time-zone handling happens in this class.
     */
    private String time;

    public DeviceInfo getDeviceInfo() {
        return this.deviceInfo;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getTime() {
        return this.time;
    }

    public boolean isDeb() {
        return this.isDeb;
    }

    public boolean isDebugged() {
        return this.isDebugged;
    }

    public boolean isEml() {
        return this.isEml;
    }

    public boolean isInstallFromStore() {
        return this.installFromStore;
    }

    public boolean isMonkey() {
        return this.isMonkey;
    }

    public boolean isRooted() {
        return this.isRooted;
    }

    public boolean isTaintTracking() {
        return this.isTaintTracking;
    }

    public boolean isUSB() {
        return this.isUSB;
    }

    public void setDeb(boolean deb) {
        this.isDeb = deb;
    }

    public void setDebugged(boolean debugged) {
        this.isDebugged = debugged;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setEml(boolean eml) {
        this.isEml = eml;
    }

    public void setInstallFromStore(boolean installFromStore) {
        this.installFromStore = installFromStore;
    }

    public void setMonkey(boolean monkey) {
        this.isMonkey = monkey;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRooted(boolean rooted) {
        this.isRooted = rooted;
    }

    public void setTaintTracking(boolean taintTracking) {
        this.isTaintTracking = taintTracking;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUSB(boolean USB) {
        this.isUSB = USB;
    }
}
