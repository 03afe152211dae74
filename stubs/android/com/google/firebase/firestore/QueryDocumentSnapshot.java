// Stand-in for Firebase Firestore's QueryDocumentSnapshot: a document that a query returned.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String id, Map<String, Object> data) { super(id, data); }
}
