// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingRegistrar (not served by a
// public registry): provides the messaging instance.
package com.google.firebase.messaging;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseMessagingRegistrar {
    public static FirebaseMessaging createMessaging(ComponentContainer container) {
        return FirebaseMessaging.getInstance();
    }
}
