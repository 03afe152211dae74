/*
 * Handles the filter sheet's two buttons, which are told apart by kind. Kind 0 checks the
 * selections in the order city, category, street. Only when all three are set and a callback
 * exists does it pass a FilterCriteria to the callback and close the sheet. Any other kind just
 * closes the sheet.
 */
package app.mapfilter;

import android.view.View;
import android.widget.Toast;

public final class ButtonClickListener implements View.OnClickListener {


    /**
     * 0 for the OK button and any other value for cancel, as FilterBottomSheet wires them.
     */
    public final int kind;
    public final FilterBottomSheet owner;


    @Override
    public void onClick(View v) {

        switch (kind){
            case 0 :


                    // التحقق من الحقول
                    boolean isValid = true;

                    // Only the first empty field is reported. For example, with no city and no
                    // street chosen, only the city toast shows.
                    if (owner.selectedCity.isEmpty()) {
                        Toast.makeText(owner.getContext(), "اختر المحافظة", Toast.LENGTH_SHORT).show();
                        isValid = false;
                    } else if (owner.selectedCategory.isEmpty()) {
                        Toast.makeText(owner.getContext(), "اختر نوع الخدمة", Toast.LENGTH_SHORT).show();
                        isValid = false;
                    } else if (owner.selectedStreet.isEmpty()) {
                        Toast.makeText(owner.getContext(), "اختر الشارع", Toast.LENGTH_SHORT).show();
                        isValid = false;
                    }
                    if (isValid) {
                        // With no callback nothing happens: the sheet stays open and the
                        // selections are kept.
                        if (owner.callback != null) {
                            FilterCriteria filter = new FilterCriteria();
                            filter.city = owner.selectedCity;
                            filter.street = owner.selectedStreet;
                            filter.category = owner.selectedCategory;

                            // Strings are immutable and were already placed in filter, so clearing
                            // the fields here leaves the passed filter intact.
                            owner.selectedCity ="";
                            owner.selectedStreet = "";
                            owner.selectedCategory = "";
                            owner.callback.onFilterSelected(filter);
                            owner.dismiss(); // إغلاق الـ BottomSheet
                        }
                    }

                break;
            default :
                owner.dismiss();
                break;
        }

    }

    public ButtonClickListener( FilterBottomSheet owner , int kind) {
        this.kind = kind;



        this.owner = owner;
    }
}
