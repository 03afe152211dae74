/*
 * Runs a guided walkthrough of the recharge screen when the help item in the toolbar menu is
 * picked, and forwards string results to the fragment. Four prompts are built in a fixed order,
 * for the add button, wallet image, phone field and inquiry button. All four go into one
 * MaterialTapTargetSequence, so they appear one after another in that order. Each uses the almarai
 * font and the accent background colour. Every target is looked up through the fragment's
 * rootView, so that view must already be inflated when the menu is used.
 */
package app.ralmeria;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.lormetia.sms.R;

import app.account.StringCallback;
import app.amount.AmountUtils;
import androidx.core.content.res.ResourcesCompat;
import settings.AppSettings;

public final class HelpMenuClickListener implements Toolbar.OnMenuItemClickListener, StringCallback {
   public final InvoiceRechargeFragment fragment;

   public HelpMenuClickListener(InvoiceRechargeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      AppSettings settings = InvoiceRechargeFragment.argsHolder;
      InvoiceRechargeFragment f = this.fragment;
      // Any other menu item skips the walkthrough but still returns true below.
      if (item.getItemId() == R.id.action_help) {
         View root = f.rootView;
         MaterialTapTargetSequence seq = new MaterialTapTargetSequence();
         // Each builder takes the fragment itself as the host for its prompt.
         MaterialTapTargetPrompt.Builder fabTarget = new MaterialTapTargetPrompt.Builder(f);
         fabTarget.setTarget(root.findViewById(R.id.add_fab));
         fabTarget.setPrimaryText(f.getString(R.string.select_phone));
         fabTarget.setSecondaryText(R.string.select_from_phone_or_favorite);
         // The 0 passed with each typeface is the style argument, so the font is used as loaded.
         fabTarget.setPrimaryTextTypeface(ResourcesCompat.getFont(f.getContext(), R.font.almarai), 0);
         fabTarget.setSecondaryTextTypeface(ResourcesCompat.getFont(f.getContext(), R.font.almarai), 0);
         fabTarget.setPromptBackground(new RectanglePromptBackground());
         fabTarget.setPromptFocal(new RectanglePromptFocal());
         // The rectangular background and focal with a transparent focal colour add no tint over
         // the target. The wallet prompt below omits these three calls and keeps the library's
         // default shapes.
         fabTarget.setFocalColour(f.getResources().getColor(R.color.transparent));
         fabTarget.setAnimationInterpolator(new LinearOutSlowInInterpolator());
         fabTarget.setBackgroundColour(f.getResources().getColor(R.color.accent));
         fabTarget.setBackButtonDismissEnabled(true);
         // The second argument is the prompt's timeout in milliseconds; the phone prompt gets 5000
         // instead of 4000.
         seq.addPrompt(fabTarget.create(), 4000L);
         MaterialTapTargetPrompt.Builder walletTarget = new MaterialTapTargetPrompt.Builder(f);
         walletTarget.setTarget(root.findViewById(R.id.ivAccountFrom));
         walletTarget.setPrimaryText(f.getString(R.string.select_wallet));
         walletTarget.setSecondaryText(f.getString(R.string.merchant_select_wallet_from));
         walletTarget.setPrimaryTextTypeface(ResourcesCompat.getFont(f.getContext(), R.font.almarai), 0);
         walletTarget.setSecondaryTextTypeface(ResourcesCompat.getFont(f.getContext(), R.font.almarai), 0);
         walletTarget.setAnimationInterpolator(new LinearOutSlowInInterpolator());
         walletTarget.setBackButtonDismissEnabled(true);
         walletTarget.setBackgroundColour(f.getResources().getColor(R.color.accent));
         seq.addPrompt(walletTarget.create(), 4000L);
         MaterialTapTargetPrompt.Builder phoneTarget = new MaterialTapTargetPrompt.Builder(f);
         phoneTarget.setTarget(root.findViewById(R.id.phone));
         phoneTarget.setPrimaryText(f.getString(R.string.phone_number));
         phoneTarget.setSecondaryText(R.string.enter_phone_to_pay);
         phoneTarget.setPrimaryTextTypeface(ResourcesCompat.getFont(f.getContext(), R.font.almarai), 0);
         phoneTarget.setSecondaryTextTypeface(ResourcesCompat.getFont(f.getContext(), R.font.almarai), 0);
         phoneTarget.setAnimationInterpolator(new LinearOutSlowInInterpolator());
         phoneTarget.setPromptBackground(new RectanglePromptBackground());
         phoneTarget.setPromptFocal(new RectanglePromptFocal());
         phoneTarget.setFocalColour(f.getResources().getColor(R.color.transparent));
         phoneTarget.setBackgroundColour(f.getResources().getColor(R.color.accent));
         phoneTarget.setBackButtonDismissEnabled(true);
         seq.addPrompt(phoneTarget.create(), 5000L);
         // prepare() and the sequence insertion for this last target are left to
         // AmountUtils.addAndShow, again with 4000L.
         MaterialTapTargetPrompt.Builder inquiryTarget = new MaterialTapTargetPrompt.Builder(f);
         // Unlike the first three builders, this one does not call setBackButtonDismissEnabled.
         inquiryTarget.setTarget(root.findViewById(R.id.btInquiry));
         inquiryTarget.setPrimaryText(f.getString(R.string.select));
         inquiryTarget.setSecondaryText(R.string.inquery_tagadod_balance);
         inquiryTarget.setPrimaryTextTypeface(ResourcesCompat.getFont(f.getContext(), R.font.almarai), 0);
         inquiryTarget.setSecondaryTextTypeface(ResourcesCompat.getFont(f.getContext(), R.font.almarai), 0);
         inquiryTarget.setPromptBackground(new RectanglePromptBackground());
         inquiryTarget.setPromptFocal(new RectanglePromptFocal());
         inquiryTarget.setFocalColour(f.getResources().getColor(R.color.transparent));
         inquiryTarget.setAnimationInterpolator(new LinearOutSlowInInterpolator());
         inquiryTarget.setBackgroundColour(f.getResources().getColor(R.color.accent));
         // The builder itself, not a created prompt, is handed over here, as the note above
         // describes.
         AmountUtils.addAndShow(inquiryTarget, seq, 4000L);
      }

      // Returning true marks every menu click as handled, whether it was help or not.
      return true;
   }

   @Override
   public final void onResult(String value) {
      // Results from StringCallback are passed straight to the fragment's onResult.
      this.fragment.onResult(value);
   }
}
