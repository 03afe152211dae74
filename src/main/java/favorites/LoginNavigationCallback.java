/*
 * Reacts to the boolean passed to F according to kind. Only kind 2 acts: when the value is true
 * and the phone-state and SMS permissions are both granted, it opens HomeActivity from the held
 * LogInActivity. Kinds 0, 3 and any other value return without acting.
 */
package favorites;

import android.content.Intent;

import com.lormetia.sms.ui.HomeActivity;
import com.lormetia.sms.ui.LogInActivity;

import app.util.DialogUtils;

public final class LoginNavigationCallback extends com.bumptech.glide.d {
    public final int kind;
    public final LogInActivity activity;

    public LoginNavigationCallback(LogInActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void F(boolean z) {
        int i = kind;
        LogInActivity logInActivity = activity;
        switch (i) {
            case 2:
                if (z) {
                    logInActivity.getClass();
                    // Every call in this condition must return true; a missing permission leaves
                    // the user on the login screen with no further step.
                    if (DialogUtils.checkPhoneStatePermission(logInActivity) && logInActivity.hasSmsPermission()
                            && DialogUtils.checkPhoneStatePermission(logInActivity) && logInActivity.hasSmsPermission()) {
                        Intent intent2 = new Intent(logInActivity, HomeActivity.class);
                        intent2.addFlags(805339136);
                        logInActivity.startActivity(intent2);
                    }
                }
                return;
            default:
                return;
        }
    }
}
