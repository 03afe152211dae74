package app.bill;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.account.StringCallback;

import androidx.core.content.res.ResourcesCompat;
import helparrow.ArrowStyle;
import helplistener.DefaultInnerListener;
import helpstyle.InnerStyle;
import helptour.HelpSequence;
import helptour.HelpTargetBuilder;
import settings.AppSettings;
import app.amount.AmountUtils;

/**
 * Toolbar listener for the help menu and result callback for the payment confirmation sheet;
 * onResult is passed on unchanged to the fragment.
 */
public final class HelpMenuListener4 implements Toolbar.OnMenuItemClickListener, StringCallback {
    public final SelephoneBillFragment fragment;
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        AppSettings helper2 = SelephoneBillFragment.helper;
        SelephoneBillFragment fragment = this.fragment;
        // Every menu item is consumed because true is returned below, but only the help item
        // starts the tour.
        if (item.getItemId() == com.lormetia.sms.R.id.action_help) {
            HelpSequence sequence2 = new HelpSequence();
            HelpTargetBuilder it = new HelpTargetBuilder(fragment);
            // findViewById resolves against rootView, so this must run after onCreateView has set
            // it.
            it.setView(fragment.rootView.findViewById(com.lormetia.sms.R.id.ivAccountFrom));
            String string = fragment.getString(com.lormetia.sms.R.string.select_wallet);
            it.title = string;
            String string2 = fragment.getString(com.lormetia.sms.R.string.desc_wallet_bill);
            it.description = string2;
            it.titleFont = ResourcesCompat.getFont(fragment.getContext(), com.lormetia.sms.R.font.almarai);
            it.titleFontStyle = 0;
            it.descriptionFont = ResourcesCompat.getFont(fragment.getContext(), com.lormetia.sms.R.font.almarai);
            it.descriptionFontStyle = 0;
            // The first target calls prepare() before highlightColor is set, while the later
            // targets set every style field first and then call prepare().
            it.prepare();
            it.highlightColor = fragment.getResources().getColor(com.lormetia.sms.R.color.accent);
            // Each step of the tour is given 5000 ms, which is about five seconds per target.
            long mDuration = 5000L;
            // Targets are added in on-screen order: wallet, then phone, then amount, then the add
            // button.
            sequence2.add(it.build(), mDuration);
            HelpTargetBuilder it2 = new HelpTargetBuilder(fragment);
            it2.setView(fragment.rootView.findViewById(com.lormetia.sms.R.id.inputPhone));
            String string3 = fragment.getString(com.lormetia.sms.R.string.phone_number);
            it2.title = string3;
            String string4 = fragment.getString(com.lormetia.sms.R.string.desc_phone_number);
            it2.description = string4;
            it2.titleFont = ResourcesCompat.getFont(fragment.getContext(), com.lormetia.sms.R.font.almarai);
            it2.titleFontStyle = 0;
            it2.descriptionFont = ResourcesCompat.getFont(fragment.getContext(), com.lormetia.sms.R.font.almarai);
            it2.descriptionFontStyle = 0;
            it2.arrowStyle = new ArrowStyle();
            it2.innerStyle = new InnerStyle();
            it2.innerListener = new DefaultInnerListener();
            // arrowStyle is assigned twice, so only the second ArrowStyle instance is kept.
            it2.arrowStyle = new ArrowStyle();
            it2.backgroundColor = fragment.getResources().getColor(com.lormetia.sms.R.color.transparent);
            it2.highlightColor = fragment.getResources().getColor(com.lormetia.sms.R.color.colorAccent);
            it2.prepare();
            sequence2.add(it2.build(), mDuration);
            HelpTargetBuilder it3 = new HelpTargetBuilder(fragment);
            it3.setView(fragment.rootView.findViewById(com.lormetia.sms.R.id.inputAmount));
            String string5 = fragment.getString(com.lormetia.sms.R.string.amount);
            it3.title = string5;
            String string6 = fragment.getString(com.lormetia.sms.R.string.desc_amount_bill);
            it3.description = string6;
            it3.titleFont = ResourcesCompat.getFont(fragment.getContext(), com.lormetia.sms.R.font.almarai);
            it3.titleFontStyle = 0;
            it3.descriptionFont = ResourcesCompat.getFont(fragment.getContext(), com.lormetia.sms.R.font.almarai);
            it3.descriptionFontStyle = 0;
            it3.innerStyle = new InnerStyle();
            it3.innerListener = new DefaultInnerListener();
            it3.backgroundColor = fragment.getResources().getColor(com.lormetia.sms.R.color.transparent);
            it3.arrowStyle = new ArrowStyle();
            it3.highlightColor = fragment.getResources().getColor(com.lormetia.sms.R.color.accent);
            it3.prepare();
            sequence2.add(it3.build(), mDuration);
            HelpTargetBuilder addTarget = new HelpTargetBuilder(fragment);
            addTarget.setView(fragment.rootView.findViewById(com.lormetia.sms.R.id.add_fab));
            addTarget.title = "\u0627\u062e\u062a\u064a\u0627\u0631";
            addTarget.description = "\u0627\u062e\u062a\u064a\u0627\u0631 \u0627\u0644\u0631\u0642\u0645 \u0645\u0646 \u0627\u0644\u0647\u0627\u062a\u0641 \u0627\u0648 \u0627\u0644\u0645\u0641\u0636\u0644\u0629";
            addTarget.titleFont = ResourcesCompat.getFont(fragment.getContext(), com.lormetia.sms.R.font.almarai);
            addTarget.titleFontStyle = 0;
            addTarget.descriptionFont = ResourcesCompat.getFont(fragment.getContext(), com.lormetia.sms.R.font.almarai);
            addTarget.descriptionFontStyle = 0;
            addTarget.innerStyle = new InnerStyle();
            addTarget.innerListener = new DefaultInnerListener();
            addTarget.backgroundColor = fragment.getResources().getColor(com.lormetia.sms.R.color.transparent);
            addTarget.arrowStyle = new ArrowStyle();
            // addTarget is never built here, and its title and description are fixed strings
            // instead of resources.
            addTarget.highlightColor = fragment.getResources().getColor(com.lormetia.sms.R.color.accent);
            // the last target is handed over unbuilt together with the sequence
            AmountUtils.addAndShow(addTarget, sequence2, mDuration);
        }
        return true;
    }

    public HelpMenuListener4(SelephoneBillFragment selephoneBillFragment) {
        this.fragment = selephoneBillFragment;
    }

    @Override
    public final void onResult(String value) {
        this.fragment.onResult(value);
    }
}
