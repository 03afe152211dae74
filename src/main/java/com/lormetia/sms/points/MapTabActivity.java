/*
 * Shows service points in tabbed pages and lets the user filter them, search, and request device
 * location. onCreate wires the views and listeners and restores the last filter saved in Hawk
 * under "FilterPoint", or a built-in default. It loads the matching points through the
 * activity-scoped MapViewModel and starts fetching the cities list. onFilterSelected is the
 * FilterCallback entry point: it reloads points, updates the observed title and saves the filter
 * for the next launch. requestLocation, onRequestPermissionsResult and onActivityResult ask for
 * permission, check that a location provider is on, and then start the location updates that
 * onDestroy removes.
 */
package com.lormetia.sms.points;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.widget.SearchActionListener;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.d;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.Query;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;

import androidx.lifecycle.ViewModelProvider;

import app.account.ValueHolder;

import androidx.core.app.ActivityCompat;

import favorites.BaseSmsActivity;

import com.google.android.gms.location.FusedLocationProviderClient;

import mapactions.DialogClickListener;
import mapactions.FilterClickListener;
import mapactions.FilterHost;

import app.mapfilter.FilterBottomSheet;
import app.mapfilter.FilterCallback;
import app.mapfilter.FilterCriteria;
import app.mapfilter.MapViewModel;
import app.mapfilter.FirestoreRepository;
import app.mapfilter.DataLoadListener;
import app.mapfilter.TabPagerAdapter;

import com.google.android.gms.common.GoogleApiAvailability;

public class MapTabActivity extends BaseSmsActivity implements FilterCallback {

    public EditText searchEditText;
    public FloatingActionButton addButton;
    /**
     * Built once in onCreate from a FilterHost that wraps this activity.
     */
    public FilterBottomSheet mapPresenter;

    public static final int INITIAL_CODE = 0;

    public LocationRequest locationRequest;
    public LocationManager locationManager;
    public FusedLocationProviderClient locationClient;
    /**
     * Set in onCreate before any requestLocation call. The same instance is passed to
     * requestLocationUpdates and to removeLocationUpdates, so the removal in onDestroy matches the
     * registration.
     */
    public ValueHolder locationCallback;

    public ImageButton filterButton;

    public MapViewModel mapViewModel;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        d.Q(this, d.u(this));
        setContentView(R.layout.activity_map_tab);

        // A ViewModelProvider scoped to this activity returns the same MapViewModel across
        // configuration changes, so the filter results, title and street status it holds survive
        // rotation.
        mapViewModel = new ViewModelProvider(this).get(MapViewModel.class);



        TabPagerAdapter sectionsPagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.view_pager);
        // The adapter must be on the pager before setupWithViewPager, because the tabs take their
        // titles and pages from it.
        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
        filterButton = findViewById(R.id.ibFilter);
        addButton = findViewById(R.id.fab);
        searchEditText = findViewById(R.id.edSearch);

        mapPresenter = new FilterBottomSheet(new FilterHost(this));
        // Both filter buttons share FilterClickListener and are told apart by the second argument:
        // 0 for ibFilter here and 1 for imageButton4 at the end of onCreate.
        filterButton.setOnClickListener(new FilterClickListener(this,0));

        addButton.setOnClickListener(new listeners.IndexClickListener(18, this));
        setSupportActionBar(findViewById(R.id.toolbarl));
        // getSupportActionBar returns null when no action bar is set. The catch swallows that and
        // any other failure, so the screen still opens, just without a title.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.preferred_service_points);
            getSupportActionBar().setSubtitle("");
        } catch (Exception e) {
        }

        searchEditText.setOnEditorActionListener(new SearchActionListener(this, 1));

        MapViewModel viewModel = this.mapViewModel;
        FilterCriteria filterCriteria = Hawk.get("FilterPoint", null);
        // A saved FilterCriteria takes precedence. The default sets only city and category and
        // leaves every other field at its FilterCriteria default.
        if (filterCriteria == null) {
            // Default filter when none was saved
            FilterCriteria defaultCriteria = new FilterCriteria();
            defaultCriteria.city = "\u0627\u0645\u0627\u0646\u0629 \u0627\u0644\u0639\u0627\u0635\u0645\u0629";
            defaultCriteria.category = "\u0648\u0643\u0644\u0627\u0621 \u0635\u0631\u0627\u0641\u064a\u0646";
            filterCriteria = defaultCriteria;
        }

        viewModel.loadFilteredPoints(filterCriteria);

        FirestoreRepository repository = mapViewModel.repository;
        // Cities come from Firestore sorted by their id field in ascending order. The result
        // arrives asynchronously and is handled by DataLoadListener with the repository, so
        // onCreate does not wait for it.
        repository.citiesCollection.orderBy("id", Query.Direction.ASCENDING).get().addOnCompleteListener(new DataLoadListener(repository, 0));


        locationCallback = new ValueHolder(2, this);

        // Observing with this activity as lifecycle owner means titles posted by onFilterSelected
        // reach the FilterHost only while the activity is at least started.
        mapViewModel.selectedTitle.observe(MapTabActivity.this,new FilterHost(this));
        findViewById(R.id.imageButton4).setOnClickListener(new FilterClickListener(this,1));
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(this);
        // Any non-zero status hides the add button. A user-resolvable status also shows the Play
        // services error dialog with request code 2404.
        boolean showViews;
        // 0 means the services are available
        if (status == 0) {
            showViews = true;
        } else {
            showViews = false;
            if (googleApiAvailability.isUserResolvableError(status))
                googleApiAvailability.getErrorDialog(this, status, 2404, null).show();
        }
        if (!showViews)
            addButton.setVisibility(View.GONE);
    }

    /**
     * Permission is requested only when both fine and coarse are denied; holding either one is
     * enough to continue. With permission, updates start and streetStatus is posted 1 if the GPS
     * or network provider is enabled. With both providers off, a dialog asks the user to enable
     * location, and its buttons use DialogClickListener codes 1 and 0.
     */
    public final void requestLocation() {


        final String[] REQUIRED_PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (ActivityCompat.checkSelfPermission(MapTabActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(MapTabActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request permissions.
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, 1);
        } else {

            // Permission already granted.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {


                locationClient.requestLocationUpdates(locationRequest, locationCallback, null);

                mapViewModel.streetStatus.postValue(1);

            } else {


                AlertDialog alertDialog = new AlertDialog.Builder(MapTabActivity.this).setTitle(getString(R.string.permission_location)).setMessage(getString(R.string.permission_location_desc)).setPositiveButton(getString(R.string.ok), new DialogClickListener(this, 1)).setNegativeButton(getString(R.string.cancel), new DialogClickListener(this, 0)).create();
                alertDialog.show();


            }

        }
    }


    /**
     * For request code 1, RESULT_CANCELED runs requestLocation again, so the checks and the
     * provider dialog repeat. RESULT_OK and any other request code do nothing here.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case RESULT_CANCELED:
                        requestLocation();
                        break;
                    case RESULT_OK:
                        break;
                }
                break;


        }
    }

    /**
     * Consumes the back key without calling super, so back does nothing. The toolbar home item in
     * onOptionsItemSelected is what finishes this activity.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers a client that was never assigned.
        if(locationClient != null)
            locationClient.removeLocationUpdates(locationCallback);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Log.d("id", "" + item.getItemId());

        switch (item.getItemId()) {

            // android.R.id.home is the up arrow enabled on the toolbar in onCreate.
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {

            // Either fine or coarse location, in the array order of requestLocation, is enough;
            // an empty array, as on a cancelled request, counts as denied.
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    || (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED))) {

                // Runs again now that a permission is held, so it passes the permission check and
                // goes on to the provider check.
                requestLocation();

            } else {
                // permission denied
                Toast.makeText(getApplicationContext(), "Please grant permission!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The title joins city, street and category with commas, and a null field becomes the text
     * null: city A, street null and category C give "A,null,C". postValue delivers to observers
     * later on the main thread. Saving under "FilterPoint" lets onCreate restore this filter on
     * the next launch.
     */
    @Override
    public final void onFilterSelected(FilterCriteria filterCriteria) {
        mapViewModel.loadFilteredPoints(filterCriteria);
        mapViewModel.streetStatus.postValue(1);
        mapViewModel.selectedTitle.postValue(filterCriteria.city+","+filterCriteria.street+","+filterCriteria.category);
        Hawk.put("FilterPoint", filterCriteria);

    }

}
