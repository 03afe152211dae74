/*
 * Runs the help walkthrough for the 4G bill form when the toolbar help item is tapped. It builds
 * one tap-target prompt sequence that points in turn at the wallet image, the phone field, the
 * amount area and the add button, each with a 5000 ms duration. Every prompt looks up its target
 * through the fragment's rootView, so the fragment's view must already exist. String results are
 * passed straight on to the fragment.
 */
package app.bill;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.account.StringCallback;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;
import androidx.core.content.res.ResourcesCompat;
import settings.AppSettings;
import app.amount.AmountUtils;

import com.lormetia.sms.R;

/**
 * Holds only the fragment it was built for. The same instance serves as the toolbar menu listener
 * and as a string callback.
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

    // Only the help item starts the walkthrough, and any other item falls through to the final
    // return.
    if (item.getItemId() == R.id.action_help) {
      Log.d("show help", "help clic");

      // Prompts play in the order they are added: wallet, phone, amount, then the add button,
      // which is added last by AmountUtils.addAndShow.
      final MaterialTapTargetSequence helpSequence = new MaterialTapTargetSequence();

      // Each step starts from a new builder created on the fragment. Reusing the previous builder
      // would carry over its target and texts.
      MaterialTapTargetPrompt.Builder builder = new MaterialTapTargetPrompt.Builder(fragment);

      View walletView = fragment.rootView.findViewById(R.id.ivAccountFrom);
      builder.setTarget(walletView);
      builder.setPrimaryText(fragment.getString(R.string.select_wallet));
      builder.setSecondaryText(fragment.getString(R.string.desc_wallet_bill));
      // Both text lines of every prompt use the almarai font with style 0.
      builder.setPrimaryTextTypeface(ResourcesCompat.getFont(fragment.getContext(), R.font.almarai), 0);
      builder.setSecondaryTextTypeface(ResourcesCompat.getFont(fragment.getContext(), R.font.almarai), 0);
      builder.setBackButtonDismissEnabled(true);
      builder.setBackgroundColour(fragment.getResources().getColor(R.color.accent));

      // The first prompt keeps the library's default background and focal shapes. The later
      // prompts set rectangular ones.
      helpSequence.addPrompt(builder.create(), 5000);

      // The phone prompt pairs rectangular background and focal shapes with a transparent focal
      // colour, and uses colorAccent rather than accent for its background.
      builder = new MaterialTapTargetPrompt.Builder(fragment);
      View phoneView = fragment.rootView.findViewById(R.id.inputPhone);
      builder.setTarget(phoneView);
      builder.setPrimaryText(fragment.getString(R.string.phone_number));
      builder.setSecondaryText("رقم الهاتف");
      builder.setPrimaryTextTypeface(ResourcesCompat.getFont(fragment.getContext(), R.font.almarai), 0);
      builder.setSecondaryTextTypeface(ResourcesCompat.getFont(fragment.getContext(), R.font.almarai), 0);
      builder.setAnimationInterpolator(new LinearOutSlowInInterpolator());
      builder.setPromptBackground(new RectanglePromptBackground());
      builder.setPromptFocal(new RectanglePromptFocal());
      // This sets the interpolator a second time, replacing the instance assigned a few lines above.
      builder.setAnimationInterpolator(new LinearOutSlowInInterpolator());
      builder.setFocalColour(fragment.getResources().getColor(R.color.transparent));
      builder.setBackgroundColour(fragment.getResources().getColor(R.color.colorAccent));
      builder.setBackButtonDismissEnabled(true);

      helpSequence.addPrompt(builder.create(), 5000);

      builder = new MaterialTapTargetPrompt.Builder(fragment);
      // This prompt targets the view with id inAmount, not the inputAmount id that the other forms
      // use for their amount field.
      final View amountView = fragment.rootView.findViewById(R.id.inAmount);
      builder.setTarget(amountView);
      builder.setPrimaryText(fragment.getString(R.string.amount));
      builder.setSecondaryText(fragment.getString(R.string.desc_amount));
      builder.setPrimaryTextTypeface(ResourcesCompat.getFont(fragment.getContext(), R.font.almarai), 0);
      builder.setSecondaryTextTypeface(ResourcesCompat.getFont(fragment.getContext(), R.font.almarai), 0);
      builder.setPromptBackground(new RectanglePromptBackground());
      builder.setPromptFocal(new RectanglePromptFocal());
      builder.setFocalColour(fragment.getResources().getColor(R.color.transparent));
      builder.setAnimationInterpolator(new LinearOutSlowInInterpolator());
      builder.setBackgroundColour(fragment.getResources().getColor(R.color.accent));
      builder.setBackButtonDismissEnabled(true);
      helpSequence.addPrompt(builder.create(), 5000);

      builder = new MaterialTapTargetPrompt.Builder(fragment);
      // The last step points at the add_fab button. Unlike the earlier steps, it does not enable
      // back-button dismissal.
      final View contactView = fragment.rootView.findViewById(R.id.add_fab);
      builder.setTarget(contactView);
      builder.setPrimaryText("اختيار");
      builder.setSecondaryText("اختيار الرقم من الهاتف او المفضلة");
      builder.setPrimaryTextTypeface(ResourcesCompat.getFont(fragment.getContext(), R.font.almarai), 0);
      builder.setSecondaryTextTypeface(ResourcesCompat.getFont(fragment.getContext(), R.font.almarai), 0);
      builder.setPromptBackground(new RectanglePromptBackground());
      builder.setPromptFocal(new RectanglePromptFocal());
      builder.setFocalColour(fragment.getResources().getColor(R.color.transparent));
      builder.setAnimationInterpolator(new LinearOutSlowInInterpolator());
      builder.setBackgroundColour(fragment.getResources().getColor(R.color.accent));

      // The last step is not built and added here: AmountUtils.addAndShow receives the unbuilt builder
      // together with the sequence and the 5000 ms duration.
      AmountUtils.addAndShow(builder, helpSequence, 5000);
    }

    // Returns true for every menu item, so each click counts as handled, including items other
    // than help.
    return true;
  }

  public HelpMenuListener(Yemen4gBillFragment fragment) {
    this.fragment = fragment;
  }
}
