package listeners;

import android.view.View;

import app.account.AllowedSofSheet;
import com.lormetia.sms.lastOperation.LastCustomerOperationActivity;

/**
 * Source-of-funds name (kind 0) and icon (kind 1) of the last operations screen: both open the
 * source-of-funds sheet, whose choice reloads the list.
 */
public final class SofClickListener implements View.OnClickListener {
    public final LastCustomerOperationActivity activity;
    public final int kind;

    public SofClickListener(LastCustomerOperationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        new AllowedSofSheet(activity, "from").show(activity.getSupportFragmentManager(), "chFoS");
    }
}
