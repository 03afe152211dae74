/*
 * Lets the keyboard action on a login field submit the form. Action id 6 performs a click on the
 * login button, so that button's own listener does the work. Every action returns false, so the
 * default keyboard handling still runs.
 */
package favorites;

import android.view.KeyEvent;
import android.widget.TextView;

import com.lormetia.sms.ui.LogInActivity;

public final class LogInEditorActionListener implements TextView.OnEditorActionListener {
    public final LogInActivity activity;

    public LogInEditorActionListener(LogInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        LogInActivity logInActivity = activity;
        if (i == 6) {
            logInActivity.loginButton.performClick();
            return false;
        }
        int state = LogInActivity.INITIAL_STATE;
        logInActivity.getClass();
        return false;
    }
}
