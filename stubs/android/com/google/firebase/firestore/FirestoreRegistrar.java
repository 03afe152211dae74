// Stand-in for Firebase's com.google.firebase.firestore.FirestoreRegistrar (not served by a public
// registry): provides the Firestore instance.
package com.google.firebase.firestore;

import com.google.firebase.components.ComponentContainer;

public final class FirestoreRegistrar {
    public static FirebaseFirestore createFirestore(ComponentContainer container) {
        return FirebaseFirestore.getInstance();
    }
}
