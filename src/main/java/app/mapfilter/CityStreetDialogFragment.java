/*
 * Shows a list screen that starts with cities and switches to that city's streets when one is
 * picked, updating both its own title and a shared title in MapViewModel. The activity-scoped
 * MapViewModel is taken in onCreate, which runs before onCreateView uses it. Data reaches the
 * screen through ListObserver instances: kind 0 for streets, 1 for the loading status in
 * streetStatus and 2 for the repository's points. The progress bar is shown before each load and
 * hidden by ListObserver when a list arrives.
 */
package app.mapfilter;

import android.app.Dialog;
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
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CityListener;
import app.adapter.PointClickListener;
import app.adapter.StreetClickListener;
import com.lormetia.sms.R;
import com.lormetia.sms.modal.Cities;
import com.lormetia.sms.modal.Point;
import com.lormetia.sms.modal.Streets;

public class CityStreetDialogFragment extends Fragment implements CityListener , StreetClickListener, PointClickListener {
    public static final int defaultFlag = 0;
    /**
     * ListObserver replaces its layout manager and adapter each time new data arrives.
     */
    public RecyclerView recyclerView ;
    public TextView titleView;
    public MapViewModel viewModel ;
    public ProgressBar progressBar;
    /**
     * Loading dialog managed by ListObserver kind 1. It stays null until a status of 1 first
     * arrives.
     */
    public Dialog dialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.cities_streets_dialog, container, false);
        LinearLayout mapLinear = view.findViewById(R.id.mapLinear);
        recyclerView = view.findViewById(R.id.rvcities);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext() , RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        titleView = view.findViewById(R.id.title);
        progressBar = view.findViewById(R.id.progressBar4);
        // Stays visible from the start until ListObserver receives the first list.
        progressBar.setVisibility(View.VISIBLE);

        ImageView imgBack = view.findViewById(R.id.finish);
        ImageButton filter = view.findViewById(R.id.filter);

        titleView.setText(getString(R.string.cities));
        titleView.setVisibility(View.VISIBLE);


        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        // The streetStatus observer shows or hides the loading dialog.
        viewModel.streetStatus.observe(getViewLifecycleOwner(), new ListObserver(this , 1));
        viewModel.repository.pointsData.observe(getViewLifecycleOwner(), new ListObserver(this , 2));



        return view;



    }

    /**
     * Only shows a toast here; moving the map to a point is done by MapFragment.onPointClick.
     */
    @Override
    public void onPointClick(Point point) {
        Toast.makeText(getContext() , "لعرض موقع النقطة على الخريطة انتقل لتاب الخريطة" , Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCitySelected(Cities city) {
        titleView.setText(" شوارع  " + city.getName());
        titleView.setVisibility(View.VISIBLE);
        // postValue publishes the same heading to other observers of selectedTitle. It is
        // delivered later on the main thread, unlike the setText above.
        viewModel.selectedTitle.postValue(" شوارع  " + city.getName());



        Log.d("cityName", city.getName());
        Log.d("cityId" ,""+ city.getId());
        progressBar.setVisibility(View.VISIBLE);
        int cityId = city.getId();

        // Observed with the fragment's own lifecycle rather than the view's. The holder returned
        // is the repository's shared streetsData.
        viewModel.loadStreetsByCity(cityId).observe(this, new ListObserver(this , 0));
    }

    @Override
    public void onStreetClicked(Streets street) {
        Log.d("streetsName", street.getName());
        // Only publishes the street name as the title; no points are loaded from here.
        viewModel.selectedTitle.postValue(street.getName());

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so other fragments of the same activity that ask this way get
        // this same instance and its repository.
        viewModel = (MapViewModel) new ViewModelProvider((ViewModelStoreOwner) requireActivity()).get(MapViewModel.class);
    }

}
