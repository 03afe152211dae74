/*
 * Runs the help tour for ElectricityBillFragment's toolbar and passes string results back to that
 * fragment. When the help item is chosen, four tap-target prompts are built against views found in
 * the fragment's rootView and queued in one sequence. They run in the order wallet image,
 * subscriber number, zone number, amount. Each prompt uses the same font resource for both texts
 * and can be dismissed with the back button. Results given to onResult go straight to the
 * fragment's own onResult, so this object can serve wherever a StringCallback is needed.
 */
package app.bill;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.account.StringCallback;
import app.amount.AmountUtils;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;
import androidx.core.content.res.ResourcesCompat;
import settings.AppSettings;

import com.lormetia.sms.R;

public final class HelpMenuListener2 implements Toolbar.OnMenuItemClickListener, StringCallback {
    public final ElectricityBillFragment owner;

    public HelpMenuListener2(ElectricityBillFragment owner) {
        this.owner = owner;
    }

    /**
     * Returns true for every item, so the toolbar treats all menu clicks as handled even when the
     * item is not the help item.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        AppSettings appSettings = ElectricityBillFragment.pickerFactory;
        ElectricityBillFragment owner = this.owner;
        owner.getClass();
        if (item.getItemId() == R.id.action_help) {
            // Prompts run in the order they are added, each with a 5000 ms timeout. Targets come
            // from rootView, so the fragment's layout must already be inflated when the menu is
            // used.
            MaterialTapTargetSequence sequence = new MaterialTapTargetSequence();
            // The first prompt keeps the library's default background and focal shape and uses the
            // accent colour, unlike the rectangular field prompts that follow.
            MaterialTapTargetPrompt.Builder step1 = new MaterialTapTargetPrompt.Builder(owner);
            step1.setTarget(this.owner.rootView.findViewById(R.id.ivAccountFrom));
            step1.setPrimaryText(this.owner.getString(R.string.select_wallet));
            step1.setSecondaryText(this.owner.getString(R.string.desc_wallet_bill));
            step1.setPrimaryTextTypeface(ResourcesCompat.getFont(this.owner.getContext(), R.font.almarai), 0);
            step1.setSecondaryTextTypeface(ResourcesCompat.getFont(this.owner.getContext(), R.font.almarai), 0);
            step1.setBackButtonDismissEnabled(true);
            step1.setBackgroundColour(this.owner.getResources().getColor(R.color.accent));
            sequence.addPrompt(step1.create(), 5000L);
            MaterialTapTargetPrompt.Builder step2 = new MaterialTapTargetPrompt.Builder(owner);
            step2.setTarget(this.owner.rootView.findViewById(R.id.inputnumber));
            step2.setPrimaryText(this.owner.getString(R.string.sub_number));
            step2.setSecondaryText(this.owner.getString(R.string.desc_sub_number));
            step2.setPrimaryTextTypeface(ResourcesCompat.getFont(this.owner.getContext(), R.font.almarai), 0);
            step2.setSecondaryTextTypeface(ResourcesCompat.getFont(this.owner.getContext(), R.font.almarai), 0);
            step2.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            // Input fields get a rectangular background and focal area, plus a transparent focal
            // colour, so the field itself stays visible inside the highlight.
            step2.setPromptBackground(new RectanglePromptBackground());
            step2.setPromptFocal(new RectanglePromptFocal());
            step2.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            step2.setFocalColour(this.owner.getResources().getColor(R.color.transparent));
            step2.setBackgroundColour(this.owner.getResources().getColor(R.color.colorAccent));
            step2.setBackButtonDismissEnabled(true);
            sequence.addPrompt(step2.create(), 5000L);
            MaterialTapTargetPrompt.Builder step3 = new MaterialTapTargetPrompt.Builder(owner);
            step3.setTarget(this.owner.rootView.findViewById(R.id.inputnumbZone));
            step3.setPrimaryText(this.owner.getString(R.string.zone_number));
            step3.setSecondaryText(this.owner.getString(R.string.desc_zone_number));
            step3.setPrimaryTextTypeface(ResourcesCompat.getFont(this.owner.getContext(), R.font.almarai), 0);
            step3.setSecondaryTextTypeface(ResourcesCompat.getFont(this.owner.getContext(), R.font.almarai), 0);
            step3.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            step3.setPromptBackground(new RectanglePromptBackground());
            step3.setPromptFocal(new RectanglePromptFocal());
            step3.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            step3.setFocalColour(this.owner.getResources().getColor(R.color.transparent));
            step3.setBackgroundColour(this.owner.getResources().getColor(R.color.colorAccent));
            step3.setBackButtonDismissEnabled(true);
            sequence.addPrompt(step3.create(), 5000L);
            MaterialTapTargetPrompt.Builder step4 = new MaterialTapTargetPrompt.Builder(owner);
            // The amount prompt returns to the accent background used by the first prompt, while
            // the number and zone prompts use colorAccent.
            step4.setTarget(this.owner.rootView.findViewById(R.id.inputAmount));
            step4.setPrimaryText(this.owner.getString(R.string.amount));
            step4.setSecondaryText(this.owner.getString(R.string.desc_amount_bill));
            step4.setPrimaryTextTypeface(ResourcesCompat.getFont(this.owner.getContext(), R.font.almarai), 0);
            step4.setSecondaryTextTypeface(ResourcesCompat.getFont(this.owner.getContext(), R.font.almarai), 0);
            step4.setPromptBackground(new RectanglePromptBackground());
            step4.setPromptFocal(new RectanglePromptFocal());
            step4.setFocalColour(this.owner.getResources().getColor(R.color.transparent));
            step4.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            step4.setBackgroundColour(this.owner.getResources().getColor(R.color.accent));
            // The last step is built and added through AmountUtils instead of create() and
            // addPrompt(), so the sequence starts from there.
            AmountUtils.addAndShow(step4, sequence, 5000L);
        }
        return true;
    }

    @Override
    public final void onResult(String str) {
        this.owner.onResult(str);
    }
}
