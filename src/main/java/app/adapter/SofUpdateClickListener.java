/*
 * Handles the balance page's update tap: when online it sets the SOF_UPDATE flag in Hawk storage
 * to false and asks the host for action 2 on the item at the stored position; offline it shows a
 * confirmation dialog built from string resources, handing it a DispatchCallback with code 1 and
 * the pager.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import api.modals.ListOfAllSof;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import app.ui.actions.DispatchCallback;

import app.util.DialogUtils;
import prefs.AppPrefs;

public final class SofUpdateClickListener implements View.OnClickListener {
  public final int position;
  public final BalancePagerAdapter pager;

  public SofUpdateClickListener(BalancePagerAdapter pager, ViewGroup container, int position) {

    this.pager = pager;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    var prefs = AppPrefs.isOnline(pager.context);
    if (prefs) {
      Hawk.put("SOF_UPDATE", false);
      var sof = (ListOfAllSof) pager.items.get(position);
      pager.homeFragment.onSofItemAction(position, sof, 2);
    } else
      DialogUtils.showPinConfirmDialog(
          pager.context,
          pager.context.getString(R.string.sms_alert_title),
          pager.context.getString(R.string.send_sms),
          new DispatchCallback(1, pager));
  }
}
