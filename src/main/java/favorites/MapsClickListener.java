/*
 * Handles clicks on MapsActivity by kind. Kind 0 closes the activity. Any other value shows an
 * OptionsBottomSheet tagged filter_location, whose result goes to a FirestoreResultListener built
 * with code 28 and this listener.
 */
package favorites;

import android.view.View;

import com.lormetia.sms.ui.MapsActivity;

import app.db.FirestoreResultListener;

import app.account.OptionsBottomSheet;

public final class MapsClickListener implements View.OnClickListener {
    public final int kind;
    public final MapsActivity activity;

    public MapsClickListener(MapsActivity mapsActivity, int i) {
        this.kind = i;
        this.activity = mapsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            default:
                OptionsBottomSheet optionsBottomSheet = new OptionsBottomSheet(0, new FirestoreResultListener(28, this));
                optionsBottomSheet.show(activity.getSupportFragmentManager(), "filter_location");
                return;
        }
    }
}
