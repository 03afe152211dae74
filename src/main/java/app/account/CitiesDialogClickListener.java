package app.account;

import android.view.View;

/**
 * Action 0 closes the cities dialog; any other action ends the whole process.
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
                // Kills the process, skipping normal activity and fragment teardown.
                System.exit(0);
                break;

        }
    }
}
