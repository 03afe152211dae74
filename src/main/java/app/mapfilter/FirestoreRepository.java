/*
 * Holds references to the cities, streets and locations collections of the default Firestore
 * instance, together with three raw LiveData holders. DataLoadListener sets citiesData and
 * pointsData. streetsData is the holder that MapViewModel.loadStreetsByCity returns. Fragments
 * reach a single instance through the activity-scoped MapViewModel.
 */
package app.mapfilter;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

public final class FirestoreRepository {

    public final CollectionReference citiesCollection;
    public final CollectionReference streetsCollection;
    public final CollectionReference locationsCollection;
    public final MutableLiveData citiesData = new MutableLiveData();
    public final MutableLiveData streetsData = new MutableLiveData();
    public final MutableLiveData pointsData = new MutableLiveData();

    public FirestoreRepository() {
        FirebaseFirestore instance = FirebaseFirestore.getInstance();
        citiesCollection = instance.collection("cities");
        streetsCollection = instance.collection("streets");
        locationsCollection = instance.collection("locations");


    }


}
