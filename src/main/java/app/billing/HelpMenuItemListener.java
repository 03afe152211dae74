package app.billing;

import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.lormetia.sms.R;

import app.account.StringCallback;
import app.amount.AmountUtils;
import androidx.core.content.res.ResourcesCompat;
import app.motion.MotionStyle;
import app.tour.HelpSequence;
import app.tour.HelpTargetBuilder;
import app.tour.base.HelpTargetOptions;
import app.tour.inner.DefaultInnerListener;
import app.tour.style.ArrowStyle;

/**
 * Builds and runs the merchant payment help tour; a StringCallback result is passed on to the
 * owner.
 */
public final class HelpMenuItemListener implements Toolbar.OnMenuItemClickListener, StringCallback {

    public final MerchantPaymentFragment owner;

    public HelpMenuItemListener(MerchantPaymentFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String pendingQrCode = MerchantPaymentFragment.pendingQrCode;
        MerchantPaymentFragment owner = this.owner;

        // Any other menu item is still reported as handled, so it is consumed without action.
        if (item.getItemId() == R.id.action_help) {
            Log.d("show help", "help clic");
            HelpSequence sequence = new HelpSequence();

            HelpTargetOptions preferredTarget = new HelpTargetBuilder(owner);
            // Each target is looked up through the owner's root view, so the tour needs that
            // layout already inflated.
            preferredTarget.setTarget(owner.rootView.findViewById(R.id.im_favorite));
            preferredTarget.titleText = owner.getString(R.string.preferred_service_points);
            preferredTarget.descriptionText = owner.getString(R.string.desc_preferred_service_points);
            preferredTarget.titleTypeface = ResourcesCompat.getFont(owner.getContext(), R.font.almarai);
            // Style 0 is used with the loaded font for both title and description on every target.
            preferredTarget.titleTypefaceStyle = 0;
            preferredTarget.descriptionTypeface = ResourcesCompat.getFont(owner.getContext(), R.font.almarai);
            preferredTarget.descriptionTypefaceStyle = 0;
            preferredTarget.arrowStyle = new ArrowStyle();
            preferredTarget.innerListener = new DefaultInnerListener();
            // A transparent focus colour leaves the highlighted control visible through the
            // overlay.
            preferredTarget.focusColor = owner.getResources().getColor(R.color.transparent);
            preferredTarget.motionStyle = new MotionStyle();
            preferredTarget.backgroundColor = owner.getResources().getColor(R.color.accent);
            // prepare is called after the options are set so the built target uses them.
            preferredTarget.prepare();
            // Each value is how long the target stays, in milliseconds: 4000 is four seconds.
            sequence.add(preferredTarget.create(), 4000L);

            HelpTargetOptions walletTarget = new HelpTargetBuilder(owner);
            walletTarget.setTarget(owner.rootView.findViewById(R.id.ivAccountFrom));
            walletTarget.titleText = owner.getString(R.string.select_wallet);
            walletTarget.descriptionText = owner.getString(R.string.merchant_select_wallet_from);
            walletTarget.titleTypeface = ResourcesCompat.getFont(owner.getContext(), R.font.almarai);
            walletTarget.titleTypefaceStyle = 0;
            walletTarget.descriptionTypeface = ResourcesCompat.getFont(owner.getContext(), R.font.almarai);
            walletTarget.descriptionTypefaceStyle = 0;
            walletTarget.motionStyle = new MotionStyle();
            // On this target prepare runs before the background colour is assigned, unlike the
            // others.
            walletTarget.prepare();
            walletTarget.backgroundColor = owner.getResources().getColor(R.color.accent);
            sequence.add(walletTarget.create(), 4000L);

            HelpTargetOptions qrAccountTarget = new HelpTargetBuilder(owner);
            qrAccountTarget.setTarget(owner.rootView.findViewById(R.id.qrmerch));
            qrAccountTarget.titleText = owner.getString(R.string.read_qr);
            qrAccountTarget.descriptionText = owner.getString(R.string.desc_read_qr);
            qrAccountTarget.motionStyle = new MotionStyle();
            qrAccountTarget.titleTypeface = ResourcesCompat.getFont(owner.getContext(), R.font.almarai);
            qrAccountTarget.titleTypefaceStyle = 0;
            qrAccountTarget.descriptionTypeface = ResourcesCompat.getFont(owner.getContext(), R.font.almarai);
            qrAccountTarget.descriptionTypefaceStyle = 0;
            qrAccountTarget.backgroundColor = owner.getResources().getColor(R.color.accent);
            qrAccountTarget.prepare();
            sequence.add(qrAccountTarget.create(), 4000L);

            HelpTargetOptions merchNumberTarget = new HelpTargetBuilder(owner);
            merchNumberTarget.setTarget(owner.rootView.findViewById(R.id.inputPhone));
            merchNumberTarget.titleText = owner.getString(R.string.merchant_number);
            merchNumberTarget.descriptionText = owner.getString(R.string.desc_merchant_number);
            merchNumberTarget.titleTypeface = ResourcesCompat.getFont(owner.getContext(), R.font.almarai);
            merchNumberTarget.titleTypefaceStyle = 0;
            merchNumberTarget.descriptionTypeface = ResourcesCompat.getFont(owner.getContext(), R.font.almarai);
            merchNumberTarget.descriptionTypefaceStyle = 0;
            merchNumberTarget.motionStyle = new MotionStyle();
            merchNumberTarget.arrowStyle = new ArrowStyle();
            merchNumberTarget.innerListener = new DefaultInnerListener();
            merchNumberTarget.focusColor = owner.getResources().getColor(R.color.transparent);
            merchNumberTarget.backgroundColor = owner.getResources().getColor(R.color.accent);
            merchNumberTarget.prepare();
            // The merchant number step lasts 5000 ms, one second longer than the rest.
            sequence.add(merchNumberTarget.create(), 5000L);

            HelpTargetOptions amountTarget = new HelpTargetBuilder(owner);
            amountTarget.setTarget(owner.rootView.findViewById(R.id.tiAmount));
            amountTarget.titleText = owner.getString(R.string.amount);
            // The amount target shows the same string as both title and description.
            amountTarget.descriptionText = owner.getString(R.string.amount);
            amountTarget.titleTypeface = ResourcesCompat.getFont(owner.getContext(), R.font.almarai);
            amountTarget.titleTypefaceStyle = 0;
            amountTarget.descriptionTypeface = ResourcesCompat.getFont(owner.getContext(), R.font.almarai);
            amountTarget.descriptionTypefaceStyle = 0;
            amountTarget.arrowStyle = new ArrowStyle();
            amountTarget.innerListener = new DefaultInnerListener();
            amountTarget.focusColor = owner.getResources().getColor(R.color.transparent);
            amountTarget.motionStyle = new MotionStyle();
            amountTarget.backgroundColor = owner.getResources().getColor(R.color.accent);
            amountTarget.prepare();
            sequence.add(amountTarget.create(), 4000L);

            // The final target is not added with sequence.add; the helper below both adds it and
            // starts the tour.
            HelpTargetBuilder noticeBuilder = new HelpTargetBuilder(owner);
            noticeBuilder.setTarget(owner.rootView.findViewById(R.id.edCommit));
            noticeBuilder.titleText = owner.getString(R.string.notic);
            noticeBuilder.descriptionText = owner.getString(R.string.desc_mechant_notic);
            noticeBuilder.titleTypeface = ResourcesCompat.getFont(owner.getContext(), R.font.almarai);
            noticeBuilder.titleTypefaceStyle = 0;
            noticeBuilder.descriptionTypeface = ResourcesCompat.getFont(owner.getContext(), R.font.almarai);
            noticeBuilder.descriptionTypefaceStyle = 0;
            noticeBuilder.arrowStyle = new ArrowStyle();
            noticeBuilder.innerListener = new DefaultInnerListener();
            noticeBuilder.focusColor = owner.getResources().getColor(R.color.transparent);
            noticeBuilder.motionStyle = new MotionStyle();
            noticeBuilder.backgroundColor = owner.getResources().getColor(R.color.accent);

            // the last target is added and the whole sequence is started
            AmountUtils.addAndShow(noticeBuilder, sequence, 4000L);
        }
        return true;
    }

    @Override
    public void onResult(String result) {
        owner.onResult(result);
    }
}
