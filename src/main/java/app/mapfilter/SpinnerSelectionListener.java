/*
 * Records the filter sheet's spinner choices by kind: 0 for city, 1 for street and any other value
 * for category. A city choice also starts loading that city's streets, which SpinnerDataObserver
 * kind 1 puts in the street spinner.
 */
package app.mapfilter;

import android.view.View;
import android.widget.AdapterView;

import com.lormetia.sms.modal.Cities;
import com.lormetia.sms.modal.Streets;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final int kind;
    public final FilterBottomSheet owner;


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind){
            case 0 :
                // The city spinner's adapter must hold Cities objects, or this cast fails.
                Cities selectedItem = (Cities) parent.getItemAtPosition(position);
                owner.selectedCity = selectedItem.getName();
                int cityId = selectedItem.getId();

                // Load streets for selected city
                owner.viewModel.loadStreetsByCity(cityId).observe(owner.getViewLifecycleOwner() , new SpinnerDataObserver(owner , 1));
                break;
            case 1 :
                Streets streetItem = (Streets) parent.getItemAtPosition(position);
                owner.selectedStreet = streetItem.getName();
                break;
            default :

                // Position 0 never updates selectedCategory, so it keeps its earlier value, which
                // is empty unless another entry was picked before.
                if (position != 0){
                    owner.selectedCategory = parent.getItemAtPosition(position).toString();
                }
                break;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

    public SpinnerSelectionListener( FilterBottomSheet owner ,int kind) {
        this.kind = kind;


        this.owner = owner;
    }
}
