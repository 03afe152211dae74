/*
 * Presents a dark bottom-sheet dialog with spinners for city, street and category, plus OK and
 * cancel buttons. SpinnerDataObserver fills the city spinner from the repository's citiesData and
 * preselects a city from a filter stored by Hawk under FilterPoint, or from a default. Picking a
 * city loads its streets through SpinnerSelectionListener. The chosen names live in public fields,
 * which ButtonClickListener checks on OK and hands to the callback.
 */
package app.mapfilter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import mapactions.FilterHost;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;

public final class FilterBottomSheet extends DialogFragment {


    public Spinner citySpinner ;
    public Button okButton ;
    public Button cancelButton;
    public MapViewModel viewModel ;
    /**
     * FilterHost is assignable to this type. The field is null when the system recreated the
     * sheet.
     */
    public final FilterCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Recreated by the system: what the opener handed in is gone, so the sheet closes.
            dismiss();
            return null;
        }



        // onViewCreated runs only when a view is returned, so the early return above also skips
        // all the wiring below.
        return inflater.inflate(R.layout.point_filter_location, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cancelButton = view.findViewById(R.id.btCancel);
        okButton = view.findViewById(R.id.btOk);
        citySpinner= view.findViewById(R.id.spinnerCity);
        streetSpinner = view.findViewById(R.id.spinnerStreet);
        categorySpinner = view.findViewById(R.id.spinnerCategory);

        // The view lifecycle is not started yet here, so the first cities list is delivered only
        // after savedFilter is set below.
        viewModel.repository.citiesData.observe(getViewLifecycleOwner(), new SpinnerDataObserver(this , 0));

        FilterCriteria filter = Hawk.get("FilterPoint" , null);
        // With nothing stored, defaults supply city and category, while street stays null.
        if (filter == null){
            filter = new FilterCriteria();
            filter.city = "امانة العاصمة";
            filter.category = "وكلاء صرافين";
        }
        // Read by SpinnerDataObserver to preselect the city.
        savedFilter = filter;



        citySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this , 0));
        okButton.setOnClickListener(new ButtonClickListener(this, 0));
        cancelButton.setOnClickListener(new ButtonClickListener(this , 1));
        streetSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this , 1));
        categorySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this , 2));



    }


    /**
     * An empty string means nothing has been chosen yet. ButtonClickListener refuses OK while any
     * of the three is empty and resets all of them to empty after OK.
     */
    public String  selectedCategory= "";
    public Spinner categorySpinner;
    public Spinner streetSpinner;
    public String selectedCity = "";
    public String selectedStreet = "";
    public FilterCriteria savedFilter ;

    /** The system recreates the sheet with this constructor; the sheet then closes in onCreateView. */
    public FilterBottomSheet() {
        this(null);
    }

    public FilterBottomSheet(FilterHost callback) {
        this.callback = callback;
    }

    @Override
    public final int getTheme() {
        return R.style.BaseBottomSheetDialogDark;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity-scoped, so it shares its repository with the activity's other fragments.
        viewModel = (MapViewModel) new ViewModelProvider((ViewModelStoreOwner) requireActivity()).get(MapViewModel.class);
    }


}
