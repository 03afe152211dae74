/*
 * Fills the filter sheet's spinners from LiveData lists. Kind 0 puts cities in the city spinner
 * and preselects the saved city. Any other kind puts streets in the street spinner, replacing its
 * choices after each city change.
 */
package app.mapfilter;

import androidx.lifecycle.Observer;

import app.spinner.SpinnerListAdapter;
import com.lormetia.sms.modal.Cities;
import com.lormetia.sms.modal.Streets;

import java.util.List;

public final class SpinnerDataObserver implements Observer {
    public final FilterBottomSheet owner;
    public final int kind;


    @Override
    public void onChanged(Object t) {
        switch (kind) {
            case 0:
                List<Cities> cities = (List<Cities>) t;

                SpinnerListAdapter adapter3 = new SpinnerListAdapter(1,owner.getContext(), cities);

                owner.citySpinner.setAdapter(adapter3);

                // Exceptions during preselection, such as a city with a null name, are swallowed,
                // and the spinner keeps its default selection.
                try {
                    for (Cities city : cities) {
                        if (city.getName().equals(owner.savedFilter.city)) {
                            // the spinner position is taken as the city id minus one
                            int cityPosition = city.getId() - 1;
                            owner.citySpinner.setSelection(cityPosition);
                            break;
                        }
                    }
                }catch (Exception e){

                }
                break;
            default:
                List<Streets> streets = (List<Streets>) t;
                SpinnerListAdapter adapter4 = new SpinnerListAdapter(2 ,owner.getContext(), streets);
                owner.streetSpinner.setAdapter(adapter4);


                break;
        }
    }


    public SpinnerDataObserver(FilterBottomSheet owner , int kind) {
        this.kind = kind;



        this.owner = owner;
    }
}
