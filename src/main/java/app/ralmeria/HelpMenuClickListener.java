package app.ralmeria;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.lormetia.sms.R;

import app.account.StringCallback;
import app.anim.PromptInterpolator;
import app.amount.AmountUtils;
import app.prompt.HelpSequence;
import app.prompt.HelpTargetBuilder;
import app.prompt.background.ArrowStyle;
import app.prompt.focal.DefaultInnerListener;
import app.prompt.options.HelpTarget;
import androidx.core.content.res.ResourcesCompat;
import settings.AppSettings;

/**
 * Menu listener that plays a four-step help sequence over the add button, the from-account icon,
 * the phone field and the inquiry button. String results go straight to the fragment.
 */
public final class HelpMenuClickListener implements Toolbar.OnMenuItemClickListener, StringCallback {
   public final InvoiceRechargeFragment fragment;

   public HelpMenuClickListener(InvoiceRechargeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      AppSettings settings = InvoiceRechargeFragment.argsHolder;
      InvoiceRechargeFragment f = this.fragment;
      // Returns true for every menu item, including items other than action_help.
      if (item.getItemId() == R.id.action_help) {
         // findViewById returns null for an id that is not in rootView, and that null would be
         // passed on to setTarget.
         View root = f.rootView;
         HelpSequence seq = new HelpSequence();
         HelpTarget fabTarget = new HelpTargetBuilder(f);
         fabTarget.setTarget(root.findViewById(R.id.add_fab));
         fabTarget.primaryText = f.getString(R.string.select_phone);
         fabTarget.setSecondaryText(R.string.select_from_phone_or_favorite);
         fabTarget.primaryTypeface = ResourcesCompat.getFont(f.getContext(), R.font.almarai);
         fabTarget.primaryTypefaceStyle = 0;
         fabTarget.secondaryTypeface = ResourcesCompat.getFont(f.getContext(), R.font.almarai);
         fabTarget.secondaryTypefaceStyle = 0;
         fabTarget.background = new ArrowStyle();
         fabTarget.focal = new DefaultInnerListener();
         fabTarget.backgroundColor = f.getResources().getColor(R.color.transparent);
         fabTarget.interpolator = new PromptInterpolator();
         fabTarget.highlightColor = f.getResources().getColor(R.color.accent);
         fabTarget.prepare();
         // Each step is added with its display time in milliseconds. 4000L is four seconds, and
         // the phone step gets 5000L.
         seq.add(fabTarget.build(), 4000L);
         HelpTarget walletTarget = new HelpTargetBuilder(f);
         // This target sets no background style, focal style or background color of its own.
         walletTarget.setTarget(root.findViewById(R.id.ivAccountFrom));
         walletTarget.primaryText = f.getString(R.string.select_wallet);
         walletTarget.secondaryText = f.getString(R.string.merchant_select_wallet_from);
         walletTarget.primaryTypeface = ResourcesCompat.getFont(f.getContext(), R.font.almarai);
         walletTarget.primaryTypefaceStyle = 0;
         walletTarget.secondaryTypeface = ResourcesCompat.getFont(f.getContext(), R.font.almarai);
         walletTarget.secondaryTypefaceStyle = 0;
         walletTarget.interpolator = new PromptInterpolator();
         walletTarget.prepare();
         walletTarget.highlightColor = f.getResources().getColor(R.color.accent);
         seq.add(walletTarget.build(), 4000L);
         HelpTarget phoneTarget = new HelpTargetBuilder(f);
         phoneTarget.setTarget(root.findViewById(R.id.phone));
         phoneTarget.primaryText = f.getString(R.string.phone_number);
         phoneTarget.setSecondaryText(R.string.enter_phone_to_pay);
         phoneTarget.primaryTypeface = ResourcesCompat.getFont(f.getContext(), R.font.almarai);
         phoneTarget.primaryTypefaceStyle = 0;
         phoneTarget.secondaryTypeface = ResourcesCompat.getFont(f.getContext(), R.font.almarai);
         phoneTarget.secondaryTypefaceStyle = 0;
         phoneTarget.interpolator = new PromptInterpolator();
         phoneTarget.background = new ArrowStyle();
         phoneTarget.focal = new DefaultInnerListener();
         phoneTarget.backgroundColor = f.getResources().getColor(R.color.transparent);
         phoneTarget.highlightColor = f.getResources().getColor(R.color.accent);
         phoneTarget.prepare();
         seq.add(phoneTarget.build(), 5000L);
         // prepare() and the sequence insertion for this last target are left to
         // AmountUtils.addAndShow, again with 4000L.
         HelpTargetBuilder inquiryTarget = new HelpTargetBuilder(f);
         inquiryTarget.setTarget(root.findViewById(R.id.btInquiry));
         inquiryTarget.primaryText = f.getString(R.string.select);
         inquiryTarget.setSecondaryText(R.string.inquery_tagadod_balance);
         inquiryTarget.primaryTypeface = ResourcesCompat.getFont(f.getContext(), R.font.almarai);
         inquiryTarget.primaryTypefaceStyle = 0;
         inquiryTarget.secondaryTypeface = ResourcesCompat.getFont(f.getContext(), R.font.almarai);
         inquiryTarget.secondaryTypefaceStyle = 0;
         inquiryTarget.background = new ArrowStyle();
         inquiryTarget.focal = new DefaultInnerListener();
         inquiryTarget.backgroundColor = f.getResources().getColor(R.color.transparent);
         inquiryTarget.interpolator = new PromptInterpolator();
         inquiryTarget.highlightColor = f.getResources().getColor(R.color.accent);
         AmountUtils.addAndShow(inquiryTarget, seq, 4000L);
      }

      return true;
   }

   @Override
   public final void onResult(String value) {
      this.fragment.onResult(value);
   }
}
