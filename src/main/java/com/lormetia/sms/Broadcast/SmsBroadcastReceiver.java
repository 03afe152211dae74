/*
 * Handles the SMS Retriever broadcast. On status 0 (success) it reads the message text, takes the
 * first run of six digits and passes it to verifyCode on the registered listener. Any other status
 * ends without a verification. The host must set the otpListener field before a message arrives,
 * because a null listener makes the receiver return early.
 */
package com.lormetia.sms.Broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.lormetia.sms.ui.OTPActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import otp.OtpReceivedListener;

public class SmsBroadcastReceiver extends BroadcastReceiver {
  public OtpReceivedListener otpListener = null;

  @Override
  public final void onReceive(Context context, Intent intent) {
    if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
      Bundle extras = intent.getExtras();

      int statusCode = ((Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS")).getStatusCode();
      if (statusCode != 0) {
        // 15 is the timeout status of the SMS retriever
        if (statusCode != 15) return;

        OtpReceivedListener otpListener = this.otpListener;

        if (otpListener != null) {

          otpListener.getClass();
        }
      } else {
        String smsMessage = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");

        OtpReceivedListener otpListener = this.otpListener;

        if (otpListener == null) return;

        smsMessage.replace("<#> Your otp code is: ", "");
        // Finds the first six consecutive digits anywhere in the text. For example, "<#> Your otp
        // code is: 482913" yields "482913". A text with no such run leaves the listener uncalled.
        Matcher matcher = Pattern.compile("(|^)\\d{6}").matcher(smsMessage);
        if (matcher.find()) {
          OTPActivity otpActivity = (OTPActivity) otpListener;
          otpActivity.getClass();
          String code = matcher.group(0);
          if (code.length() == 6) {
            otpActivity.verifyCode(code);
          }
        }
      }
    }
  }
}
