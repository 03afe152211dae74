/*
 * Plays two roles for the bill screen. As the toolbar menu listener it builds a guided tour when
 * the help item is tapped, and as a StringCallback it forwards result strings to the fragment's
 * onResult. The tour is a MaterialTapTargetSequence of four prompts over the wallet image, the
 * phone field, the amount field and the add button, each added with the same 5000 ms duration. The
 * first three are built here; the fourth builder goes to AmountUtils.addAndShow together with the
 * sequence. Every target is found through the fragment's rootView, so onCreateView must have run
 * first.
 */
package app.bill;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.account.StringCallback;

import androidx.core.content.res.ResourcesCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;
import settings.AppSettings;
import app.amount.AmountUtils;

public final class HelpMenuListener4 implements Toolbar.OnMenuItemClickListener, StringCallback {
    /**
     * Source of the root view, resources and fonts for the prompts, and receiver of forwarded
     * results.
     */
    public final SelephoneBillFragment fragment;
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        AppSettings helper2 = SelephoneBillFragment.helper;
        SelephoneBillFragment fragment = this.fragment;
        // Other menu items are ignored, yet true is still returned below, so every click counts as
        // handled.
        if (item.getItemId() == com.lormetia.sms.R.id.action_help) {
            MaterialTapTargetSequence sequence2 = new MaterialTapTargetSequence();
            MaterialTapTargetPrompt.Builder it = new MaterialTapTargetPrompt.Builder(fragment);
            it.setTarget(fragment.rootView.findViewById(com.lormetia.sms.R.id.ivAccountFrom));
            String string = fragment.getString(com.lormetia.sms.R.string.select_wallet);
            it.setPrimaryText(string);
            String string2 = fragment.getString(com.lormetia.sms.R.string.desc_wallet_bill);
            it.setSecondaryText(string2);
            // The font is looked up again for each text; a style of 0 is the plain Typeface style.
            it.setPrimaryTextTypeface(ResourcesCompat.getFont(fragment.getContext(), com.lormetia.sms.R.font.almarai), 0);
            it.setSecondaryTextTypeface(ResourcesCompat.getFont(fragment.getContext(), com.lormetia.sms.R.font.almarai), 0);
            // Back-button dismissal is turned on for the first three prompts only; the fourth
            // builder never sets it.
            it.setBackButtonDismissEnabled(true);
            // Every prompt uses the accent colour except the second, which uses colorAccent.
            it.setBackgroundColour(fragment.getResources().getColor(com.lormetia.sms.R.color.accent));
            // One duration in milliseconds, shared by all four prompts.
            long mDuration = 5000L;
            sequence2.addPrompt(it.create(), mDuration);
            MaterialTapTargetPrompt.Builder it2 = new MaterialTapTargetPrompt.Builder(fragment);
            it2.setTarget(fragment.rootView.findViewById(com.lormetia.sms.R.id.inputPhone));
            String string3 = fragment.getString(com.lormetia.sms.R.string.phone_number);
            it2.setPrimaryText(string3);
            String string4 = fragment.getString(com.lormetia.sms.R.string.desc_phone_number);
            it2.setSecondaryText(string4);
            it2.setPrimaryTextTypeface(ResourcesCompat.getFont(fragment.getContext(), com.lormetia.sms.R.font.almarai), 0);
            it2.setSecondaryTextTypeface(ResourcesCompat.getFont(fragment.getContext(), com.lormetia.sms.R.font.almarai), 0);
            it2.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            // Unlike the first prompt, this one and the two after it use rectangle shapes for
            // background and focal area.
            it2.setPromptBackground(new RectanglePromptBackground());
            it2.setPromptFocal(new RectanglePromptFocal());
            // The interpolator is set twice, so only the second instance is kept.
            it2.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            // The focal area is drawn in the transparent colour, as in the third and fourth
            // prompts.
            it2.setFocalColour(fragment.getResources().getColor(com.lormetia.sms.R.color.transparent));
            it2.setBackgroundColour(fragment.getResources().getColor(com.lormetia.sms.R.color.colorAccent));
            it2.setBackButtonDismissEnabled(true);
            sequence2.addPrompt(it2.create(), mDuration);
            MaterialTapTargetPrompt.Builder it3 = new MaterialTapTargetPrompt.Builder(fragment);
            it3.setTarget(fragment.rootView.findViewById(com.lormetia.sms.R.id.inputAmount));
            String string5 = fragment.getString(com.lormetia.sms.R.string.amount);
            it3.setPrimaryText(string5);
            String string6 = fragment.getString(com.lormetia.sms.R.string.desc_amount_bill);
            it3.setSecondaryText(string6);
            it3.setPrimaryTextTypeface(ResourcesCompat.getFont(fragment.getContext(), com.lormetia.sms.R.font.almarai), 0);
            it3.setSecondaryTextTypeface(ResourcesCompat.getFont(fragment.getContext(), com.lormetia.sms.R.font.almarai), 0);
            it3.setPromptBackground(new RectanglePromptBackground());
            it3.setPromptFocal(new RectanglePromptFocal());
            it3.setFocalColour(fragment.getResources().getColor(com.lormetia.sms.R.color.transparent));
            it3.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            it3.setBackgroundColour(fragment.getResources().getColor(com.lormetia.sms.R.color.accent));
            it3.setBackButtonDismissEnabled(true);
            sequence2.addPrompt(it3.create(), mDuration);
            // Targets add_fab, the extended button whose click listener the fragment sets to a
            // FabClickListener.
            MaterialTapTargetPrompt.Builder addTarget = new MaterialTapTargetPrompt.Builder(fragment);
            addTarget.setTarget(fragment.rootView.findViewById(com.lormetia.sms.R.id.add_fab));
            // Literal text instead of a string resource, unlike the other three prompts, so this
            // text does not come from the app's resources.
            addTarget.setPrimaryText("\u0627\u062e\u062a\u064a\u0627\u0631");
            addTarget.setSecondaryText("\u0627\u062e\u062a\u064a\u0627\u0631 \u0627\u0644\u0631\u0642\u0645 \u0645\u0646 \u0627\u0644\u0647\u0627\u062a\u0641 \u0627\u0648 \u0627\u0644\u0645\u0641\u0636\u0644\u0629");
            addTarget.setPrimaryTextTypeface(ResourcesCompat.getFont(fragment.getContext(), com.lormetia.sms.R.font.almarai), 0);
            addTarget.setSecondaryTextTypeface(ResourcesCompat.getFont(fragment.getContext(), com.lormetia.sms.R.font.almarai), 0);
            addTarget.setPromptBackground(new RectanglePromptBackground());
            addTarget.setPromptFocal(new RectanglePromptFocal());
            addTarget.setFocalColour(fragment.getResources().getColor(com.lormetia.sms.R.color.transparent));
            addTarget.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            addTarget.setBackgroundColour(fragment.getResources().getColor(com.lormetia.sms.R.color.accent));
            // the last target is handed over unbuilt together with the sequence
            AmountUtils.addAndShow(addTarget, sequence2, mDuration);
        }
        return true;
    }

    public HelpMenuListener4(SelephoneBillFragment selephoneBillFragment) {
        this.fragment = selephoneBillFragment;
    }

    /**
     * Passes the string on unchanged, which lets this listener act as the callback of the
     * TransactionBottomSheet that ActionClickListener opens.
     */
    @Override
    public final void onResult(String value) {
        this.fragment.onResult(value);
    }
}
