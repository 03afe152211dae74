package listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.lormetia.sms.Broadcast.SmsBroadcastReceiver;
import com.lormetia.sms.R;
import com.lormetia.sms.points.MapTabActivity;
import com.lormetia.sms.ui.LogInActivity;
import com.lormetia.sms.ui.LoginMainActivity;
import com.lormetia.sms.ui.MapsActivity;
import com.lormetia.sms.ui.OTPActivity;

import app.adapter.ArticleHolder;
import app.ui.actions.DispatchCallback;
import app.util.DialogUtils;
import session.SessionUtils;

/**
 * Click listener shared by several screens; kind picks the screen that target holds. Kinds 14
 * (contact page), 16 (transaction sheet), 17 (more page), 25 (bill payment request) and 29 (pass
 * cancel form) close their dialog. Kind 18 opens the maps screen from the points screen. Kind 19
 * asks the login screen whether to activate the account again, kind 20 leaves the OTP screen to
 * register anew.
 */
public final class IndexClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IndexClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 13: { // an article row: its list is told the tapped position
                ArticleHolder holder = (ArticleHolder) target;
                holder.host.provider.onItemClick(holder.getAdapterPosition());
                break;
            }
            case 14:
            case 16:
            case 17:
            case 21:
            case 25:
            case 27:
            case 28:
            case 29:
                ((DialogFragment) target).dismiss();
                break;
            case 18: { // the points screen's map button opens the maps screen
                MapTabActivity activity = (MapTabActivity) target;
                activity.startActivity(new Intent(activity, MapsActivity.class));
                break;
            }
            case 19: {
                LogInActivity activity = (LogInActivity) target;
                DialogUtils.showConfirmAlertDialog(activity, activity.getString(R.string.re_activation),
                        activity.getString(R.string.re_activation_desc), true, new DispatchCallback(10, this));
                break;
            }
            case 20: {
                OTPActivity activity = (OTPActivity) target;
                try {
                    ((Context) activity.handle.context).unregisterReceiver((SmsBroadcastReceiver) activity.handle.receiver);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                SessionUtils.clear(activity.getApplicationContext());
                activity.startActivity(new Intent(activity, LoginMainActivity.class));
                activity.finish();
                break;
            }
        }
    }
}
