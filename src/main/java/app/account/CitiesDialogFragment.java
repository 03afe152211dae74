/*
 * Full-screen dialog that lists the cities from the Firestore "cities" collection and opens the
 * next dialog for the chosen city. onCreateView inflates the cities_streets_dialog layout, shows
 * only the cities list and starts a single get whose result goes to FirestoreResultListener with
 * this fragment. When a city is selected, the static mode set by show() decides the next step: 0
 * opens StreetsDialogFragment, any other value opens CityPointsMapFragment. Each is handed the
 * city through its own static field and shown as a child dialog.
 */
package app.account;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CityListener;
import app.db.FirestoreResultListener;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lormetia.sms.R;
import com.lormetia.sms.modal.Cities;

public class CitiesDialogFragment extends DialogFragment implements CityListener {
    /**
     * Static, so it is shared by every instance; show() writes it before showing the dialog, and
     * the most recent call decides what onCitySelected does.
     */
    public static int mode;
    public CollectionReference citiesRef;
    public ProgressBar progressBar;

    public TextView  titleView;
    public ImageView finishButton;

    public RecyclerView pointsList;
    public RecyclerView citiesList;

    public LinearLayout mapContainer;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The same layout is used by the streets and points dialogs, so each one hides the parts
        // it does not use.
        View view = inflater.inflate(R.layout.cities_streets_dialog, container, false);

        citiesRef = FirebaseFirestore.getInstance().collection("cities");

        mapContainer = view.findViewById(R.id.mapLinear);
        pointsList = view.findViewById(R.id.rvPoint);
        citiesList=view.findViewById(R.id.rvcities);
        // Only the cities list gets a layout manager here; the points list stays hidden in this
        // dialog.
        citiesList.setLayoutManager(new LinearLayoutManager(getContext()));

        titleView = view.findViewById(R.id.title);
        progressBar = view.findViewById(R.id.progressBar4);

        finishButton = view.findViewById(R.id.finish);
        ImageButton filter = view.findViewById(R.id.filter);
        // Action 0 only dismisses this dialog; action 1 also dismisses it and then reopens the map
        // screen's filter sheet.
        finishButton.setOnClickListener(new CitiesDialogClickListener(this,0));
        filter.setOnClickListener(new CitiesDialogClickListener(this,1));


        titleView.setText(getString(R.string.cities));
        titleView.setVisibility(View.VISIBLE);

        titleView.setText(getString(R.string.cities));
        titleView.setVisibility(View.VISIBLE);
        // For the city list the map and the points list are hidden, and only the cities list is
        // shown.
        mapContainer.setVisibility(View.GONE);
        citiesList.setVisibility(View.VISIBLE);
        pointsList.setVisibility(View.GONE);

        // The request is asynchronous, so onCreateView returns before any city is loaded; the
        // progress bar is shown here, and nothing in this class hides it.
        citiesRef.get()
                .addOnCompleteListener(new FirestoreResultListener(24, this));
        progressBar.setVisibility(View.VISIBLE);


        return view;
    }
    public static void show(FragmentManager fm ,int mod) {
        DialogFragment dialog = new CitiesDialogFragment();
        CitiesDialogFragment.mode=mod;
        // Shown with an empty tag, so the tag cannot be used to find this dialog later.
        dialog.show(fm, "");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog window is built, for the
        // full-screen theme to apply.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }




    @Override
    public void onCitySelected(Cities city) {
        titleView.setText( " شوارع  " +city.getName());
        titleView.setVisibility(View.VISIBLE);
        Log.d("cityName", city.getName());
        Log.d("cityId", city.getId() + "");
         // The static field must be written before show(), because the child dialog reads it in
         // its own onCreateView. Showing through the child fragment manager makes this dialog the
         // parent, which the child dialogs' filter buttons use to dismiss it.
         if (mode==0) {
             StreetsDialogFragment.selectedCity=city;
             new StreetsDialogFragment().show(getChildFragmentManager(), "");
         } else {
             CityPointsMapFragment.cityName=city.getName();
             new CityPointsMapFragment().show(getChildFragmentManager(), "");
         }


    }




}
