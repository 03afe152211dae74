package app.bill;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.account.StringCallback;
import animation.ArrowStyle;
import androidx.core.content.res.ResourcesCompat;
import inner.DefaultInnerListener;
import outer.OuterStyle;
import settings.AppSettings;
import app.amount.AmountUtils;
import tour.HelpSequence;
import tour.HelpTargetBuilder;

import com.lormetia.sms.R;

/**
 * Help tour for the Yemen 4G bill screen, and a pass-through of string results to the fragment.
 */
public final class HelpMenuListener implements Toolbar.OnMenuItemClickListener, StringCallback {
  public final Yemen4gBillFragment fragment;

  @Override
  public final void onResult(String input) {
    fragment.onResult(input);
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    final AppSettings fragmentFactory = Yemen4gBillFragment.fragmentFactory;

    final Yemen4gBillFragment fragment = this.fragment;

    if (item.getItemId() == R.id.action_help) {
      Log.d("show help", "help clic");

      final HelpSequence helpSequence = new HelpSequence();

      HelpTargetBuilder builder = new HelpTargetBuilder(fragment);

      // Each target is looked up in rootView, so the tour needs onCreateView to have run and these
      // ids to exist in its layout.
      View walletView = fragment.rootView.findViewById(R.id.ivAccountFrom);
      builder.setTarget(walletView);
      builder.primaryText = fragment.getString(R.string.select_wallet);
      builder.secondaryText = fragment.getString(R.string.desc_wallet_bill);
      builder.primaryFont = ResourcesCompat.getFont(fragment.getContext(), R.font.almarai);
      builder.primaryFontStyle = 0;
      builder.secondaryFont = ResourcesCompat.getFont(fragment.getContext(), R.font.almarai);
      builder.secondaryFontStyle = 0;
      builder.prepare();
      builder.promptColor = fragment.getResources().getColor(R.color.accent);

      // Each step is shown for 5000 ms in the order it is added.
      helpSequence.add(builder.build(), 5000);

      builder = new HelpTargetBuilder(fragment);
      View phoneView = fragment.rootView.findViewById(R.id.inputPhone);
      builder.setTarget(phoneView);
      builder.primaryText = fragment.getString(R.string.phone_number);
      builder.secondaryText = "رقم الهاتف";
      builder.primaryFont = ResourcesCompat.getFont(fragment.getContext(), R.font.almarai);
      builder.primaryFontStyle = 0;
      builder.secondaryFont = ResourcesCompat.getFont(fragment.getContext(), R.font.almarai);
      builder.secondaryFontStyle = 0;
      builder.arrowStyle = new ArrowStyle();
      builder.outerStyle = new OuterStyle();
      builder.innerListener = new DefaultInnerListener();
      // This sets arrowStyle a second time, replacing the instance assigned a few lines above.
      builder.arrowStyle = new ArrowStyle();
      builder.focusColor = fragment.getResources().getColor(R.color.transparent);
      builder.promptColor = fragment.getResources().getColor(R.color.colorAccent);
      builder.prepare();

      helpSequence.add(builder.build(), 5000);

      builder = new HelpTargetBuilder(fragment);
      final View amountView = fragment.rootView.findViewById(R.id.inAmount);
      builder.setTarget(amountView);
      builder.primaryText = fragment.getString(R.string.amount);
      builder.secondaryText = fragment.getString(R.string.desc_amount);
      builder.primaryFont = ResourcesCompat.getFont(fragment.getContext(), R.font.almarai);
      builder.primaryFontStyle = 0;
      builder.secondaryFont = ResourcesCompat.getFont(fragment.getContext(), R.font.almarai);
      builder.secondaryFontStyle = 0;
      builder.outerStyle = new OuterStyle();
      builder.innerListener = new DefaultInnerListener();
      builder.focusColor = fragment.getResources().getColor(R.color.transparent);
      builder.arrowStyle = new ArrowStyle();
      builder.promptColor = fragment.getResources().getColor(R.color.accent);
      builder.prepare();
      helpSequence.add(builder.build(), 5000);

      builder = new HelpTargetBuilder(fragment);
      final View contactView = fragment.rootView.findViewById(R.id.add_fab);
      builder.setTarget(contactView);
      builder.primaryText = "اختيار";
      builder.secondaryText = "اختيار الرقم من الهاتف او المفضلة";
      builder.primaryFont = ResourcesCompat.getFont(fragment.getContext(), R.font.almarai);
      builder.primaryFontStyle = 0;
      builder.secondaryFont = ResourcesCompat.getFont(fragment.getContext(), R.font.almarai);
      builder.secondaryFontStyle = 0;
      builder.outerStyle = new OuterStyle();
      builder.innerListener = new DefaultInnerListener();
      builder.focusColor = fragment.getResources().getColor(R.color.transparent);
      builder.arrowStyle = new ArrowStyle();
      builder.promptColor = fragment.getResources().getColor(R.color.accent);

      // The last step is not built and added here: AmountUtils.addAndShow receives the unbuilt builder
      // together with the sequence and the 5000 ms duration.
      AmountUtils.addAndShow(builder, helpSequence, 5000);
    }

    // It returns true for every item, so other menu items are consumed here without any action.
    return true;
  }

  public HelpMenuListener(Yemen4gBillFragment fragment) {
    this.fragment = fragment;
  }
}
