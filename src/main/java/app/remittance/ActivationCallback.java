/*
 * Reacts to an action code chosen by its creator: RemittanceMenuClickListener passes 0 or 2, and
 * this class passes 3 for its own follow-up warning. Only with code 0 and a true flag does F check
 * the stored online state, then open FristActivity or show a further warning.
 */
package app.remittance;

import android.content.Intent;

import app.util.DialogUtils;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.ui.account.FristActivity;
import com.lormetia.sms.ui.remittance.OtherRemittanceMainActivity;

public final class ActivationCallback extends com.bumptech.glide.d {

    public final int action;
    public final OtherRemittanceMainActivity activity;

    public ActivationCallback(OtherRemittanceMainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void F(boolean activate) {
        // Only the first action reacts to the dialog result.
        if (action == 0 && activate) {
            // Hawk falls back to false when IS_ONLINE is absent, so an unknown state leads to the
            // warning branch.
            boolean isOnline = Hawk.get("IS_ONLINE", false);
            if (isOnline) {
                activity.startActivity(new Intent(activity, FristActivity.class));
            } else {
                String smsTitle = activity.getString(R.string.sms_alert_title);
                String cantBuySMSMes = activity.getString(R.string.cant_by_sms);

                DialogUtils.showWarningDialog(activity,
                        cantBuySMSMes, false,
                        new ActivationCallback(activity, 3));
            }
        }
    }
}
