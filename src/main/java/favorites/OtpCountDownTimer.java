/*
 * Counts down the wait before an OTP resend, ticking once per second for the duration given at
 * construction. Each tick stores the remaining milliseconds on the activity and shows them as a
 * clock. When time runs out it clears timerRunning, shows the resend view and puts the retry text
 * in the counter.
 */
package favorites;

import android.os.CountDownTimer;

import com.lormetia.sms.R;
import com.lormetia.sms.ui.OTPActivity;

import java.util.Locale;

public final class OtpCountDownTimer extends CountDownTimer {
    public final OTPActivity activity;

    public OtpCountDownTimer(OTPActivity oTPActivity, long j) {
        super(j, 1000L);
        this.activity = oTPActivity;
    }


    @Override
    public final void onFinish() {
        OTPActivity otpActivity = this.activity;
        otpActivity.timerRunning = false;
        otpActivity.getClass();
        otpActivity.resendView.setVisibility(0);
        otpActivity.counterView.setText(otpActivity.getString(R.string.send_retry));
    }

    @Override
    public final void onTick(long j) {
        OTPActivity activity = this.activity;
        activity.countdownMillis = j;
        // Remaining time is cut to whole seconds and split. For example, 3725000 ms is 3725 s,
        // which is 1 hour, 2 minutes and 5 seconds, shown as 1:02:05. Under an hour, 125000 ms
        // shows as 02:05.
        long seconds = j / 1000;
        String format;
        int hours = (int) (seconds / 3600);
        int minutes = (int) ((seconds % 3600) / 60);
        int secs = (int) (seconds % 60);
        if(hours > 0)
        {
            Locale locale = Locale.getDefault();
            format = String.format(locale, "%d:%02d:%02d", hours, minutes, secs);
        }
        else
        {
            Locale locale = Locale.getDefault();
            format = String.format(locale, "%02d:%02d", minutes, secs);
        }
        activity.counterView.setText(format);
    }
}
