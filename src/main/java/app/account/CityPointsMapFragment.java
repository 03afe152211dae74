/*
 * Full-screen dialog for one city that loads up to 50 points from the Firestore "locations"
 * collection, matching the static cityName and one fixed category value, and shows them beside a
 * map. onCreateView asks the nested SupportMapFragment for its map asynchronously and starts the
 * query, whose result goes to FirestoreResultListener with this fragment. onMapReady keeps the map
 * and builds a 5-second, high-accuracy location request. Once location permission is granted under
 * request code 1, updates go to a ValueHolder callback and the my-location layer is turned on.
 * onDestroyView removes that callback so updates stop when the view goes.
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

public class CityPointsMapFragment extends DialogFragment implements OnMapReadyCallback, PointClickListener {

    public TextView  titleView;
    public ImageView finishButton;
    public ProgressBar progressBar;
    public FirebaseFirestore firestore;
    public RecyclerView pointsList;
    public RecyclerView citiesList;

    public GoogleMap mapController;

    public LinearLayout mapContainer;

    /**
     * Static and written by CitiesDialogFragment just before this dialog is shown; it fills the
     * title and filters the query.
     */
    public static String cityName;


    public FusedLocationProviderClient locationProvider;
    public LocationRequest locationRequest;
    /**
     * Kept so the same callback object can be removed later; null means no updates are registered.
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
        finishButton.setOnClickListener(new ExitClickListener(0));
        filter.setOnClickListener(new ExitClickListener(1));



        titleView.setVisibility(View.VISIBLE);
        titleView.setText(cityName);

        // Two equality filters on city and category, capped at 50 documents; a city with more
        // matches shows only 50 of them.
        firestore.collection("locations").whereEqualTo("city",cityName) .whereEqualTo("category","وكلاء صرافين")
                .limit(50)
                .get()
                .addOnCompleteListener(new FirestoreResultListener(23, this));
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
        // Removing updates here stops location callbacks from reaching a fragment whose views are
        // gone; clearing the field stops a second removal.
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
            // The result arrays are empty when the permission request is interrupted, so the
            // length check comes before reading index 0.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The permission is checked again right before requestLocationUpdates and
                // setMyLocationEnabled, which both require it.
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    // Any earlier callback is removed first, so a repeated grant does not leave
                    // two callbacks registered.
                    if (locationCallback != null) {
                        locationProvider.removeLocationUpdates(locationCallback);
                    }
                    locationCallback = new ValueHolder(0, this);
                    locationProvider.requestLocationUpdates(locationRequest,
                            locationCallback, Looper.myLooper());
                    // Uses the map kept by onMapReady.
                    mapController.setMyLocationEnabled(true);
                }
            } else {
                // A denial only shows a toast; nothing asks for the permission again.
                Toast.makeText(getContext(), "Please grant permission!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap controller) {

        mapController = controller;

        // Updates are requested every 5000 ms, and the fastest interval is also 5000 ms, so they
        // should not come more often than that.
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

        // Both values must be strictly positive: a point at 15.3, 44.2 is shown, but a point at
        // 0.0, 0.0 (or any negative latitude or longitude) only gets the toast.
        if (latitude > 0 && longitude > 0) {
            // Valid coordinates
            titleView.setText("");
            // Shows the map and the points list and hides the cities list, so the same layout now
            // shows the map view.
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

            // The zoom controls are turned on only after the first valid point is shown.
            mapController.getUiSettings().setZoomControlsEnabled(true);


        } else {
            // Invalid coordinates
            Toast.makeText(getContext(), "لم يتم إضافة موقع النقطة", Toast.LENGTH_SHORT).show();
        }
    }
}
