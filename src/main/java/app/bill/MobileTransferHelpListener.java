/*
 * Runs a guided tour of the AlWatania screen when the toolbar help item is tapped, and forwards
 * string results to the fragment. The tour is a MaterialTapTargetSequence of four prompts, each
 * pointing at a view looked up in the fragment's rootView, so rootView must already hold those
 * views. The first three prompts are created and added here. The last builder is handed to
 * AmountUtils.addAndShow together with the sequence.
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
import app.amount.AmountUtils;

/**
 * One instance serves two roles: the toolbar menu listener, and a StringCallback whose results go
 * straight to AlWataniaFragment.onResult.
 */
public final class MobileTransferHelpListener implements Toolbar.OnMenuItemClickListener, StringCallback {
    public final AlWataniaFragment fragment;

    public MobileTransferHelpListener(AlWataniaFragment alWataniaFragment) {
        this.fragment = alWataniaFragment;
    }

    @Override
    public final void onResult(String str) {
        this.fragment.onResult(str);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        AlWataniaFragment alWataniaFragment = this.fragment;
        // Only action_help starts the tour, but the method returns true for every item, so the
        // toolbar treats any item as handled here.
        if (menuItem.getItemId() == R.id.action_help) {
            Log.d("show help", "help clic");
            final MaterialTapTargetSequence helpSequence = new MaterialTapTargetSequence();
            // The first prompt targets the wallet image ivAccountFrom, with the library's default
            // shape on the accent background. The 0 passed with each Almarai typeface is
            // Typeface.NORMAL.
            MaterialTapTargetPrompt.Builder helpTargetBuilder = new MaterialTapTargetPrompt.Builder(alWataniaFragment);
            helpTargetBuilder.setTarget(alWataniaFragment.rootView.findViewById(R.id.ivAccountFrom));
            helpTargetBuilder.setPrimaryText(alWataniaFragment.getString(R.string.select_wallet));
            helpTargetBuilder.setSecondaryText(alWataniaFragment.getString(R.string.desc_wallet_bill));
            helpTargetBuilder.setPrimaryTextTypeface(ResourcesCompat.getFont(alWataniaFragment.getContext(), R.font.almarai), 0);
            helpTargetBuilder.setSecondaryTextTypeface(ResourcesCompat.getFont(alWataniaFragment.getContext(), R.font.almarai), 0);
            helpTargetBuilder.setBackButtonDismissEnabled(true);
            helpTargetBuilder.setBackgroundColour(alWataniaFragment.getResources().getColor(R.color.accent));
            // 5000L is the timeout in milliseconds given to this prompt within the sequence; all
            // four prompts use the same value.
            helpSequence.addPrompt(helpTargetBuilder.create(), 5000L);
            MaterialTapTargetPrompt.Builder helpTargetBuilder2 = new MaterialTapTargetPrompt.Builder(alWataniaFragment);
            // The second prompt targets the rgType group and passes string resource ids directly.
            // A rectangle background and focal with a transparent focal colour frame the whole
            // group rather than a circle.
            helpTargetBuilder2.setTarget(alWataniaFragment.rootView.findViewById(R.id.rgType));
            helpTargetBuilder2.setPrimaryText(R.string.pay_by);
            helpTargetBuilder2.setSecondaryText(R.string.alwatania_help_decs_by);
            helpTargetBuilder2.setPrimaryTextTypeface(ResourcesCompat.getFont(alWataniaFragment.getContext(), R.font.almarai), 0);
            helpTargetBuilder2.setSecondaryTextTypeface(ResourcesCompat.getFont(alWataniaFragment.getContext(), R.font.almarai), 0);
            helpTargetBuilder2.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            helpTargetBuilder2.setPromptBackground(new RectanglePromptBackground());
            helpTargetBuilder2.setPromptFocal(new RectanglePromptFocal());
            helpTargetBuilder2.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            helpTargetBuilder2.setFocalColour(alWataniaFragment.getResources().getColor(R.color.transparent));
            helpTargetBuilder2.setBackgroundColour(alWataniaFragment.getResources().getColor(R.color.colorAccent));
            helpTargetBuilder2.setBackButtonDismissEnabled(true);
            helpSequence.addPrompt(helpTargetBuilder2.create(), 5000L);
            MaterialTapTargetPrompt.Builder helpTargetBuilder3 = new MaterialTapTargetPrompt.Builder(alWataniaFragment);
            // The third prompt, on inputPhone, is styled exactly like the second.
            helpTargetBuilder3.setTarget(alWataniaFragment.rootView.findViewById(R.id.inputPhone));
            helpTargetBuilder3.setPrimaryText(R.string.customer_number);
            helpTargetBuilder3.setSecondaryText(R.string.alwatania_help_benf);
            helpTargetBuilder3.setPrimaryTextTypeface(ResourcesCompat.getFont(alWataniaFragment.getContext(), R.font.almarai), 0);
            helpTargetBuilder3.setSecondaryTextTypeface(ResourcesCompat.getFont(alWataniaFragment.getContext(), R.font.almarai), 0);
            helpTargetBuilder3.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            helpTargetBuilder3.setPromptBackground(new RectanglePromptBackground());
            helpTargetBuilder3.setPromptFocal(new RectanglePromptFocal());
            helpTargetBuilder3.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            helpTargetBuilder3.setFocalColour(alWataniaFragment.getResources().getColor(R.color.transparent));
            helpTargetBuilder3.setBackgroundColour(alWataniaFragment.getResources().getColor(R.color.colorAccent));
            helpTargetBuilder3.setBackButtonDismissEnabled(true);
            helpSequence.addPrompt(helpTargetBuilder3.create(), 5000L);
            MaterialTapTargetPrompt.Builder helpTargetBuilder4 = new MaterialTapTargetPrompt.Builder(alWataniaFragment);
            // The fourth prompt, on inputAmount, keeps the rectangle shape but returns to the
            // accent background of the first. Unlike the others, it sets no back-button dismissal.
            helpTargetBuilder4.setTarget(alWataniaFragment.rootView.findViewById(R.id.inputAmount));
            helpTargetBuilder4.setPrimaryText(alWataniaFragment.getString(R.string.amount));
            helpTargetBuilder4.setSecondaryText(alWataniaFragment.getString(R.string.desc_amount_bill));
            helpTargetBuilder4.setPrimaryTextTypeface(ResourcesCompat.getFont(alWataniaFragment.getContext(), R.font.almarai), 0);
            helpTargetBuilder4.setSecondaryTextTypeface(ResourcesCompat.getFont(alWataniaFragment.getContext(), R.font.almarai), 0);
            helpTargetBuilder4.setPromptBackground(new RectanglePromptBackground());
            helpTargetBuilder4.setPromptFocal(new RectanglePromptFocal());
            helpTargetBuilder4.setFocalColour(alWataniaFragment.getResources().getColor(R.color.transparent));
            helpTargetBuilder4.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            helpTargetBuilder4.setBackgroundColour(alWataniaFragment.getResources().getColor(R.color.accent));
            // This builder is never passed to addPrompt here; it goes with the sequence and the
            // same 5000L to AmountUtils.addAndShow. This method itself never calls show on the
            // sequence.
            AmountUtils.addAndShow(helpTargetBuilder4, helpSequence, 5000L);
        }
        return true;
    }
}
