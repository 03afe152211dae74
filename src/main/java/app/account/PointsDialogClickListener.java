package app.account;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.lormetia.sms.ui.MapsActivity;

import favorites.MapsClickListener;

/**
 * Action 0 closes the street points dialog; any other action closes it with the lists under it and
 * opens the map screen's filter sheet again.
 */
public final class PointsDialogClickListener implements View.OnClickListener {
    public final StreetPointsMapFragment owner;
    public final int action;

    public PointsDialogClickListener(StreetPointsMapFragment owner, int action) {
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
                ((DialogFragment) owner.requireParentFragment().requireParentFragment()).dismiss();
                new MapsClickListener((MapsActivity) owner.requireActivity(), 1).onClick(v);
                break;
        }
    }
}
