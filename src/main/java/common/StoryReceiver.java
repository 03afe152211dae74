package common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.orhanobut.hawk.Hawk;

import com.lormetia.sms.ui.tabs.home.HomeFragment;

/**
 * In-process receiver; kind 4 reloads the wallet balances of the home tab when a balance update
 * arrives (UpdateBalanceReceiver forwards the payment screens' updates and incoming SMS).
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
        // Type 1 comes from a payment screen that stored the new balances; any other update, such
        // as an SMS from the wallet, asks the server for them again.
        if (intent.getIntExtra("type", 0) != 1) {
            Hawk.put("SOF_UPDATE", false);
        }
        ((HomeFragment) target).viewModel.loadBalances();
    }
}
