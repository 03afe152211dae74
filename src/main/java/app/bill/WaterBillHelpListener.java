/*
 * Shows a four-step guided tour of the water bill form when the toolbar help item is chosen, and
 * passes string results on to the fragment. The steps run in the order wallet, agreement number,
 * zone and amount, each anchored to a view looked up in the fragment's rootView. The same class is
 * the StringCallback that WaterBillClickListener gives to the payment confirmation sheet, which is
 * how that sheet's result gets back to WaterBillFragment.onResult.
 */
package app.bill;

import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.lormetia.sms.R;

import app.account.StringCallback;
import androidx.core.content.res.ResourcesCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;
import settings.AppSettings;
import app.amount.AmountUtils;

/**
 * Holds no state but the fragment, so the fresh instance WaterBillClickListener creates for each
 * confirmation behaves the same as the toolbar's.
 */
public final class WaterBillHelpListener implements Toolbar.OnMenuItemClickListener, StringCallback {
    public final WaterBillFragment fragment;

    public WaterBillHelpListener(WaterBillFragment waterBillFragment) {
        this.fragment = waterBillFragment;
    }

    @Override
    public final void onResult(String str) {
        this.fragment.onResult(str);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        AppSettings appSettings = WaterBillFragment.sharedStore;
        WaterBillFragment waterBillFragment = this.fragment;
        // Any other item id skips the tour, yet true is still returned below, so every item is
        // reported as handled.
        if (menuItem.getItemId() == R.id.action_help) {
            Log.d("show help", "help clic");
            final MaterialTapTargetSequence helpSequence = new MaterialTapTargetSequence();
            // Step one targets ivAccountFrom with the library's default shape on the accent
            // colour. Each typeface call passes 0, which is Typeface.NORMAL.
            MaterialTapTargetPrompt.Builder helpTargetBuilder = new MaterialTapTargetPrompt.Builder(waterBillFragment);
            helpTargetBuilder.setTarget(waterBillFragment.rootView.findViewById(R.id.ivAccountFrom));
            helpTargetBuilder.setPrimaryText(waterBillFragment.getString(R.string.select_wallet));
            helpTargetBuilder.setSecondaryText(waterBillFragment.getString(R.string.desc_wallet_bill));
            helpTargetBuilder.setPrimaryTextTypeface(ResourcesCompat.getFont(waterBillFragment.getContext(), R.font.almarai), 0);
            helpTargetBuilder.setSecondaryTextTypeface(ResourcesCompat.getFont(waterBillFragment.getContext(), R.font.almarai), 0);
            helpTargetBuilder.setBackButtonDismissEnabled(true);
            helpTargetBuilder.setBackgroundColour(waterBillFragment.getResources().getColor(R.color.accent));
            // Prompts join the sequence in the order they are added, each with a 5000L millisecond
            // timeout.
            helpSequence.addPrompt(helpTargetBuilder.create(), 5000L);
            MaterialTapTargetPrompt.Builder helpTargetBuilder2 = new MaterialTapTargetPrompt.Builder(waterBillFragment);
            // Step two, on inputnumber, and step three, on inputnumbZone, share one style:
            // rectangle background and focal, a transparent focal colour, a colorAccent
            // background, and dismissal by the back button.
            helpTargetBuilder2.setTarget(waterBillFragment.rootView.findViewById(R.id.inputnumber));
            helpTargetBuilder2.setPrimaryText(waterBillFragment.getString(R.string.agreement_no));
            helpTargetBuilder2.setSecondaryText(waterBillFragment.getString(R.string.desc_sub_number));
            helpTargetBuilder2.setPrimaryTextTypeface(ResourcesCompat.getFont(waterBillFragment.getContext(), R.font.almarai), 0);
            helpTargetBuilder2.setSecondaryTextTypeface(ResourcesCompat.getFont(waterBillFragment.getContext(), R.font.almarai), 0);
            helpTargetBuilder2.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            helpTargetBuilder2.setPromptBackground(new RectanglePromptBackground());
            helpTargetBuilder2.setPromptFocal(new RectanglePromptFocal());
            helpTargetBuilder2.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            helpTargetBuilder2.setFocalColour(waterBillFragment.getResources().getColor(R.color.transparent));
            helpTargetBuilder2.setBackgroundColour(waterBillFragment.getResources().getColor(R.color.colorAccent));
            helpTargetBuilder2.setBackButtonDismissEnabled(true);
            helpSequence.addPrompt(helpTargetBuilder2.create(), 5000L);
            MaterialTapTargetPrompt.Builder helpTargetBuilder3 = new MaterialTapTargetPrompt.Builder(waterBillFragment);
            // Step three reuses the zone_number string that WaterBillClickListener shows in its
            // missing-zone toast.
            helpTargetBuilder3.setTarget(waterBillFragment.rootView.findViewById(R.id.inputnumbZone));
            helpTargetBuilder3.setPrimaryText(waterBillFragment.getString(R.string.zone_number));
            helpTargetBuilder3.setSecondaryText(waterBillFragment.getString(R.string.desc_zone_number));
            helpTargetBuilder3.setPrimaryTextTypeface(ResourcesCompat.getFont(waterBillFragment.getContext(), R.font.almarai), 0);
            helpTargetBuilder3.setSecondaryTextTypeface(ResourcesCompat.getFont(waterBillFragment.getContext(), R.font.almarai), 0);
            helpTargetBuilder3.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            helpTargetBuilder3.setPromptBackground(new RectanglePromptBackground());
            helpTargetBuilder3.setPromptFocal(new RectanglePromptFocal());
            helpTargetBuilder3.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            helpTargetBuilder3.setFocalColour(waterBillFragment.getResources().getColor(R.color.transparent));
            helpTargetBuilder3.setBackgroundColour(waterBillFragment.getResources().getColor(R.color.colorAccent));
            helpTargetBuilder3.setBackButtonDismissEnabled(true);
            helpSequence.addPrompt(helpTargetBuilder3.create(), 5000L);
            MaterialTapTargetPrompt.Builder helpTargetBuilder4 = new MaterialTapTargetPrompt.Builder(waterBillFragment);
            // Step four, on inputAmount, keeps the rectangle shape but goes back to the accent
            // colour. Unlike the first three steps, it sets no back-button dismissal.
            helpTargetBuilder4.setTarget(waterBillFragment.rootView.findViewById(R.id.inputAmount));
            helpTargetBuilder4.setPrimaryText(waterBillFragment.getString(R.string.amount));
            helpTargetBuilder4.setSecondaryText(waterBillFragment.getString(R.string.desc_amount_bill));
            helpTargetBuilder4.setPrimaryTextTypeface(ResourcesCompat.getFont(waterBillFragment.getContext(), R.font.almarai), 0);
            helpTargetBuilder4.setSecondaryTextTypeface(ResourcesCompat.getFont(waterBillFragment.getContext(), R.font.almarai), 0);
            helpTargetBuilder4.setPromptBackground(new RectanglePromptBackground());
            helpTargetBuilder4.setPromptFocal(new RectanglePromptFocal());
            helpTargetBuilder4.setFocalColour(waterBillFragment.getResources().getColor(R.color.transparent));
            helpTargetBuilder4.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            helpTargetBuilder4.setBackgroundColour(waterBillFragment.getResources().getColor(R.color.accent));
            // This builder is never passed to addPrompt here; it goes with the sequence and the
            // same timeout to AmountUtils.addAndShow. This method itself never calls show on the
            // sequence.
            AmountUtils.addAndShow(helpTargetBuilder4, helpSequence, 5000L);
        }
        return true;
    }
}
