// Stand-in for Firebase Firestore's FirebaseFirestore: the collections come from the app's assets/firestore.json
// (read once), documents added at run time are kept in memory.
package com.google.firebase.firestore;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private final Map<String, Map<String, Map<String, Object>>> collections = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private boolean loaded;

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String path) {
        if (path == null || path.isEmpty()) throw new IllegalArgumentException("collection path is empty");
        return new CollectionReference(this, path);
    }

    synchronized Map<String, Map<String, Object>> documents(String path) {
        load();
        return new LinkedHashMap<>(collections.getOrDefault(path, Map.of()));
    }

    synchronized String store(String path, Map<String, Object> data) {
        load();
        String abc = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(abc.charAt(random.nextInt(abc.length())));
        collections.computeIfAbsent(path, k -> new LinkedHashMap<>()).put(id.toString(), data);
        return id.toString();
    }

    private void load() {
        if (loaded) return;
        loaded = true;
        Context context = application();
        if (context == null) return;
        try (InputStream in = context.getAssets().open("firestore.json")) {
            JSONObject root = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (Iterator<String> c = root.keys(); c.hasNext(); ) {
                String name = c.next();
                JSONObject docs = root.getJSONObject(name);
                Map<String, Map<String, Object>> col = new LinkedHashMap<>();
                for (Iterator<String> d = docs.keys(); d.hasNext(); ) {
                    String id = d.next();
                    @SuppressWarnings("unchecked") Map<String, Object> doc = (Map<String, Object>) value(docs.getJSONObject(id));
                    col.put(id, doc);
                }
                collections.put(name, col);
            }
        } catch (Exception e) {
            Log.w("FirebaseFirestore", "no data read from assets/firestore.json", e);
        }
    }

    private static Object value(Object v) throws JSONException {
        if (v instanceof JSONObject o) {
            if (o.length() == 2 && o.has("latitude") && o.has("longitude")) return new GeoPoint(o.getDouble("latitude"), o.getDouble("longitude"));
            Map<String, Object> m = new LinkedHashMap<>();
            for (Iterator<String> k = o.keys(); k.hasNext(); ) {
                String key = k.next();
                m.put(key, value(o.get(key)));
            }
            return m;
        }
        if (v instanceof JSONArray a) {
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) l.add(value(a.get(i)));
            return l;
        }
        if (v == JSONObject.NULL) return null;
        if (v instanceof Integer i) return i.longValue();
        return v;
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
