/*
 * Full-screen dialog for one street that loads up to 50 points from the Firestore "locations"
 * collection, matching the static cityName and street, and shows them beside a map. onCreateView
 * asks the nested SupportMapFragment for its map asynchronously and starts the query, whose result
 * goes to FirestoreResultListener with this fragment. onMapReady keeps the map and builds a
 * 5-second, high-accuracy location request. After location permission is granted under request
 * code 1, updates go to a ValueHolder callback and the my-location layer is enabled. onDestroyView
 * removes that callback when the view is torn down.
 */
package app.account;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PointClickListener;
import app.db.FirestoreResultListener;
import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.GeoPoint;
import com.lormetia.sms.R;
import com.lormetia.sms.modal.Point;

import androidx.core.app.ActivityCompat;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.OnMapReadyCallback;

public class StreetPointsMapFragment extends DialogFragment implements OnMapReadyCallback, PointClickListener {

    public TextView  titleView;
    public ImageView finishButton;
    public ProgressBar progressBar;
    public FirebaseFirestore firestore;
    public RecyclerView pointsList;
    public RecyclerView citiesList;

    public GoogleMap mapController;

    public LinearLayout mapContainer;

    /**
     * Both static fields are written by StreetsDialogFragment.onStreetClicked before this dialog
     * is shown; the title shows the street, and the query filters on both fields.
     */
    public static String cityName;
    public static String street;


    public FusedLocationProviderClient locationProvider;
    public LocationRequest locationRequest;
    /**
     * Holds the registered update callback so onDestroyView can remove it; null when nothing is
     * registered.
     */
    private ValueHolder locationCallback;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.cities_streets_dialog, container, false);


        locationProvider = new FusedLocationProviderClient(getContext());
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);

        mapContainer = view.findViewById(R.id.mapLinear);
        pointsList = view.findViewById(R.id.rvPoint);
        citiesList=view.findViewById(R.id.rvcities);

        firestore=FirebaseFirestore.getInstance();

        titleView = view.findViewById(R.id.title);
        progressBar = view.findViewById(R.id.progressBar4);
        finishButton = view.findViewById(R.id.finish);
        ImageButton filter = view.findViewById(R.id.filter);
        // Action 0 only dismisses this dialog; action 1 dismisses the grandparent cities dialog,
        // which also removes this one and the streets dialog, and then reopens the map screen's
        // filter sheet.
        finishButton.setOnClickListener(new PointsDialogClickListener(this,0));
        filter.setOnClickListener(new PointsDialogClickListener(this,1));



        titleView.setVisibility(View.VISIBLE);
        titleView.setText(street);

        // Equality on both city and street, capped at 50 documents, so a street with more points
        // shows only the first 50 returned.
        firestore.collection("locations").whereEqualTo("city",cityName) .whereEqualTo("street",street)
                .limit(50)
                .get()
                .addOnCompleteListener(new FirestoreResultListener(25, this));
        progressBar.setVisibility(View.VISIBLE);



        return view;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Stops location updates before the view goes away and clears the field so the removal is
        // not repeated.
        if (locationCallback != null) {
            locationProvider.removeLocationUpdates(locationCallback);
            locationCallback = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An interrupted request delivers empty result arrays, so the length is checked before
            // index 0 is read.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    // A new ValueHolder with mode 1 is registered on the current thread's looper;
                    // updates then arrive on that thread.
                    locationCallback = new ValueHolder(1, this);
                    locationProvider.requestLocationUpdates(locationRequest,
                            locationCallback, Looper.myLooper());
                    // Depends on mapController having been set by onMapReady.
                    mapController.setMyLocationEnabled(true);
                }
            } else {
                Toast.makeText(getContext(), "Please grant permission!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap controller) {

        mapController = controller;

        // Interval and fastest interval are both 5000 ms, so updates come at most every five
        // seconds, with high-accuracy priority.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(5000);
        // high accuracy priority
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    }


    @Override
    public void onPointClick(Point point) {
        Log.d("point", point.getName() + "");
        // Check if latitude and longitude are valid
        double latitude = point.getGeoPoint().getLatitude();
        double longitude = point.getGeoPoint().getLongitude();

        // Both coordinates must be greater than zero: 15.3, 44.2 moves the map, while 0.0 or any
        // negative value shows only the toast.
        if (latitude > 0 && longitude > 0) {
            // Valid coordinates
            titleView.setText("");
            // Switches the shared layout to its map view: map and points list visible, cities list
            // hidden.
            mapContainer.setVisibility(View.VISIBLE);
            citiesList.setVisibility(View.GONE);
            pointsList.setVisibility(View.VISIBLE);

            // Create a LatLng object using the valid coordinates
            GeoPoint geoPoint = point.getGeoPoint();
            LatLng latLng = new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude());

            // Specify the desired zoom level
            float zoomLevel = 20.0f;

            // Move the map camera to the point at the zoom level
            mapController.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));

            // Zoom controls become visible only once a point with valid coordinates has been
            // shown.
            mapController.getUiSettings().setZoomControlsEnabled(true);


        } else {
            // Invalid coordinates
            Toast.makeText(getContext(), "لم يتم إضافة موقع النقطة", Toast.LENGTH_SHORT).show();
        }
    }

}
