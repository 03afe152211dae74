package com.lormetia.sms.Broadcast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpdateBalanceReceiverTest {

    @Test
    public void balanceUpdateReachesTheHomeScreensLocalReceiver() {
        Context context = RuntimeEnvironment.getApplication();
        List<Integer> types = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                types.add(intent.getIntExtra("type", -1));
            }
        }, new IntentFilter("custom-action-ref"));
        new UpdateBalanceReceiver().onReceive(context, new Intent().putExtra("type", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1), types);
    }
}
