/*
 * Handles the buttons of a location dialog shown over MapsActivity. Kind 0 only dismisses the
 * dialog; any other kind opens the system location settings with request code 1, so the activity
 * receives the result when the user returns.
 */
package favorites;

import android.content.DialogInterface;
import android.content.Intent;

import com.lormetia.sms.ui.MapsActivity;

public final class LocationDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MapsActivity activity;

    /**
     * The first parameter, named kind, is the activity; the second is the branch code.
     */
    public LocationDialogListener(MapsActivity kind, int i) {
        this.kind = i;
        this.activity = kind;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                activity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 1);
                return;
        }
    }
}
