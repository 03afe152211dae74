package app.account;

import android.view.View;

/**
 * Action 0 closes the streets dialog; any other action ends the whole process.
 */
public final class StreetsDialogClickListener implements View.OnClickListener {
    public final StreetsDialogFragment owner;
    public final int action;

    public StreetsDialogClickListener(StreetsDialogFragment owner, int action) {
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
