// Stand-in for Firebase Analytics' FirebaseAnalytics: logs each event with its parameters and keeps them in memory.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final List<Bundle> events = Collections.synchronizedList(new ArrayList<>());

    public static final class Event {
        public static final String PURCHASE = "purchase";
        private Event() {}
    }

    public static final class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String ITEM_CATEGORY = "item_category";
        public static final String ITEM_VARIANT = "item_variant";
        public static final String ITEM_BRAND = "item_brand";
        public static final String PRICE = "price";
        public static final String CURRENCY = "currency";
        private Param() {}
    }

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("event_name", name);
        events.add(event);
        Log.i("FirebaseAnalytics", "event " + name + " " + event);
    }

    public List<Bundle> getLoggedEvents() { return new ArrayList<>(events); }
}
