// Stand-in for Firebase Firestore's CollectionReference: reads a collection from assets/firestore.json; added documents stay in memory.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) { super(firestore, path); }

    public Task<DocumentReference> add(Object data) {
        try {
            return Tasks.forResult(new DocumentReference(firestore.store(path, BeanMapper.toMap(data))));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
