package com.lormetia.sms.modal;

/**
 * One brand entry of the stored brand list (a zone of the water or electricity bill).
 */
public class BrandData {
    private final int id;
    private final int brandId;
    private final String code;
    private final String name;

    public BrandData(int id, int brandId, String code, String name) {
        this.id = id;
        this.brandId = brandId;
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
