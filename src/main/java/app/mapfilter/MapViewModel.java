/*
 * Activity-scoped state shared by the map screens: status and title LiveData plus one
 * FirestoreRepository. Its two loaders start Firestore queries and return at once, and the results
 * reach LiveData through completion listeners.
 */
package app.mapfilter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import java.util.Arrays;

public final class MapViewModel extends ViewModel {

    /**
     * Receives 2 from ListObserver after a streets list is shown.
     */
    public final MutableLiveData cityStatus = new  MutableLiveData();

    public final MutableLiveData selectedTitle = new  MutableLiveData();
    /**
     * A value of 1 opens the loading dialog in CityStreetDialogFragment and other values close it.
     * ListObserver posts 2 after points are shown.
     */
    public final MutableLiveData streetStatus = new  MutableLiveData();

    public final FirestoreRepository repository = new FirestoreRepository();

    public MapViewModel () {
        new MutableLiveData();
        new MutableLiveData();
        FirebaseFirestore instance = FirebaseFirestore.getInstance();


    }

    /**
     * Returns the shared streetsData holder immediately, before the query completes, and callers
     * observe it. For cityId 3 the query matches streets whose city_id is 3 or 0, ordered by id.
     */
    public MutableLiveData loadStreetsByCity(int cityId) {
        repository.streetsCollection.orderBy("id", Query.Direction.ASCENDING)
                .whereIn("city_id", Arrays.asList(cityId, 0)).get()
                .addOnCompleteListener(new com.google.firebase.inappmessaging.a_2(0, repository));
        return repository.streetsData;
    }


    public void loadFilteredPoints(FilterCriteria filter) {

        String street = filter.street;
        Query query = repository.locationsCollection;
        // "الكل" selects every street of the city
        Query filtered = street != null && !street.equals("الكل")
                ? query.whereEqualTo("city", filter.city).whereEqualTo("street", filter.street)
                : query.whereEqualTo("city", filter.city);
        // At most 250 matching points are fetched, and DataLoadListener with kind 2 publishes them
        // to pointsData. For example, a filter with a null street queries by city and category
        // only.
        filtered.whereEqualTo("category", filter.category).limit(250L).get()
                .addOnCompleteListener(new DataLoadListener(repository, 2));

    }
}
