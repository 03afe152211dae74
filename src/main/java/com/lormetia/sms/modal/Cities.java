package com.lormetia.sms.modal;

/**
 * A document of the "cities" collection.
 */
public class Cities {
    private int id;
    private String name;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }
}
