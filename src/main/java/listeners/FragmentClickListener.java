package listeners;

import android.content.Intent;
import android.view.View;

import com.orhanobut.hawk.Hawk;

import app.ui.actions.DispatchCallback;
import app.util.DialogUtils;
import com.lormetia.sms.R;
import com.lormetia.sms.lastOperation.LastCustomerOperationActivity;
import com.lormetia.sms.lastOperation.LastMerchantOperationActivity;
import com.lormetia.sms.lastOperation.MainReportActivity;

/**
 * Report screen links: kind 0 opens the last operations (a merchant's today report for a merchant
 * login, type "M"), kind 1 asks for an e-mail address and a
 * date range and sends the statement there.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final MainReportActivity activity;
    public final int kind;

    public FragmentClickListener(MainReportActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, "M".equals(Hawk.get("Type", ""))
                        ? LastMerchantOperationActivity.class : LastCustomerOperationActivity.class));
                break;
            default:
                DialogUtils.showSendEmailDialog(activity, activity.getString(R.string.email_oprations),
                        activity.getString(R.string.report_by_email_meg), new DispatchCallback(8, activity));
                break;
        }
    }
}
