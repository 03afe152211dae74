/*
 * Builds a guided tour of the donation screen when the help item is picked from the toolbar menu.
 * The tour is a MaterialTapTargetSequence of three prompts, for the wallet icon, the amount field
 * and the comment field, each found in the owner's rootView, so the fragment's view must already
 * exist. All three share the almarai font, the accent background and a 5000 ms value, and the
 * second and third use rectangular shapes with a transparent focal. As a StringCallback it passes
 * results straight to DonateFragment.onResult, so an "ok" given here sends the payment.
 */
package app.donate;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.core.content.res.ResourcesCompat;

import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.lormetia.sms.R;

import app.account.StringCallback;

import app.amount.AmountUtils;

public final class HelpMenuListener implements StringCallback, Toolbar.OnMenuItemClickListener {
    public final DonateFragment owner;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        DonateFragment owner = this.owner;
        owner.getClass();
        // Any other item id builds nothing, yet true is still returned, marking the click as
        // handled.
        if (item.getItemId() == R.id.action_help) {
            Log.d("show help", "help clic");
            MaterialTapTargetSequence sequence = new MaterialTapTargetSequence();
            MaterialTapTargetPrompt.Builder accountTarget = new MaterialTapTargetPrompt.Builder(owner);
            accountTarget.setTarget(owner.rootView.findViewById(R.id.ivAccountFrom));
            accountTarget.setPrimaryText(owner.getString(R.string.select_wallet));
            accountTarget.setSecondaryText(R.string.donate_account);
            accountTarget.setPrimaryTextTypeface(ResourcesCompat.getFont(owner.getContext(), R.font.almarai), 0);
            accountTarget.setSecondaryTextTypeface(ResourcesCompat.getFont(owner.getContext(), R.font.almarai), 0);
            accountTarget.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            accountTarget.setBackButtonDismissEnabled(true);
            accountTarget.setBackgroundColour(owner.getResources().getColor(R.color.accent));
            // The first prompt keeps the default focal shape and colour; only the next two switch
            // to rectangles.
            sequence.addPrompt(accountTarget.create(), 5000L);
            MaterialTapTargetPrompt.Builder amountTarget = new MaterialTapTargetPrompt.Builder(owner);
            amountTarget.setTarget(owner.rootView.findViewById(R.id.tiAmount));
            amountTarget.setPrimaryText(owner.getString(R.string.amount));
            amountTarget.setSecondaryText(R.string.donate_amount);
            amountTarget.setPrimaryTextTypeface(ResourcesCompat.getFont(owner.getContext(), R.font.almarai), 0);
            amountTarget.setSecondaryTextTypeface(ResourcesCompat.getFont(owner.getContext(), R.font.almarai), 0);
            amountTarget.setPromptBackground(new RectanglePromptBackground());
            amountTarget.setPromptFocal(new RectanglePromptFocal());
            amountTarget.setFocalColour(owner.getResources().getColor(R.color.transparent));
            amountTarget.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            amountTarget.setBackgroundColour(owner.getResources().getColor(R.color.accent));
            amountTarget.setBackButtonDismissEnabled(true);
            sequence.addPrompt(amountTarget.create(), 5000L);
            MaterialTapTargetPrompt.Builder commitTarget = new MaterialTapTargetPrompt.Builder(owner);
            commitTarget.setTarget(owner.rootView.findViewById(R.id.edCommit));
            commitTarget.setPrimaryText(owner.getString(R.string.notic));
            commitTarget.setSecondaryText(R.string.notic);
            commitTarget.setPrimaryTextTypeface(ResourcesCompat.getFont(owner.getContext(), R.font.almarai), 0);
            commitTarget.setSecondaryTextTypeface(ResourcesCompat.getFont(owner.getContext(), R.font.almarai), 0);
            commitTarget.setPromptBackground(new RectanglePromptBackground());
            commitTarget.setPromptFocal(new RectanglePromptFocal());
            commitTarget.setFocalColour(owner.getResources().getColor(R.color.transparent));
            commitTarget.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            commitTarget.setBackgroundColour(owner.getResources().getColor(R.color.accent));
            // Unlike the first two, the last prompt is not added with sequence.addPrompt here;
            // AmountUtils.addAndShow gets the builder, the sequence and the 5000 ms value.
            AmountUtils.addAndShow(commitTarget, sequence, 5000L);
        }
        return true;
    }

    public HelpMenuListener(DonateFragment owner) {
        this.owner = owner;
    }

    /**
     * Forwards every string unchanged, so DonateFragment applies its own "ok" check.
     */
    @Override
    public final void onResult(String s) {
        owner.onResult(s);
    }
}
