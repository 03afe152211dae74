package com.lormetia.sms.modal;

/**
 * A favourite entry shown by its name.
 */
public class Favorite {
    private String name;

    public String getName() {
        return name;
    }
}
