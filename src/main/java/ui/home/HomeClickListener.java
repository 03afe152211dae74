/*
 * Click handler whose kind picks one home-screen action: opening an activity, showing a bottom
 * sheet or dialog fragment, or warning when offline. Most actions that need a connection test
 * fragment.isOnline and call showSmsAlert otherwise, while kinds 3 and 6 read the IS_ONLINE flag
 * from Hawk, defaulting to false.
 */
package ui.home;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.bills.BillSearchFragment;
import app.util.DialogUtils;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.lastOperation.MainReportActivity;
import com.lormetia.sms.ui.account.FristActivity;
import com.lormetia.sms.ui.application.ApplicationActivity;
import com.lormetia.sms.ui.cardStore.DigitalCardsActivity;
import com.lormetia.sms.ui.donate.DonateMainActivity;
import com.lormetia.sms.ui.welvito.MainBillersActivity;
import com.lormetia.sms.ui.remittance.RemittanceActivity;
import com.lormetia.sms.ui.tabs.home.HomeFragment;

import favorites.FavoriteFragment;
import ui.notifications.NotificationsFragment;

public final class HomeClickListener implements View.OnClickListener {

  public final int kind;


  public final HomeFragment fragment;

  @Override
  public void onClick(View v) {

    // Kinds 1, 2, 9, 13 and every unlisted kind pass different code strings to showBottomSheet;
    // kinds 5, 7, 11 and 12 run without any online check.
    switch (kind) {

      case 0:
        if (fragment.isOnline)
          fragment.startActivity(new Intent(fragment.getActivity(), ApplicationActivity.class));
        else fragment.showSmsAlert();
        break;
      case 1:
        fragment.showBottomSheet("0");
        break;
      case 2:
        fragment.showBottomSheet("2");
        break;
      case 3:
        if (!Hawk.get("IS_ONLINE", false)) {
          // When offline, the reports action shows a PIN confirmation dialog with an
          // AlertDismissListener of kind 0, whose A sends "INFO " plus the string it receives by
          // SMS.
          DialogUtils.showPinConfirmDialog
              (fragment.getContext(), fragment.getString(R.string.sms_alert_title),
                  fragment.getString(R.string.send_sms), new AlertDismissListener(fragment,0));
        } else {
          fragment.startActivity(new Intent(fragment.getActivity(), MainReportActivity.class));
        }
        break;
      case 4:
        if (fragment.isOnline)
          fragment.startActivity(new Intent(fragment.getActivity(), MainBillersActivity.class));
        else fragment.showSmsAlert();

        break;
      case 5:
        NotificationsFragment NotificationsFragment = new NotificationsFragment();

        // Shown in the child fragment manager, whereas kinds 11 and 12 use the parent fragment
        // manager.
        NotificationsFragment.show(fragment.getChildFragmentManager(),
            "Bottmsheet");
        break;
      case 6:
        boolean isMobile = Hawk.get("IS_ONLINE",false);

        if (isMobile)
          fragment.startActivity(new Intent(fragment.getActivity(), FristActivity.class));
        else fragment.showSmsAlert();
        break;
      case 7:
        fragment.startActivity(new Intent(fragment.getActivity(), RemittanceActivity.class));
        break;
      case 8:
        if (fragment.isOnline) {
          fragment.startActivity(new Intent(fragment.getActivity(), DigitalCardsActivity.class));
        } else {
          fragment.showSmsAlert();
        }
        break;
      case 9:
        if (fragment.isOnline) {
          fragment.showBottomSheet("6");
        } else {
          fragment.showSmsAlert();
        }
        break;
      case 10:
        if (fragment.isOnline) {
          fragment.startActivity(new Intent(fragment.getActivity(), DonateMainActivity.class));
        } else {
          fragment.showSmsAlert();
        }
        break;
      case 11:
        BillSearchFragment.showBillSearch(fragment.getParentFragmentManager(), fragment);
        break;
      case 12:
        FragmentManager fm = fragment.getParentFragmentManager();
        FavoriteFragment FavoriteFragment = new FavoriteFragment();
        FavoriteFragment.show(fm, "");
        break;
      case 13:
        fragment.showBottomSheet("4");
        break;
      default:
        // Any kind above 13 or below 0 ends here and opens the bottom sheet with "1".
        fragment.showBottomSheet("1");
        break;
    }

  }

  public HomeClickListener(HomeFragment parentFragment, int kind) {

    this.fragment=parentFragment;  this.kind = kind;
  }
}
