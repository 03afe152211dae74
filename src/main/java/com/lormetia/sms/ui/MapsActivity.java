/*
 * Runs the map screen, where the user picks a point and the map camera jumps to that point's
 * coordinates. onCreate checks Google Play services, builds a high-accuracy location request and
 * asks for the map asynchronously. It also wires the views and click listeners and opens the
 * "filter_location" bottom sheet. The map arrives later in onMapReady, so mapHandle stays null
 * until then, and onPointClick uses it to move the camera. startLocationUpdates checks permissions
 * and providers before it subscribes; permission results and cancelled activity results, both with
 * request code 1, call it again, and onDestroy removes the subscription.
 */
package com.lormetia.sms.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.GeoPoint;
import com.lormetia.sms.R;
import com.lormetia.sms.modal.Point;

import app.adapter.PointClickListener;

import com.google.android.gms.common.GoogleApiAvailability;

import app.db.FirestoreResultListener;

import favorites.BaseSmsActivity;
import favorites.LocationDialogListener;
import favorites.MapsClickListener;

import androidx.core.app.ActivityCompat;

import app.account.OptionsBottomSheet;
import app.account.ValueHolder;

import com.google.android.gms.location.FusedLocationProviderClient;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.OnMapReadyCallback;

import app.util.DialogUtils;

public class MapsActivity extends BaseSmsActivity implements OnMapReadyCallback, PointClickListener {
    public static final int DEFAULT_FLAGS = 0;

    public FirebaseFirestore firestore;
    public LinearLayout mapLinear;
    public RecyclerView cityList;
    public TextView titleView;
    public ImageView finishView;
    public RecyclerView pointsRecycler;
    public CollectionReference pointsCollection;
    public Dialog progressDialog;
    public LocationManager locationManager;
    public FusedLocationProviderClient locationClient;
    public GeoPoint lastGeoPoint;
    /**
     * Set only in onMapReady, so it is null until the map fragment has finished loading.
     */
    public GoogleMap mapHandle;
    public LocationRequest locationRequest;

    public boolean locationRequested = false;
    public ValueHolder locationListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        // Any exception from the availability check is swallowed, so the rest of the screen setup
        // still runs.
        try {
            GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
            int isAvailable = apiAvailability.isGooglePlayServicesAvailable(this);

            // A result of 0 means Play services is usable. A resolvable error shows the library's
            // error dialog with request code 2404; otherwise finish() is called, but onCreate
            // still runs to the end.
            if (isAvailable != 0) {
                if (apiAvailability.isUserResolvableError(isAvailable)) {
                    apiAvailability.getErrorDialog(this, isAvailable, 2404, null).show();
                } else {
                    finish();
                }
            }
        } catch(Exception ignored) {
        }
        locationClient = new FusedLocationProviderClient(this);
        locationManager = (android.location.LocationManager) getSystemService(LOCATION_SERVICE);
        // Initialize Location Request object
        locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Zero for both the interval and the fastest interval asks for fixes as often as the
        // provider can deliver them.
        locationRequest.setInterval(0L);
        locationRequest.setFastestInterval(0L);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map is not available yet at this point; it is delivered later to onMapReady.
        mapFragment.getMapAsync(this);
        mapLinear =  findViewById(R.id.mapLinear);
        pointsRecycler = findViewById(R.id.rvPoint);
        cityList = findViewById(R.id.rvcities);
        firestore = FirebaseFirestore.getInstance();
        titleView = findViewById(R.id.title);
        finishView = findViewById(R.id.finish);
        ImageButton filterButton = findViewById(R.id.filter);
        // The finish and filter buttons share one listener class, told apart by the second
        // argument, 0 or 1.
        finishView.setOnClickListener(new MapsClickListener(this, DEFAULT_FLAGS));
        filterButton.setOnClickListener(new MapsClickListener(this, 1));
        FirestoreResultListener callback = new FirestoreResultListener(29, this);
        // The bottom sheet is shown on every creation of the activity, tagged "filter_location",
        // with a FirestoreResultListener bound to this activity.
        new OptionsBottomSheet(0, callback).show(getSupportFragmentManager(), "filter_location");
        // The same instance is passed to requestLocationUpdates and removeLocationUpdates, so
        // onDestroy can unregister exactly the callback that was registered.
        locationListener = new ValueHolder(3, this);
    }

    /**
     * Asks for location permission when neither fine nor coarse is granted, under request code 1.
     * Otherwise it picks an enabled provider or shows a dialog, then subscribes locationListener
     * and shows a loading dialog. It is re-entered from onRequestPermissionsResult and
     * onActivityResult.
     */
    public final void startLocationUpdates() {
        // 0 is PERMISSION_GRANTED, so the request is made only when both fine and coarse are
        // missing; one granted permission is enough to continue.
        if (ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0
                && ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"}, 1);
        } else {
            String providerName;
            // GPS is preferred over network. The chosen name is only logged and does not change
            // the request.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                providerName = "GPS";
            } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                providerName = "Network";
            } else {
                // With neither provider enabled, the dialog offers OK (listener flag 1) and cancel
                // (flag 0), and the method returns without subscribing.
                new AlertDialog.Builder(this).setTitle(getString(R.string.permission_location))
                        .setMessage(getString(R.string.permission_location_desc))
                        .setPositiveButton(getString(R.string.ok),
                                new LocationDialogListener(this, 1))
                        // Listen to "cancel" button click
                        .setNegativeButton(getString(R.string.cancel), new LocationDialogListener(this, DEFAULT_FLAGS))
                        .create()
                        .show();
                return;
            }
            Log.d("checkProvider", providerName);
            locationClient.requestLocationUpdates(locationRequest, locationListener, null);
            try {
                // Repeated calls, such as after a permission grant or a cancelled activity result,
                // would otherwise stack a second loading dialog on top of the first.
                if ((progressDialog != null) && progressDialog.isShowing()) {
                    return;
                }
                progressDialog = DialogUtils.showLoadingDialogForContext(this);

            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onPointClick(Point point) {
        Log.d("point", point.getName() + "");
        // Clears the title and switches from the city list to the map and points list before the
        // camera moves.
        titleView.setText("");
        mapLinear.setVisibility(View.VISIBLE);
        cityList.setVisibility(View.GONE);
        pointsRecycler.setVisibility(View.VISIBLE);

        // Points at exactly zero latitude and longitude are treated as having no location.
        if (point.getGeoPoint().getLatitude() != 0 || point.getGeoPoint().getLongitude() != 0) {
            GeoPoint geoPoint = point.getGeoPoint();
            // Zoom level 20 frames the single point very closely.
            mapHandle.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(geoPoint.getLatitude(),
                            geoPoint.getLongitude()),
                    20f));
            mapHandle.getUiSettings().setZoomControlsEnabled(true);

        } else {
            // Shows a short toast instead of moving the camera.
            Toast.makeText(this, "لم يتم إضافة موقع النقطة", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onMapReady(GoogleMap googleMapHolder) {
        mapHandle = googleMapHolder;
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled result continues. For example, requestCode 1 with RESULT_CANCELED
        // retries startLocationUpdates, while RESULT_OK returns here.
        if (resultCode != RESULT_CANCELED) {
            return;
        }
        if (requestCode == 1) {
            startLocationUpdates();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Uses the same listener instance that startLocationUpdates registered.
        locationClient.removeLocationUpdates(locationListener);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] resultCode) {
        super.onRequestPermissionsResult(requestCode, permissions, resultCode);
        // Only request code 1, which startLocationUpdates uses, is handled; other codes are
        // ignored after the superclass call.
        switch (requestCode) {
            case 1:
                // Either fine or coarse location being granted is enough; startLocationUpdates
                // requests fine first and coarse second.
                if ((resultCode.length > 0 && resultCode[0] == PackageManager.PERMISSION_GRANTED)
                        || (resultCode.length > 1 && resultCode[1] == PackageManager.PERMISSION_GRANTED)) {
                    startLocationUpdates();
                } else {
                    Toast.makeText(getApplicationContext(), "Please grant permission!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
