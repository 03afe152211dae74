// Stand-in for Firebase In-App Messaging's FirebaseInAppMessaging: records and logs the triggered events; no campaign exists to show.
package com.google.firebase.inappmessaging;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public static FirebaseInAppMessaging getInstance() { return INSTANCE; }

    public void triggerEvent(String eventName) {
        events.add(eventName);
        Log.i("FirebaseInAppMessaging", "event " + eventName);
    }

    public List<String> getTriggeredEvents() { return new ArrayList<>(events); }
}
