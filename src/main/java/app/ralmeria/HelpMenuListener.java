package app.ralmeria;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.lormetia.sms.R;

import androidx.core.content.res.ResourcesCompat;

import app.account.StringCallback;

import app.animation.SmoothInterpolator;

import app.amount.AmountUtils;

import app.help.HelpSequence;
import app.help.HelpTargetBuilder;

import app.help.options.HelpTarget;

import app.help.focal.ArrowStyle;

import app.help.background.DefaultInnerListener;

/**
 * Handles the toolbar help item by running a guided tour of the form, and forwards string
 * selections to the fragment.
 */
public final class HelpMenuListener implements Toolbar.OnMenuItemClickListener, StringCallback {
    public final MobileRechargeFragment fragment;

    public HelpMenuListener(MobileRechargeFragment mobileRechargeFragment) {
        this.fragment = mobileRechargeFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MobileRechargeFragment mobileRechargeFragment = this.fragment;
        // Other menu items are still reported as handled, so nothing else processes them.
        if (menuItem.getItemId() != R.id.action_help) {
            return true;
        }
        // Targets are looked up in the fragment root view; a missing id gives setTarget a null
        // view.
        View view = mobileRechargeFragment.rootView;
        HelpSequence helpSequence = new HelpSequence();
        HelpTarget helpTargetBuilder = new HelpTargetBuilder(mobileRechargeFragment);
        helpTargetBuilder.setTarget(view.findViewById(R.id.add_fab));
        helpTargetBuilder.primaryText = mobileRechargeFragment.getString(R.string.select_phone);
        helpTargetBuilder.setSecondaryText(R.string.select_from_phone_or_favorite);
        helpTargetBuilder.primaryTypeface = ResourcesCompat.getFont(mobileRechargeFragment.getContext(), R.font.almarai);
        helpTargetBuilder.primaryTypefaceStyle = 0;
        helpTargetBuilder.secondaryTypeface = ResourcesCompat.getFont(mobileRechargeFragment.getContext(), R.font.almarai);
        helpTargetBuilder.secondaryTypefaceStyle = 0;
        helpTargetBuilder.interpolator = new SmoothInterpolator();
        helpTargetBuilder.focal = new ArrowStyle();
        helpTargetBuilder.background = new DefaultInnerListener();
        helpTargetBuilder.focalColor = mobileRechargeFragment.getResources().getColor(R.color.transparent);
        helpTargetBuilder.backgroundColor = mobileRechargeFragment.getResources().getColor(R.color.accent);
        helpTargetBuilder.prepare();
        // Prompts show in the order added: add button, source wallet, phone field, then offers
        // list, each with a 3000 ms value.
        helpSequence.addPrompt(helpTargetBuilder.create(), 3000L);
        HelpTarget helpTargetBuilder2 = new HelpTargetBuilder(mobileRechargeFragment);
        helpTargetBuilder2.setTarget(view.findViewById(R.id.ivAccountFrom));
        helpTargetBuilder2.primaryText = mobileRechargeFragment.getString(R.string.select_wallet);
        helpTargetBuilder2.secondaryText = mobileRechargeFragment.getString(R.string.merchant_select_wallet_from);
        helpTargetBuilder2.primaryTypeface = ResourcesCompat.getFont(mobileRechargeFragment.getContext(), R.font.almarai);
        helpTargetBuilder2.primaryTypefaceStyle = 0;
        helpTargetBuilder2.secondaryTypeface = ResourcesCompat.getFont(mobileRechargeFragment.getContext(), R.font.almarai);
        helpTargetBuilder2.secondaryTypefaceStyle = 0;
        helpTargetBuilder2.interpolator = new SmoothInterpolator();
        // Unlike the first prompt, this one keeps the builder's default focal and background
        // styles and sets its background colour after prepare.
        helpTargetBuilder2.prepare();
        helpTargetBuilder2.backgroundColor = mobileRechargeFragment.getResources().getColor(R.color.accent);
        helpSequence.addPrompt(helpTargetBuilder2.create(), 3000L);
        HelpTarget helpTargetBuilder3 = new HelpTargetBuilder(mobileRechargeFragment);
        helpTargetBuilder3.setTarget(view.findViewById(R.id.phone));
        helpTargetBuilder3.primaryText = mobileRechargeFragment.getString(R.string.phone_number);
        helpTargetBuilder3.setSecondaryText(R.string.enter_phone_to_pay);
        helpTargetBuilder3.primaryTypeface = ResourcesCompat.getFont(mobileRechargeFragment.getContext(), R.font.almarai);
        helpTargetBuilder3.primaryTypefaceStyle = 0;
        helpTargetBuilder3.secondaryTypeface = ResourcesCompat.getFont(mobileRechargeFragment.getContext(), R.font.almarai);
        helpTargetBuilder3.secondaryTypefaceStyle = 0;
        helpTargetBuilder3.interpolator = new SmoothInterpolator();
        helpTargetBuilder3.focal = new ArrowStyle();
        helpTargetBuilder3.background = new DefaultInnerListener();
        helpTargetBuilder3.focalColor = mobileRechargeFragment.getResources().getColor(R.color.transparent);
        helpTargetBuilder3.backgroundColor = mobileRechargeFragment.getResources().getColor(R.color.accent);
        helpTargetBuilder3.prepare();
        helpSequence.addPrompt(helpTargetBuilder3.create(), 3000L);
        HelpTargetBuilder helpTargetBuilder4 = new HelpTargetBuilder(mobileRechargeFragment);
        // Primary and secondary text both use the same offers string.
        helpTargetBuilder4.setTarget(view.findViewById(R.id.rvBillsArt));
        helpTargetBuilder4.setPrimaryText(R.string.offers_available);
        helpTargetBuilder4.setSecondaryText(R.string.offers_available);
        helpTargetBuilder4.primaryTypeface = ResourcesCompat.getFont(mobileRechargeFragment.getContext(), R.font.almarai);
        helpTargetBuilder4.primaryTypefaceStyle = 0;
        helpTargetBuilder4.secondaryTypeface = ResourcesCompat.getFont(mobileRechargeFragment.getContext(), R.font.almarai);
        helpTargetBuilder4.secondaryTypefaceStyle = 0;
        helpTargetBuilder4.focal = new ArrowStyle();
        helpTargetBuilder4.background = new DefaultInnerListener();
        helpTargetBuilder4.focalColor = mobileRechargeFragment.getResources().getColor(R.color.transparent);
        helpTargetBuilder4.interpolator = new SmoothInterpolator();
        helpTargetBuilder4.backgroundColor = mobileRechargeFragment.getResources().getColor(R.color.accent);
        // The last prompt is added by this helper, which also starts the sequence, so it must stay
        // after every other addPrompt.
        AmountUtils.addAndShow(helpTargetBuilder4, helpSequence, 3000L);
        return true;
    }

    @Override
    public final void onSelected(String str) {
        this.fragment.onSelected(str);
    }
}
