/*
 * Shows a guided help tour on the recharge screen when the toolbar's help item is tapped, and
 * forwards string results to the fragment. The tour is a MaterialTapTargetSequence of four
 * prompts, each aimed at a view looked up in the fragment's rootView: the add button, the source
 * account icon, the phone field and the offers list. Every prompt uses the Almarai font and the
 * accent background colour. The first three are created and added here, and the last builder is
 * handed to AmountUtils.addAndShow together with the sequence.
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

import androidx.core.content.res.ResourcesCompat;

import app.account.StringCallback;

import app.amount.AmountUtils;

public final class HelpMenuListener implements Toolbar.OnMenuItemClickListener, StringCallback {
    public final MobileRechargeFragment fragment;

    public HelpMenuListener(MobileRechargeFragment mobileRechargeFragment) {
        this.fragment = mobileRechargeFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MobileRechargeFragment mobileRechargeFragment = this.fragment;
        // Any other menu item is reported as handled without doing anything, because the method
        // returns true.
        if (menuItem.getItemId() != R.id.action_help) {
            return true;
        }
        // rootView must already be inflated for the findViewById lookups below to find their
        // targets; a missing id gives that prompt a null target.
        View view = mobileRechargeFragment.rootView;
        MaterialTapTargetSequence helpSequence = new MaterialTapTargetSequence();
        MaterialTapTargetPrompt.Builder helpTargetBuilder = new MaterialTapTargetPrompt.Builder(mobileRechargeFragment);
        helpTargetBuilder.setTarget(view.findViewById(R.id.add_fab));
        helpTargetBuilder.setPrimaryText(mobileRechargeFragment.getString(R.string.select_phone));
        helpTargetBuilder.setSecondaryText(R.string.select_from_phone_or_favorite);
        helpTargetBuilder.setPrimaryTextTypeface(ResourcesCompat.getFont(mobileRechargeFragment.getContext(), R.font.almarai), 0);
        helpTargetBuilder.setSecondaryTextTypeface(ResourcesCompat.getFont(mobileRechargeFragment.getContext(), R.font.almarai), 0);
        helpTargetBuilder.setAnimationInterpolator(new LinearOutSlowInInterpolator());
        // The rectangular background and focal, with the transparent focal colour, highlight the
        // target view as a rectangle instead of the library's default circle.
        helpTargetBuilder.setPromptBackground(new RectanglePromptBackground());
        helpTargetBuilder.setPromptFocal(new RectanglePromptFocal());
        helpTargetBuilder.setFocalColour(mobileRechargeFragment.getResources().getColor(R.color.transparent));
        helpTargetBuilder.setBackgroundColour(mobileRechargeFragment.getResources().getColor(R.color.accent));
        // The back button dismisses the current prompt.
        helpTargetBuilder.setBackButtonDismissEnabled(true);
        // 3000L is a per-prompt timeout in milliseconds, so the tour moves on after three seconds
        // even without a tap.
        helpSequence.addPrompt(helpTargetBuilder.create(), 3000L);
        // The second prompt sets no background, focal or focal colour, so it keeps the library's
        // defaults, unlike the other three prompts.
        MaterialTapTargetPrompt.Builder helpTargetBuilder2 = new MaterialTapTargetPrompt.Builder(mobileRechargeFragment);
        helpTargetBuilder2.setTarget(view.findViewById(R.id.ivAccountFrom));
        helpTargetBuilder2.setPrimaryText(mobileRechargeFragment.getString(R.string.select_wallet));
        helpTargetBuilder2.setSecondaryText(mobileRechargeFragment.getString(R.string.merchant_select_wallet_from));
        helpTargetBuilder2.setPrimaryTextTypeface(ResourcesCompat.getFont(mobileRechargeFragment.getContext(), R.font.almarai), 0);
        helpTargetBuilder2.setSecondaryTextTypeface(ResourcesCompat.getFont(mobileRechargeFragment.getContext(), R.font.almarai), 0);
        helpTargetBuilder2.setAnimationInterpolator(new LinearOutSlowInInterpolator());
        helpTargetBuilder2.setBackButtonDismissEnabled(true);
        helpTargetBuilder2.setBackgroundColour(mobileRechargeFragment.getResources().getColor(R.color.accent));
        helpSequence.addPrompt(helpTargetBuilder2.create(), 3000L);
        MaterialTapTargetPrompt.Builder helpTargetBuilder3 = new MaterialTapTargetPrompt.Builder(mobileRechargeFragment);
        helpTargetBuilder3.setTarget(view.findViewById(R.id.phone));
        helpTargetBuilder3.setPrimaryText(mobileRechargeFragment.getString(R.string.phone_number));
        helpTargetBuilder3.setSecondaryText(R.string.enter_phone_to_pay);
        helpTargetBuilder3.setPrimaryTextTypeface(ResourcesCompat.getFont(mobileRechargeFragment.getContext(), R.font.almarai), 0);
        helpTargetBuilder3.setSecondaryTextTypeface(ResourcesCompat.getFont(mobileRechargeFragment.getContext(), R.font.almarai), 0);
        helpTargetBuilder3.setAnimationInterpolator(new LinearOutSlowInInterpolator());
        helpTargetBuilder3.setPromptBackground(new RectanglePromptBackground());
        helpTargetBuilder3.setPromptFocal(new RectanglePromptFocal());
        helpTargetBuilder3.setFocalColour(mobileRechargeFragment.getResources().getColor(R.color.transparent));
        helpTargetBuilder3.setBackgroundColour(mobileRechargeFragment.getResources().getColor(R.color.accent));
        helpTargetBuilder3.setBackButtonDismissEnabled(true);
        helpSequence.addPrompt(helpTargetBuilder3.create(), 3000L);
        MaterialTapTargetPrompt.Builder helpTargetBuilder4 = new MaterialTapTargetPrompt.Builder(mobileRechargeFragment);
        helpTargetBuilder4.setTarget(view.findViewById(R.id.rvBillsArt));
        // This prompt uses the same string resource for both its primary and its secondary text.
        helpTargetBuilder4.setPrimaryText(R.string.offers_available);
        helpTargetBuilder4.setSecondaryText(R.string.offers_available);
        helpTargetBuilder4.setPrimaryTextTypeface(ResourcesCompat.getFont(mobileRechargeFragment.getContext(), R.font.almarai), 0);
        helpTargetBuilder4.setSecondaryTextTypeface(ResourcesCompat.getFont(mobileRechargeFragment.getContext(), R.font.almarai), 0);
        helpTargetBuilder4.setPromptBackground(new RectanglePromptBackground());
        helpTargetBuilder4.setPromptFocal(new RectanglePromptFocal());
        helpTargetBuilder4.setFocalColour(mobileRechargeFragment.getResources().getColor(R.color.transparent));
        helpTargetBuilder4.setAnimationInterpolator(new LinearOutSlowInInterpolator());
        helpTargetBuilder4.setBackgroundColour(mobileRechargeFragment.getResources().getColor(R.color.accent));
        // The fourth builder is passed uncreated, along with the sequence and the same 3000L.
        // Nothing in this method calls show on the sequence, so whether the tour starts depends on
        // AmountUtils.addAndShow.
        AmountUtils.addAndShow(helpTargetBuilder4, helpSequence, 3000L);
        return true;
    }

    /**
     * Passes the string straight to the fragment's onResult, so this listener can serve as a
     * StringCallback on the fragment's behalf.
     */
    @Override
    public final void onResult(String str) {
        this.fragment.onResult(str);
    }
}
