package app.bill;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.account.StringCallback;
import app.amount.AmountUtils;
import app.backdrop.DefaultInnerListener;
import app.focal.ArrowStyle;
import androidx.core.content.res.ResourcesCompat;
import app.motion.StepAnimation;
import settings.AppSettings;
import app.tour.HelpSequence;
import app.tour.HelpTargetBuilder;

import com.lormetia.sms.R;

/**
 * Toolbar menu handler for ElectricityBillFragment: shows a four-step guided tour on the help item
 * and passes string results on to the fragment.
 */
public final class HelpMenuListener2 implements Toolbar.OnMenuItemClickListener, StringCallback {
    public final ElectricityBillFragment owner;

    public HelpMenuListener2(ElectricityBillFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        AppSettings appSettings = ElectricityBillFragment.pickerFactory;
        ElectricityBillFragment owner = this.owner;
        owner.getClass();
        // Every menu click is reported as handled, even items other than help.
        if (item.getItemId() == R.id.action_help) {
            HelpSequence sequence = new HelpSequence();
            // Steps target views in the fragment's rootView, so the tour only works after the view
            // has been created.
            HelpTargetBuilder step1 = new HelpTargetBuilder(owner);
            step1.setTarget(this.owner.rootView.findViewById(R.id.ivAccountFrom));
            step1.titleText = this.owner.getString(R.string.select_wallet);
            step1.descriptionText = this.owner.getString(R.string.desc_wallet_bill);
            step1.titleTypeface = ResourcesCompat.getFont(this.owner.getContext(), R.font.almarai);
            step1.titleTypefaceStyle = 0;
            step1.descriptionTypeface = ResourcesCompat.getFont(this.owner.getContext(), R.font.almarai);
            step1.descriptionTypefaceStyle = 0;
            // prepare() runs before the background colour is set here but after it in the later
            // steps; keep each step's order as it stands.
            step1.prepare();
            step1.backgroundColor = this.owner.getResources().getColor(R.color.accent);
            // Each step is shown for 5000 ms before the next one.
            sequence.addStep(step1.build(), 5000L);
            HelpTargetBuilder step2 = new HelpTargetBuilder(owner);
            step2.setTarget(this.owner.rootView.findViewById(R.id.inputnumber));
            step2.titleText = this.owner.getString(R.string.sub_number);
            step2.descriptionText = this.owner.getString(R.string.desc_sub_number);
            step2.titleTypeface = ResourcesCompat.getFont(this.owner.getContext(), R.font.almarai);
            step2.titleTypefaceStyle = 0;
            step2.descriptionTypeface = ResourcesCompat.getFont(this.owner.getContext(), R.font.almarai);
            step2.descriptionTypefaceStyle = 0;
            step2.animation = new StepAnimation();
            step2.arrowStyle = new ArrowStyle();
            step2.innerListener = new DefaultInnerListener();
            // The animation is assigned twice; only the second instance is kept.
            step2.animation = new StepAnimation();
            step2.focalColor = this.owner.getResources().getColor(R.color.transparent);
            step2.backgroundColor = this.owner.getResources().getColor(R.color.colorAccent);
            step2.prepare();
            sequence.addStep(step2.build(), 5000L);
            HelpTargetBuilder step3 = new HelpTargetBuilder(owner);
            step3.setTarget(this.owner.rootView.findViewById(R.id.inputnumbZone));
            step3.titleText = this.owner.getString(R.string.zone_number);
            step3.descriptionText = this.owner.getString(R.string.desc_zone_number);
            step3.titleTypeface = ResourcesCompat.getFont(this.owner.getContext(), R.font.almarai);
            step3.titleTypefaceStyle = 0;
            step3.descriptionTypeface = ResourcesCompat.getFont(this.owner.getContext(), R.font.almarai);
            step3.descriptionTypefaceStyle = 0;
            step3.animation = new StepAnimation();
            step3.arrowStyle = new ArrowStyle();
            step3.innerListener = new DefaultInnerListener();
            step3.animation = new StepAnimation();
            step3.focalColor = this.owner.getResources().getColor(R.color.transparent);
            step3.backgroundColor = this.owner.getResources().getColor(R.color.colorAccent);
            step3.prepare();
            sequence.addStep(step3.build(), 5000L);
            HelpTargetBuilder step4 = new HelpTargetBuilder(owner);
            step4.setTarget(this.owner.rootView.findViewById(R.id.inputAmount));
            step4.titleText = this.owner.getString(R.string.amount);
            step4.descriptionText = this.owner.getString(R.string.desc_amount_bill);
            step4.titleTypeface = ResourcesCompat.getFont(this.owner.getContext(), R.font.almarai);
            step4.titleTypefaceStyle = 0;
            step4.descriptionTypeface = ResourcesCompat.getFont(this.owner.getContext(), R.font.almarai);
            step4.descriptionTypefaceStyle = 0;
            step4.arrowStyle = new ArrowStyle();
            step4.innerListener = new DefaultInnerListener();
            step4.focalColor = this.owner.getResources().getColor(R.color.transparent);
            step4.animation = new StepAnimation();
            step4.backgroundColor = this.owner.getResources().getColor(R.color.accent);
            // The last step is built and added through AmountUtils instead of build() and
            // addStep(), so the sequence starts from there.
            AmountUtils.addAndShow(step4, sequence, 5000L);
        }
        return true;
    }

    @Override
    public final void onResult(String str) {
        this.owner.onResult(str);
    }
}
