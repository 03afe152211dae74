/*
 * Receives the completion of Firestore queries and copies the documents into the repository's
 * LiveData, choosing the target by kind. Kind 0 maps documents to Cities for citiesData. Any other
 * kind maps them to Point, attaching each document's nested position.geopoint, and publishes them
 * to pointsData. MapViewModel.loadFilteredPoints registers it with kind 2. A failed task leaves
 * the LiveData untouched.
 */
package app.mapfilter;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.lormetia.sms.modal.Cities;
import com.lormetia.sms.modal.Point;

import java.util.ArrayList;
import java.util.List;

public final class DataLoadListener implements OnCompleteListener, OnFailureListener {



    public final FirestoreRepository repository;
    /**
     * 0 for cities and any other value for points. Kind 2 matches its own case, and every other
     * non-zero value falls to default; the two give the same result apart from a log line.
     */
    public final int kind;



    @Override
    public void onComplete(Task task) {
        switch (kind){
            case 0 :
                // setValue is only legal on the main thread, and Play services runs listeners
                // added without an executor there.
                if (task.isSuccessful()) {
                    List<Cities> citiesList = new ArrayList<>();
                    // An empty cities result skips setValue, so observers keep the previous list.
                    // The points cases below publish an empty list instead.
                    if (((QuerySnapshot) task.getResult()).getDocuments().size() > 0) {
                        // The listener is raw-typed, so getResult returns Object and needs the
                        // cast to QuerySnapshot.
                        for (QueryDocumentSnapshot documentSnapshot : (QuerySnapshot) task.getResult()) {
                            citiesList.add(documentSnapshot.toObject(Cities.class));
                        }
                        repository.citiesData.setValue(citiesList);
                    }
                }
            break;
            default :
            if (task.isSuccessful()) {
                List<Point> pointsList = new ArrayList<>();

                if (((QuerySnapshot) task.getResult()).getDocuments().size() > 0){
                    for (QueryDocumentSnapshot documentSnapshot : (QuerySnapshot) task.getResult()) {

                        // Read by a dotted path into the position map. A document without that
                        // field yields null, and that null is set on the point.
                        GeoPoint geopoint = documentSnapshot.getGeoPoint("position.geopoint");
                        Point point = documentSnapshot.toObject(Point.class);
                        point.setGeoPoint(geopoint);
                        pointsList.add(point);
                    }

                }

                repository.pointsData.setValue(pointsList);

            }
            break;
            case 2 :

                if (task.isSuccessful()) {
                    List<Point> pointsList = new ArrayList<>();

                    if (((QuerySnapshot) task.getResult()).getDocuments().size() > 0) {
                        Log.d("size point", "" + ((QuerySnapshot) task.getResult()).getDocuments().size());
                        for (QueryDocumentSnapshot documentSnapshot : (QuerySnapshot) task.getResult()) {
                            GeoPoint geopoint = documentSnapshot.getGeoPoint("position.geopoint");
                            Point point = documentSnapshot.toObject(Point.class);
                            point.setGeoPoint(geopoint);
                            pointsList.add(point);
                        }
                    }

                    // Published even when empty, so observers such as ListObserver can show their
                    // no-data toast.
                    repository.pointsData.setValue(pointsList);

                }

                break;
        }
    }



    @Override
    public void onFailure(Exception e) {

    }

    public DataLoadListener(FirestoreRepository repository, int kind) {
        this.kind = kind;


        this.repository = repository;
    }
}
