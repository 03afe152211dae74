package sms;

import android.content.Context;
import android.telephony.SmsManager;

import com.lormetia.sms.R;

public final class SmsSender {
    private SmsSender() {
    }

    public static void send(Context context, String message) {
        SmsManager.getDefault().sendTextMessage(context.getString(R.string.sms_number), null, message, null, null);
    }
}
