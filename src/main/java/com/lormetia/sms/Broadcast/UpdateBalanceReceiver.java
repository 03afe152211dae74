/*
 * Relays the integer "type" extra of a system broadcast, or 0 when it is absent, onto an
 * in-process "custom-action-ref" broadcast.
 */
package com.lormetia.sms.Broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;


public class UpdateBalanceReceiver extends BroadcastReceiver {


  @Override
  public final void onReceive(Context context, Intent intent) {
    int type = intent.getIntExtra("type", 0);
    Intent newIntent = new Intent("custom-action-ref");
    newIntent.putExtra("type", type);

    // Local broadcast to the in-process receivers, such as HomeFragment's balance refresh
    LocalBroadcastManager.getInstance(context).sendBroadcast(newIntent);
  }


}
