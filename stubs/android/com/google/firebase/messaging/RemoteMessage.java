// Stand-in for Firebase Cloud Messaging's RemoteMessage: a received message's data, notification and sent time.
package com.google.firebase.messaging;

import android.net.Uri;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;
    private final long sentTime;

    private RemoteMessage(Map<String, String> data, Notification notification, long sentTime) {
        this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data));
        this.notification = notification;
        this.sentTime = sentTime;
    }

    public Map<String, String> getData() { return data; }

    public Notification getNotification() { return notification; }

    public long getSentTime() { return sentTime; }

    public static class Notification {
        private final String title, body;
        private final Uri imageUrl;

        public Notification(String title, String body, Uri imageUrl) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
        }

        public String getTitle() { return title; }

        public String getBody() { return body; }

        public Uri getImageUrl() { return imageUrl; }
    }

    public static class Builder {
        private final Map<String, String> data = new LinkedHashMap<>();
        private Notification notification;

        public Builder(String to) {}

        public Builder addData(String key, String value) { data.put(key, value); return this; }

        public Builder setNotification(Notification n) { notification = n; return this; }

        public RemoteMessage build() { return new RemoteMessage(data, notification, System.currentTimeMillis()); }
    }
}
