/*
 * Plain holder for one contact entry: name, phone, an in-memory Bitmap photo or a photo URL, a
 * type, an operator value and a contact id. The full constructor sets everything except urlPhoto,
 * which only setUrlPhoto assigns. The no-arg constructor leaves every field null or zero.
 */
package com.lormetia.sms.modal;

import android.graphics.Bitmap;

public class Contact {
    private long contactId;
    private String name;
    private int Operator;
    private String phone;
    /**
     * Keeps the decoded Bitmap itself, so every photo's pixels stay in memory for as long as the
     * Contact is referenced.
     */
    private Bitmap photo;
    private int type;
    private String urlPhoto;

    public Contact() {
    }

    /**
     * Arguments come in a different order from the fields: type comes before Operator and
     * contactId is last. Swapping the two int arguments still compiles.
     */
    public Contact(String name, String phone, Bitmap photo, int type, int Operator, long contactId) {
        this.name = name;
        this.phone = phone;
        this.photo = photo;
        this.type = type;
        this.Operator = Operator;
        this.contactId = contactId;
    }

    public long getContactId() {
        return this.contactId;
    }

    public String getName() {
        return this.name;
    }

    public int getOperator() {
        return this.Operator;
    }

    public String getPhone() {
        return this.phone;
    }

    public Bitmap getPhoto() {
        return this.photo;
    }

    public int getType() {
        return this.type;
    }

    public String getUrlPhoto() {
        return this.urlPhoto;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperator(int Operator) {
        this.Operator = Operator;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(Bitmap photo) {
        this.photo = photo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrlPhoto(String urlPhoto) {
        this.urlPhoto = urlPhoto;
    }
}
