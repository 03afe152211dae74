/*
 * Shows sources of funds as swipeable pages, one per list item, each with the balance and currency
 * name, the name, state and last update time. instantiateItem builds a page and returns the page
 * view itself as its key, which isViewFromObject matches and destroyItem removes. Hide and update
 * taps go back to the host through onSofItemAction.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;

import api.modals.ListOfAllSof;

import settings.AppSettings;

import com.lormetia.sms.R;
import com.lormetia.sms.ui.tabs.home.HomeFragment;

import session.SessionUtils;
import prefs.AppPrefs;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.util.ArrayList;
import java.util.Locale;

public final class BalancePagerAdapter extends PagerAdapter {

  public final Context context;
  public final ArrayList<ListOfAllSof> items;
  public final AppSettings homeFragment;
  /**
   * Each instantiateItem call overwrites these, so they hold the views of the page built last,
   * which need not be the page on screen.
   */
  public TextView walletNameView, walletStateView, lastUpdateView, balanceView;

  public BalancePagerAdapter(ArrayList<ListOfAllSof> items, Context c, HomeFragment homeFr) {
    context = c;
    this.items = items;
    homeFragment = homeFr;
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object obj) {
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object obj) {
    // Keys are the page views themselves, so equality is enough.
    return view.equals(obj);
  }

  @Override
  public Object instantiateItem(final ViewGroup container, final int position) {

    var view = View.inflate(container.getContext(), R.layout.balance_item_layout_new, null);
    // Each page is added at index 0, and it is removed by the view object in destroyItem().
    container.addView(view, 0);

    balanceView = ((TextView) view.findViewById(R.id.tvWalletBal));
    walletNameView = ((TextView) view.findViewById(R.id.tvWalletName));
    walletStateView = ((TextView) view.findViewById(R.id.tvWalletState));
    lastUpdateView = ((TextView) view.findViewById(R.id.tvWalletLastUpdate));
    final var update = ((ImageView) view.findViewById(R.id.update));
    final var tvSofNumber = ((TextView) view.findViewById(R.id.tvSOFnumber));
    final var swipeLayout = ((SwipeRefreshLayout) view.findViewById(R.id.swipeRef));
    var hideBal = (((ImageView) view.findViewById(R.id.ivHide)));

    Object amount = ((items.get((int) position).getCredit()));

    var formatSymbol = DecimalFormatSymbols.getInstance(Locale.ENGLISH);
    // Thousands grouping and exactly two decimals with English symbols whatever the device locale:
    // a credit of 1234567.5 shows as 1,234,567.50.
    final Format df = new DecimalFormat("###,###,##0.00", formatSymbol);

    try {
      amount = df.format(amount);
    } catch (Exception e) {
      amount = String.valueOf(amount);
    }

    balanceView.setText(
        String.format(
            "%s %s",
            amount, SessionUtils.getCurrencyName(items.get((int) position).getSofCurrencyId())));
    walletNameView.setText(items.get((int) position).getSofName());
    walletStateView.setText(items.get((int) position).getSofState());
    lastUpdateView.setText(AppPrefs.formatTime(items.get((int) position).getUpdateTime()));

    // A hide flag of exactly 1 hides the balance; INVISIBLE keeps its space so the page does not
    // shift, and the icon shows the matching state.
    if (items.get((int) position).isHide() == 1) {
      balanceView.setVisibility(View.INVISIBLE);
      hideBal.setImageResource(R.drawable.hide_balance);
    } else {
      balanceView.setVisibility(View.VISIBLE);
      hideBal.setImageResource(R.drawable.ic_hide_bal);
    }

    hideBal.setOnClickListener(
        v -> {
          // Action 1 asks the host to toggle hiding. The page must be rebuilt to show the new
          // state.
          homeFragment.onSofItemAction(position, items.get(position), 1);
        });

    // Action 2 is sent by SofUpdateClickListener only when the device is online.
    update.setOnClickListener(new SofUpdateClickListener(this, container, position));

    return view;
  }
}
