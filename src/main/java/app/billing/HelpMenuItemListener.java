/*
 * Handles the toolbar menu for a MerchantPaymentFragment. Choosing the help item runs a guided
 * tour of six tap-target prompts, each placed on a view found by id in the owner's rootView. The
 * prompts appear in order on the favourite icon, the source wallet, the QR reader, the merchant
 * number, the amount and the note. Each prompt takes its texts from the owner's strings, uses the
 * Almarai font and an accent background, and is given a time in the sequence. The class is also a
 * StringCallback that passes results straight to the owner.
 */
package app.billing;

import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.lormetia.sms.R;

import app.account.StringCallback;
import app.amount.AmountUtils;
import androidx.core.content.res.ResourcesCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

public final class HelpMenuItemListener implements Toolbar.OnMenuItemClickListener, StringCallback {

    public final MerchantPaymentFragment owner;

    public HelpMenuItemListener(MerchantPaymentFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String pendingQrCode = MerchantPaymentFragment.pendingQrCode;
        MerchantPaymentFragment owner = this.owner;

        // Only the help item starts the tour; any other item does nothing here but is still
        // reported as handled.
        if (item.getItemId() == R.id.action_help) {
            Log.d("show help", "help clic");
            // Prompts run in the order of the addPrompt calls, so reordering those blocks reorders
            // the tour.
            MaterialTapTargetSequence sequence = new MaterialTapTargetSequence();

            MaterialTapTargetPrompt.Builder preferredTarget = new MaterialTapTargetPrompt.Builder(owner);
            // Each target is looked up in owner.rootView when the item is clicked, so the owner's
            // view must already be inflated and contain these ids.
            preferredTarget.setTarget(owner.rootView.findViewById(R.id.im_favorite));
            preferredTarget.setPrimaryText(owner.getString(R.string.preferred_service_points));
            preferredTarget.setSecondaryText(owner.getString(R.string.desc_preferred_service_points));
            // The font is loaded through the owner's context, and the second argument 0 is the
            // typeface style, Typeface.NORMAL.
            preferredTarget.setPrimaryTextTypeface(ResourcesCompat.getFont(owner.getContext(), R.font.almarai), 0);
            preferredTarget.setSecondaryTextTypeface(ResourcesCompat.getFont(owner.getContext(), R.font.almarai), 0);
            // A rectangular background and focal, with a transparent focal colour, frame the
            // target view in a box without tinting it.
            preferredTarget.setPromptBackground(new RectanglePromptBackground());
            preferredTarget.setPromptFocal(new RectanglePromptFocal());
            preferredTarget.setFocalColour(owner.getResources().getColor(R.color.transparent));
            preferredTarget.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            preferredTarget.setBackgroundColour(owner.getResources().getColor(R.color.accent));
            preferredTarget.setBackButtonDismissEnabled(true);
            // The long argument is the time in milliseconds this prompt is given in the sequence,
            // here 4000, or four seconds.
            sequence.addPrompt(preferredTarget.create(), 4000L);

            // This prompt and the QR-reader prompt set no background or focal shape, so they keep
            // the library's default shapes instead of rectangles.
            MaterialTapTargetPrompt.Builder walletTarget = new MaterialTapTargetPrompt.Builder(owner);
            walletTarget.setTarget(owner.rootView.findViewById(R.id.ivAccountFrom));
            walletTarget.setPrimaryText(owner.getString(R.string.select_wallet));
            walletTarget.setSecondaryText(owner.getString(R.string.merchant_select_wallet_from));
            walletTarget.setPrimaryTextTypeface(ResourcesCompat.getFont(owner.getContext(), R.font.almarai), 0);
            walletTarget.setSecondaryTextTypeface(ResourcesCompat.getFont(owner.getContext(), R.font.almarai), 0);
            walletTarget.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            walletTarget.setBackButtonDismissEnabled(true);
            walletTarget.setBackgroundColour(owner.getResources().getColor(R.color.accent));
            sequence.addPrompt(walletTarget.create(), 4000L);

            MaterialTapTargetPrompt.Builder qrAccountTarget = new MaterialTapTargetPrompt.Builder(owner);
            // The target is the QR reader view with id qrmerch.
            qrAccountTarget.setTarget(owner.rootView.findViewById(R.id.qrmerch));
            qrAccountTarget.setPrimaryText(owner.getString(R.string.read_qr));
            qrAccountTarget.setSecondaryText(owner.getString(R.string.desc_read_qr));
            qrAccountTarget.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            qrAccountTarget.setPrimaryTextTypeface(ResourcesCompat.getFont(owner.getContext(), R.font.almarai), 0);
            qrAccountTarget.setSecondaryTextTypeface(ResourcesCompat.getFont(owner.getContext(), R.font.almarai), 0);
            qrAccountTarget.setBackgroundColour(owner.getResources().getColor(R.color.accent));
            qrAccountTarget.setBackButtonDismissEnabled(true);
            sequence.addPrompt(qrAccountTarget.create(), 4000L);

            MaterialTapTargetPrompt.Builder merchNumberTarget = new MaterialTapTargetPrompt.Builder(owner);
            // The merchant number prompt is the one built with rectangle shapes and a transparent
            // focal that gets 5000 ms rather than 4000.
            merchNumberTarget.setTarget(owner.rootView.findViewById(R.id.inputPhone));
            merchNumberTarget.setPrimaryText(owner.getString(R.string.merchant_number));
            merchNumberTarget.setSecondaryText(owner.getString(R.string.desc_merchant_number));
            merchNumberTarget.setPrimaryTextTypeface(ResourcesCompat.getFont(owner.getContext(), R.font.almarai), 0);
            merchNumberTarget.setSecondaryTextTypeface(ResourcesCompat.getFont(owner.getContext(), R.font.almarai), 0);
            merchNumberTarget.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            merchNumberTarget.setPromptBackground(new RectanglePromptBackground());
            merchNumberTarget.setPromptFocal(new RectanglePromptFocal());
            merchNumberTarget.setFocalColour(owner.getResources().getColor(R.color.transparent));
            merchNumberTarget.setBackgroundColour(owner.getResources().getColor(R.color.accent));
            merchNumberTarget.setBackButtonDismissEnabled(true);
            // At 5000 ms, this prompt stays one second longer than each of the other five.
            sequence.addPrompt(merchNumberTarget.create(), 5000L);

            MaterialTapTargetPrompt.Builder amountTarget = new MaterialTapTargetPrompt.Builder(owner);
            // The amount prompt targets the tiAmount view and uses the same rectangle and
            // transparent-focal setup as the favourite prompt.
            amountTarget.setTarget(owner.rootView.findViewById(R.id.tiAmount));
            amountTarget.setPrimaryText(owner.getString(R.string.amount));
            amountTarget.setSecondaryText(owner.getString(R.string.amount));
            amountTarget.setPrimaryTextTypeface(ResourcesCompat.getFont(owner.getContext(), R.font.almarai), 0);
            amountTarget.setSecondaryTextTypeface(ResourcesCompat.getFont(owner.getContext(), R.font.almarai), 0);
            amountTarget.setPromptBackground(new RectanglePromptBackground());
            amountTarget.setPromptFocal(new RectanglePromptFocal());
            amountTarget.setFocalColour(owner.getResources().getColor(R.color.transparent));
            amountTarget.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            amountTarget.setBackgroundColour(owner.getResources().getColor(R.color.accent));
            amountTarget.setBackButtonDismissEnabled(true);
            sequence.addPrompt(amountTarget.create(), 4000L);

            // The final target is not added with sequence.addPrompt; the helper below both adds it and
            // starts the tour.
            MaterialTapTargetPrompt.Builder noticeBuilder = new MaterialTapTargetPrompt.Builder(owner);
            // The note prompt targets the edCommit view.
            noticeBuilder.setTarget(owner.rootView.findViewById(R.id.edCommit));
            noticeBuilder.setPrimaryText(owner.getString(R.string.notic));
            noticeBuilder.setSecondaryText(owner.getString(R.string.desc_mechant_notic));
            noticeBuilder.setPrimaryTextTypeface(ResourcesCompat.getFont(owner.getContext(), R.font.almarai), 0);
            noticeBuilder.setSecondaryTextTypeface(ResourcesCompat.getFont(owner.getContext(), R.font.almarai), 0);
            noticeBuilder.setPromptBackground(new RectanglePromptBackground());
            noticeBuilder.setPromptFocal(new RectanglePromptFocal());
            noticeBuilder.setFocalColour(owner.getResources().getColor(R.color.transparent));
            noticeBuilder.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            // The builder is left unfinished here; create is not called on it in this method, and
            // the builder itself is handed on below.
            noticeBuilder.setBackgroundColour(owner.getResources().getColor(R.color.accent));

            // the last target is added and the whole sequence is started
            AmountUtils.addAndShow(noticeBuilder, sequence, 4000L);
        }
        // Returning true tells the toolbar the click was handled for every menu item, including
        // ones that did nothing.
        return true;
    }

    @Override
    public void onResult(String result) {
        // Every result string goes to the owner unchanged, so this listener can be used wherever a
        // StringCallback for the owner is needed.
        owner.onResult(result);
    }
}
