package app.account;

import android.view.View;

/**
 * Action 0 closes the street points dialog; any other action ends the whole process.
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
                System.exit(0);
                break;
        }
    }
}
