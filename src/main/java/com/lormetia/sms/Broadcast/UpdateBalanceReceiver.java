package com.lormetia.sms.Broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.internal.measurement.u3_2;

import java.util.ArrayList;
import java.util.Set;

import broadcast.ReceiverRecord;
import broadcast.ReceiverRegistry;

public class UpdateBalanceReceiver extends BroadcastReceiver {


  @Override
  public final void onReceive(Context context, Intent intent) {
    // Forwards the incoming "type" extra (0 when absent) to in-process receivers under the action
    // "custom-action-ref".
    ReceiverRegistry registry = ReceiverRegistry.getInstance(context);
    int type = intent.getIntExtra("type", 0);
    Intent newIntent = new Intent("custom-action-ref");
    newIntent.putExtra("type", type);

    // Local broadcast: queue the intent for every receiver whose filter matches it
    synchronized (registry.lock) {
      String action = newIntent.getAction();
      String resolvedType = newIntent.resolveTypeIfNeeded(registry.appContext.getContentResolver());
      Uri data = newIntent.getData();
      String scheme = newIntent.getScheme();
      Set<String> categories = newIntent.getCategories();
      boolean debug = (newIntent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
      if (debug) {
        Log.v("LocalBroadcastManager", "Resolving type " + resolvedType + " scheme " + scheme + " of intent " + newIntent);
      }
      // Only records registered for this exact action are candidates. With none, the intent is
      // silently dropped.
      ArrayList records = (ArrayList) registry.actions.get(newIntent.getAction());
      if (records != null) {
        if (debug) {
          Log.v("LocalBroadcastManager", "Action list: " + records);
        }
        ArrayList receivers = null;
        for (int i = 0; i < records.size(); i++) {
          ReceiverRecord record = (ReceiverRecord) records.get(i);
          if (debug) {
            Log.v("LocalBroadcastManager", "Matching against filter " + record.filter);
          }
          // A record listed twice for the same action is collected only once per pass.
          if (record.broadcasting) {
            if (debug) {
              Log.v("LocalBroadcastManager", "  Filter's target already added");
            }
          } else {
            // Negative results are the IntentFilter no-match codes: -1 type, -2 data, -3 action,
            // -4 category.
            int match = record.filter.match(action, resolvedType, scheme, data, categories, "LocalBroadcastManager");
            if (match >= 0) {
              if (debug) {
                Log.v("LocalBroadcastManager",
                    "  Filter matched!  match=0x" + Integer.toHexString(match));
              }
              if (receivers == null) {
                receivers = new ArrayList<>();
              }
              receivers.add(record);
              record.broadcasting = true;
            } else if (debug) {
              Log.v("LocalBroadcastManager",
                  "  Filter did not match: " + (match != -4
                  ? match != -3 ? match != -2 ? match != -1 ? "unknown reason" : "type" : "data"
                  : "action" : "category"));
            }
          }
        }
        if (receivers != null) {
          // Clear the flags so the same records can match the next broadcast.
          for (int i = 0; i < receivers.size(); i++) {
            ((ReceiverRecord) receivers.get(i)).broadcasting = false;
          }
          // Delivery happens later on the handler's thread, not inside this call.
          registry.pendingBroadcasts.add(new u3_2(3, newIntent, receivers));
          // One pending message drains the whole queue, so a second message is not queued.
          if (!registry.handler.hasMessages(1)) {
            registry.handler.sendEmptyMessage(1);
          }
        }
      }
    }

  }


}
