package app.account;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lormetia.sms.ui.MapsActivity;

import favorites.MapsClickListener;

/**
 * Mode 0 ends the whole process with status 0 and skips normal activity teardown; any other mode
 * (the filter button) closes the city's points with the cities list under them and opens the map
 * screen's filter sheet again.
 */
public final class ExitClickListener implements View.OnClickListener {
    public final int mode;

    @Override
    public final void onClick(final View view) {
        if (mode == 0) {
            System.exit(0);
        } else {
            // The filter button opens the map screen's filter sheet, as that screen's own one does.
            Fragment points = FragmentManager.findFragment(view);
            ((DialogFragment) points.requireParentFragment()).dismiss();
            new MapsClickListener((MapsActivity) points.requireActivity(), 1).onClick(view);
        }
    }

    public ExitClickListener(final int mode) {
        this.mode = mode;
    }
}
