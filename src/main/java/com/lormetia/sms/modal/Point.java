package com.lormetia.sms.modal;

import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * A service point of the "locations" collection; its geo point is read from position.geopoint.
 */
@IgnoreExtraProperties
public class Point {
    private int id;
    private String name;
    private String city;
    private String street;
    private String near;
    private String category;
    private GeoPoint geoPoint;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public String getStreet() { return street; }

    public void setStreet(String street) { this.street = street; }

    public String getNear() { return near; }

    public void setNear(String near) { this.near = near; }

    public String getCategory() { return category; }

    public void setCategory(String category) { this.category = category; }

    public GeoPoint getGeoPoint() { return geoPoint; }

    public void setGeoPoint(GeoPoint geoPoint) { this.geoPoint = geoPoint; }
}
