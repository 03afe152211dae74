// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: a random token made once per install run and the
// subscribed topics, kept in memory; no message server is reached.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());
    private String token;

    public static FirebaseMessaging getInstance() { return INSTANCE; }

    public synchronized Task<String> getToken() {
        if (token == null) {
            byte[] b = new byte[32];
            new SecureRandom().nextBytes(b);
            token = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        }
        return Tasks.forResult(token);
    }

    public Task<Void> subscribeToTopic(String topic) {
        if (topic == null || !topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        topics.add(topic);
        return Tasks.forResult(null);
    }

    public Set<String> getSubscribedTopics() { return Set.copyOf(topics); }
}
