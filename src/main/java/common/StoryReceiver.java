package common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lormetia.sms.ui.tabs.home.HomeFragment;

/**
 * In-process receiver; kind 4 reloads the wallet balances of the home tab when a balance update
 * arrives.
 */
public final class StoryReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public StoryReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((HomeFragment) target).viewModel.loadBalances();
    }
}
