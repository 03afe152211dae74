package app.mapfilter;

import androidx.lifecycle.c0_2;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Holds the three Firestore collections and the observable holders that listeners fill and
 * fragments observe.
 */
public final class FirestoreRepository {

    public final CollectionReference citiesCollection;
    public final CollectionReference streetsCollection;
    public final CollectionReference locationsCollection;
    /**
     * These holders outlive any one query; each new result replaces the previous one for all
     * observers.
     */
    public final c0_2 citiesData = new c0_2();
    public final c0_2 streetsData = new c0_2();
    public final c0_2 pointsData = new c0_2();

    public FirestoreRepository() {
        FirebaseFirestore instance = FirebaseFirestore.getInstance();
        citiesCollection = instance.collection("cities");
        streetsCollection = instance.collection("streets");
        locationsCollection = instance.collection("locations");


    }


}
