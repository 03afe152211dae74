/*
 * Full-screen dialog that lists the streets of the static selectedCity. onCreateView queries the
 * Firestore "streets" collection for documents whose city_id equals that city's id and hands the
 * result to FirestoreResultListener with this fragment. Clicking a street copies the city name and
 * street name into StreetPointsMapFragment's static fields and opens it as a child dialog.
 */
package app.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StreetClickListener;
import app.db.FirestoreResultListener;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.lormetia.sms.R;
import com.lormetia.sms.modal.Cities;
import com.lormetia.sms.modal.Streets;

public class StreetsDialogFragment extends DialogFragment implements StreetClickListener {
    public CollectionReference streetsRef;
    public ProgressBar progressBar;

    /**
     * Written by CitiesDialogFragment before show(); onCreateView reads its name and id right
     * away, so it must not be null by then.
     */
    public static Cities selectedCity;
    public TextView  titleView;
    public ImageView finishButton;
    public RecyclerView pointsList;
    public RecyclerView citiesList;

    public LinearLayout mapContainer;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.cities_streets_dialog, container, false);

        streetsRef = FirebaseFirestore.getInstance().collection("streets");

        mapContainer = view.findViewById(R.id.mapLinear);
        pointsList = view.findViewById(R.id.rvPoint);
        citiesList=view.findViewById(R.id.rvcities);

        titleView = view.findViewById(R.id.title);
        progressBar = view.findViewById(R.id.progressBar4);

        finishButton = view.findViewById(R.id.finish);
        ImageButton filter = view.findViewById(R.id.filter);
        // Action 0 dismisses only this dialog; action 1 dismisses the parent cities dialog, taking
        // this one with it, and reopens the map screen's filter sheet.
        finishButton.setOnClickListener(new StreetsDialogClickListener(this,0));
        filter.setOnClickListener(new StreetsDialogClickListener(this,1));

        titleView.setText(getString(R.string.streets)+" "+selectedCity.getName());
        titleView.setVisibility(View.VISIBLE);
        // The city_id filter compares against this int, so only documents whose city_id is the
        // same number match.
        int cityId=selectedCity.getId();
        mapContainer.setVisibility(View.GONE);
        // Streets are shown in the layout's cities list, because this dialog uses the same layout
        // as the cities dialog.
        citiesList.setVisibility(View.VISIBLE);
        pointsList.setVisibility(View.GONE);

        Query streetsQuery = streetsRef.whereEqualTo("city_id", cityId);
        // The progress bar is shown before the asynchronous get starts; nothing in this class
        // hides it.
        progressBar.setVisibility(View.VISIBLE);
        streetsQuery.get().addOnCompleteListener(new FirestoreResultListener(26, this));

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
    public void onStreetClicked(Streets street) {

        titleView.setVisibility(View.VISIBLE);
        titleView.setText(street.getName());
        // Both static fields must be set before show(), because StreetPointsMapFragment reads them
        // in its onCreateView. Showing through this fragment's child manager puts it two levels
        // below the cities dialog, which its filter button dismisses.
        StreetPointsMapFragment.cityName=selectedCity.getName();
        StreetPointsMapFragment.street=street.getName();
        new StreetPointsMapFragment().show(getChildFragmentManager(), "");

    }
}
