package app.account;

import android.view.View;

import com.lormetia.sms.ui.MapsActivity;

import favorites.MapsClickListener;

/**
 * Action 0 closes the cities dialog; any other action closes it and opens the map screen's filter
 * sheet again.
 */
public final class CitiesDialogClickListener implements View.OnClickListener {
    public final CitiesDialogFragment owner;
    public final int action;

    public CitiesDialogClickListener(CitiesDialogFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // close the dialog
                owner.dismiss();
                break;
            default:
                // The filter button opens the map screen's filter sheet, as that screen's own one does.
                owner.dismiss();
                new MapsClickListener((MapsActivity) owner.requireActivity(), 1).onClick(v);
                break;

        }
    }
}
