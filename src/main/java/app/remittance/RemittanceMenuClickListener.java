/*
 * Click handler for two entries of OtherRemittanceMainActivity, picked by action code. Any
 * non-zero code opens RemittanceActivity for a result with request code 11. Code 0 checks the
 * stored customer type and the activity's hasCredit flag before opening SendRemittanceActivity,
 * and shows a warning dialog instead when either check fails.
 */
package app.remittance;

import android.content.Intent;
import android.view.View;

import app.util.DialogUtils;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.ui.remittance.OtherRemittanceMainActivity;
import com.lormetia.sms.ui.remittance.RemittanceActivity;
import com.lormetia.sms.ui.remittance.SendRemittanceActivity;

public final class RemittanceMenuClickListener implements View.OnClickListener {

    public final int action;
    public final OtherRemittanceMainActivity activity;

    public RemittanceMenuClickListener(OtherRemittanceMainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (action != 0) {
            activity.startActivityForResult(new Intent(activity,
                    RemittanceActivity.class), 11);
        } else {
            // A missing CUS_Type reads as 0, so only an explicit -1 counts as unverified. That
            // warning's callback gets action 0, the one code ActivationCallback acts on.
            int type = Hawk.get("CUS_Type", 0);
            if (type == -1) {
                String verifyAccDataTitle = activity.getString(R.string.verify_account_data_title);
                String verifyAccDataMes = activity.getString(R.string.verify_account_data_mes);

                DialogUtils.showWarningDialog(activity,
                        verifyAccDataMes, true,
                        new ActivationCallback(activity, 0));
            } else {
                if (activity.hasCredit == false) {
                    String notHaveBal = activity.getString(R.string.not_have_bal_mes);

                    DialogUtils.showWarningDialog(activity,
                            notHaveBal, false,
                            new ActivationCallback(activity, 2));
                } else {
                    Intent intent = new Intent(activity, SendRemittanceActivity.class);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
