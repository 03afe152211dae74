// Stand-in for Play Services' SmsRetrieverClient: once started, the next SMS that the device receives is handed to
// the app as the SMS_RETRIEVED broadcast (status SUCCESS and the message text), and the retriever stops.
package com.google.android.gms.auth.api.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {
    private final Context context;

    SmsRetrieverClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Void> startSmsRetriever() {
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent sms) {
                StringBuilder text = new StringBuilder();
                for (SmsMessage part : Telephony.Sms.Intents.getMessagesFromIntent(sms)) text.append(part.getMessageBody());
                context.unregisterReceiver(this);
                context.sendBroadcast(new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED").setPackage(context.getPackageName())
                        .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new Status(0))
                        .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", text.toString()));
            }
        }, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION), Context.RECEIVER_EXPORTED);
        return Tasks.forResult(null);
    }
}
