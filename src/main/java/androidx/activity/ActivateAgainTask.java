package androidx.activity;

import android.content.Intent;

import com.lormetia.sms.ui.LogInActivity;
import com.lormetia.sms.ui.LoginMainActivity;

import session.SessionUtils;

/**
 * Background work started from a confirmed dialog. Kind 8 activates the account again: the saved
 * session is cleared and registration starts anew on a fresh task.
 */
public final class ActivateAgainTask implements Runnable {
    public final int b_kind;
    public final Object b_host;

    public ActivateAgainTask(int kind, Object host) {
        this.b_kind = kind;
        this.b_host = host;
    }

    @Override
    public final void run() {
        switch (b_kind) {
            case 8: {
                LogInActivity activity = (LogInActivity) b_host;
                SessionUtils.clear(activity.getApplicationContext());
                Intent intent = new Intent(activity, LoginMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                return;
            }
            default:
        }
    }
}
