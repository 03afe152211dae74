/*
 * Toolbar menu handler for InternetBillFragment. On the help item it chains four tap-target
 * prompts into one MaterialTapTargetSequence, for the wallet icon, the phone input, the amount
 * input and the add fab. Each prompt is built on the fragment and finds its target in the
 * fragment's rootView, so those ids must exist in that layout when help is tapped. It also passes
 * string results straight to the fragment's onResult, so it can serve as the callback for dialogs
 * that need one.
 */
package app.bill;

import android.util.Log;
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

import com.lormetia.sms.R;

public final class HelpMenuListener3 implements Toolbar.OnMenuItemClickListener, StringCallback {

    public final InternetBillFragment fragment;

    public HelpMenuListener3(InternetBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        final InternetBillFragment f = fragment;
        int menuItemId = menuItem.getItemId();
        // Any item other than help does nothing, yet true is still returned, so every click is
        // reported as handled.
        if (menuItemId == R.id.action_help) {
            Log.d("show help", "help clic");
            MaterialTapTargetSequence helpSequence = new MaterialTapTargetSequence();

            // The wallet prompt keeps the default background and focal, while the three later
            // prompts switch to rectangle backgrounds and focals.
            MaterialTapTargetPrompt.Builder walletTarget = new MaterialTapTargetPrompt.Builder(f);
            walletTarget.setTarget(f.rootView.findViewById(R.id.ivAccountFrom));
            walletTarget.setPrimaryText(f.getString(R.string.select_wallet));
            walletTarget.setSecondaryText(f.getString(R.string.desc_wallet_bill));
            walletTarget.setPrimaryTextTypeface(ResourcesCompat.getFont(f.getContext(), R.font.almarai), 0);
            walletTarget.setSecondaryTextTypeface(ResourcesCompat.getFont(f.getContext(), R.font.almarai), 0);
            walletTarget.setBackButtonDismissEnabled(true);
            walletTarget.setBackgroundColour(f.getResources().getColor(R.color.accent));

            // Every prompt is added with the same 5000 value.
            helpSequence.addPrompt(walletTarget.create(), 5000);

            MaterialTapTargetPrompt.Builder phoneTarget = new MaterialTapTargetPrompt.Builder(f);
            phoneTarget.setTarget(f.rootView.findViewById(R.id.inputPhone));
            phoneTarget.setPrimaryText(f.getString(R.string.phone_number));
            phoneTarget.setSecondaryText(f.getString(R.string.phone_number_internt));
            phoneTarget.setPrimaryTextTypeface(ResourcesCompat.getFont(f.getContext(), R.font.almarai), 0);
            phoneTarget.setSecondaryTextTypeface(ResourcesCompat.getFont(f.getContext(), R.font.almarai), 0);
            phoneTarget.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            phoneTarget.setPromptBackground(new RectanglePromptBackground());
            phoneTarget.setPromptFocal(new RectanglePromptFocal());
            phoneTarget.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            // A transparent focal colour leaves the highlighted field untinted inside the
            // rectangle focal.
            phoneTarget.setFocalColour(f.getResources().getColor(R.color.transparent));
            phoneTarget.setBackgroundColour(f.getResources().getColor(R.color.colorAccent));
            phoneTarget.setBackButtonDismissEnabled(true);
            helpSequence.addPrompt(phoneTarget.create(), 5000);


            MaterialTapTargetPrompt.Builder amountTarget = new MaterialTapTargetPrompt.Builder(f);
            amountTarget.setTarget(f.rootView.findViewById(R.id.inAmount));
            amountTarget.setPrimaryText(f.getString(R.string.amount));
            amountTarget.setSecondaryText(f.getString(R.string.desc_amount));
            amountTarget.setPrimaryTextTypeface(ResourcesCompat.getFont(f.getContext(), R.font.almarai), 0);
            amountTarget.setSecondaryTextTypeface(ResourcesCompat.getFont(f.getContext(), R.font.almarai), 0);
            amountTarget.setPromptBackground(new RectanglePromptBackground());
            amountTarget.setPromptFocal(new RectanglePromptFocal());
            amountTarget.setFocalColour(f.getResources().getColor(R.color.transparent));
            amountTarget.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            amountTarget.setBackgroundColour(f.getResources().getColor(R.color.accent));
            amountTarget.setBackButtonDismissEnabled(true);
            helpSequence.addPrompt(amountTarget.create(), 5000);


            MaterialTapTargetPrompt.Builder addBuilder = new MaterialTapTargetPrompt.Builder(f);
            addBuilder.setTarget(f.rootView.findViewById(R.id.add_fab));
            // Unlike the earlier prompts, these texts are literal strings rather than string
            // resources.
            addBuilder.setPrimaryText("اختيار");
            addBuilder.setSecondaryText("اختيار الرقم من الهاتف او المفضلة");
            addBuilder.setPrimaryTextTypeface(ResourcesCompat.getFont(f.getContext(), R.font.almarai), 0);
            addBuilder.setSecondaryTextTypeface(ResourcesCompat.getFont(f.getContext(), R.font.almarai), 0);
            addBuilder.setPromptBackground(new RectanglePromptBackground());
            addBuilder.setPromptFocal(new RectanglePromptFocal());
            addBuilder.setFocalColour(f.getResources().getColor(R.color.transparent));
            addBuilder.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            addBuilder.setBackgroundColour(f.getResources().getColor(R.color.accent));
            // The last prompt is passed to AmountUtils.addAndShow together with the sequence and
            // 5000 instead of being added here; this method itself never calls show on the
            // sequence.
            AmountUtils.addAndShow(addBuilder, helpSequence, 5000);


        }
        return true;
    }

    @Override
    public void onResult(String resultCode) {
        // The result code is passed on unchanged, and the fragment decides what each code means.
        fragment.onResult(resultCode);
    }
}
