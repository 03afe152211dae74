// Stand-in for Firebase Firestore's DocumentSnapshot: one document read from assets/firestore.json, mapped to model classes by their setters or fields.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public Object get(String field) {
        Object v = data;
        for (String part : field.split("\\.")) {
            if (!(v instanceof Map<?, ?> m)) return null;
            v = m.get(part);
        }
        return v;
    }

    public GeoPoint getGeoPoint(String field) {
        Object v = get(field);
        if (v == null || v instanceof GeoPoint) return (GeoPoint) v;
        throw new RuntimeException("Field '" + field + "' is not a GeoPoint");
    }

    public <T> T toObject(Class<T> type) { return BeanMapper.toBean(data, type); }
}
