package com.lormetia.sms.modal;

import android.widget.EditText;

/**
 * An input field built at run time from a service description: the view id it was given, the
 * parameter name it is sent under, its type and title, and the value the user entered.
 */
public class FieldData {
    private int id;
    private String name;
    private String title;
    private String value;
    private int type;
    private EditText editText;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }
}
