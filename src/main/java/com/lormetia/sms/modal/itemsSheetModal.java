package com.lormetia.sms.modal;

/**
 * Holds one item for a sheet list: a title, a description and an int icon resource id. The
 * constructor sets all three together, and setters can change each one afterward.
 */
public class itemsSheetModal {
    private String description;
    /**
     * Stored as given with no check that the id names an existing resource; 0 is kept like any
     * other value.
     */
    private int iconResourcesId;
    private String title;

    public itemsSheetModal(String title, String description, int iconResourcesId) {
        this.title = title;
        this.description = description;
        this.iconResourcesId = iconResourcesId;
    }

    public String getDescription() {
        return this.description;
    }

    public int getIconResourcesId() {
        return this.iconResourcesId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconResourcesId(int iconResourcesId) {
        this.iconResourcesId = iconResourcesId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
