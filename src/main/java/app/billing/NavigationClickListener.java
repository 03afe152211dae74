/*
 * Serves several fragments with one click handler, in which the index picks both the fragment type
 * and the action. Index 0 dismisses an ExternalBillsFragment, index 1 a BillPaymentFragment, and
 * any index other than 0 to 2 a QrProfileFragment. Index 2 treats the fragment as a HomeFragment
 * and decides, from the stored customer type and the home screen's state, whether to warn, open
 * registration or show an SMS alert. A fragment that does not match its index fails with
 * ClassCastException at click time, not at construction.
 */
package app.billing;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.ui.registration.MainRegistrActivity;
import com.lormetia.sms.ui.tabs.home.HomeFragment;

import app.util.DialogUtils;
import app.manage.account.QrProfileFragment;
import app.pass.CallbackDispatcher;
import app.remittance.BillPaymentFragment;

public final class NavigationClickListener implements View.OnClickListener {
    public final int index;

    public final Fragment fragment;

    public NavigationClickListener(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int index = this.index;
        Fragment fragment = this.fragment;
        switch (index) {
            case 0:
                ((ExternalBillsFragment) fragment).dismiss();
                break;
            case 1:
                ((BillPaymentFragment) fragment).dismiss();
                break;
            case 2:
                // If the CUS_Type key is absent, Hawk returns the default 0, so the warning branch
                // is skipped and the storyLoaded check decides.
                int cus_type = Hawk.get("CUS_Type", 0);
                HomeFragment home = ((HomeFragment) fragment);
                // A stored type of -1 shows a warning asking the user to verify account data, with
                // a CallbackDispatcher built with 6 and this listener as its callback.
                if (cus_type == -1) {
                    Context context = home.getContext();
                    String message = home.getString(R.string.verify_account_data_mes);
                    DialogUtils.showWarningDialog(
                            context,
                            message,
                            true,
                            new CallbackDispatcher(6, this));
                } else if (home.storyLoaded) {
                    Intent intent = new Intent(home.getActivity(), MainRegistrActivity.class);
                    home.startActivity(intent);
                } else {
                    home.showSmsAlert();
                }
                break;
            default:
                ((QrProfileFragment) fragment).dismiss();
                break;
        }
    }
}
