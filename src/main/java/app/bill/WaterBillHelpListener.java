package app.bill;

import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.lormetia.sms.R;

import account.ConfirmListener;
import androidx.core.content.res.ResourcesCompat;
import helpanim.HelpInterpolator;
import helpbackground.HelpBackground;
import helpbase.HelpBuilderBase;
import helpfocal.HelpFocal;
import helpprompt.HelpSequence;
import helpprompt.HelpTargetBuilder;
import settings.AppSettings;
import app.amount.AmountUtils;

/**
 * Menu and confirmation handler for the water bill screen; confirmation is passed straight to the
 * fragment.
 */
public final class WaterBillHelpListener implements Toolbar.OnMenuItemClickListener, ConfirmListener {
    public final WaterBillFragment fragment;

    public WaterBillHelpListener(WaterBillFragment waterBillFragment) {
        this.fragment = waterBillFragment;
    }

    @Override
    public final void onConfirmed(String str) {
        this.fragment.onConfirmed(str);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Reads the fragment's static settings without using them, so the class is initialized
        // before the help tour is built.
        AppSettings appSettings = WaterBillFragment.SETTINGS;
        WaterBillFragment waterBillFragment = this.fragment;
        // Any other menu item is still reported as handled, because the method always returns
        // true.
        if (menuItem.getItemId() == R.id.action_help) {
            Log.d("show help", "help clic");
            // Help prompts play in the order they are added: wallet, subscriber number, zone, then
            // amount, each held for 5000 ms.
            final HelpSequence helpSequence = new HelpSequence();
            HelpBuilderBase helpTargetBuilder = new HelpTargetBuilder(waterBillFragment);
            // The lookup goes through rootView, so this runs only after the fragment's view has
            // been inflated.
            helpTargetBuilder.setTarget(waterBillFragment.rootView.findViewById(R.id.ivAccountFrom));
            helpTargetBuilder.primaryText = waterBillFragment.getString(R.string.select_wallet);
            helpTargetBuilder.secondaryText = waterBillFragment.getString(R.string.desc_wallet_bill);
            helpTargetBuilder.primaryTypeface = ResourcesCompat.getFont(waterBillFragment.getContext(), R.font.almarai);
            helpTargetBuilder.primaryTypefaceStyle = 0;
            helpTargetBuilder.secondaryTypeface = ResourcesCompat.getFont(waterBillFragment.getContext(), R.font.almarai);
            helpTargetBuilder.secondaryTypefaceStyle = 0;
            // prepare runs before promptColor is set, so the colour is assigned after preparation,
            // unlike the next two prompts.
            helpTargetBuilder.prepare();
            helpTargetBuilder.promptColor = waterBillFragment.getResources().getColor(R.color.accent);
            helpSequence.add(helpTargetBuilder.build(), 5000L);
            HelpBuilderBase helpTargetBuilder2 = new HelpTargetBuilder(waterBillFragment);
            helpTargetBuilder2.setTarget(waterBillFragment.rootView.findViewById(R.id.inputnumber));
            helpTargetBuilder2.primaryText = waterBillFragment.getString(R.string.agreement_no);
            helpTargetBuilder2.secondaryText = waterBillFragment.getString(R.string.desc_sub_number);
            helpTargetBuilder2.primaryTypeface = ResourcesCompat.getFont(waterBillFragment.getContext(), R.font.almarai);
            helpTargetBuilder2.primaryTypefaceStyle = 0;
            helpTargetBuilder2.secondaryTypeface = ResourcesCompat.getFont(waterBillFragment.getContext(), R.font.almarai);
            helpTargetBuilder2.secondaryTypefaceStyle = 0;
            // The interpolator is set twice; the second instance set below is the one the builder
            // keeps.
            helpTargetBuilder2.interpolator = new HelpInterpolator();
            helpTargetBuilder2.background = new HelpBackground();
            helpTargetBuilder2.focal = new HelpFocal();
            helpTargetBuilder2.interpolator = new HelpInterpolator();
            // A transparent focal colour shows the target field through the highlight.
            helpTargetBuilder2.focalColor = waterBillFragment.getResources().getColor(R.color.transparent);
            helpTargetBuilder2.promptColor = waterBillFragment.getResources().getColor(R.color.colorAccent);
            helpTargetBuilder2.prepare();
            helpSequence.add(helpTargetBuilder2.build(), 5000L);
            HelpBuilderBase helpTargetBuilder3 = new HelpTargetBuilder(waterBillFragment);
            helpTargetBuilder3.setTarget(waterBillFragment.rootView.findViewById(R.id.inputnumbZone));
            helpTargetBuilder3.primaryText = waterBillFragment.getString(R.string.zone_number);
            helpTargetBuilder3.secondaryText = waterBillFragment.getString(R.string.desc_zone_number);
            helpTargetBuilder3.primaryTypeface = ResourcesCompat.getFont(waterBillFragment.getContext(), R.font.almarai);
            helpTargetBuilder3.primaryTypefaceStyle = 0;
            helpTargetBuilder3.secondaryTypeface = ResourcesCompat.getFont(waterBillFragment.getContext(), R.font.almarai);
            helpTargetBuilder3.secondaryTypefaceStyle = 0;
            helpTargetBuilder3.interpolator = new HelpInterpolator();
            helpTargetBuilder3.background = new HelpBackground();
            helpTargetBuilder3.focal = new HelpFocal();
            helpTargetBuilder3.interpolator = new HelpInterpolator();
            helpTargetBuilder3.focalColor = waterBillFragment.getResources().getColor(R.color.transparent);
            helpTargetBuilder3.promptColor = waterBillFragment.getResources().getColor(R.color.colorAccent);
            helpTargetBuilder3.prepare();
            helpSequence.add(helpTargetBuilder3.build(), 5000L);
            // The last prompt is not added here; AmountUtils.addAndShow adds it and starts the
            // sequence with the same 5000 ms.
            HelpTargetBuilder helpTargetBuilder4 = new HelpTargetBuilder(waterBillFragment);
            helpTargetBuilder4.setTarget(waterBillFragment.rootView.findViewById(R.id.inputAmount));
            helpTargetBuilder4.primaryText = waterBillFragment.getString(R.string.amount);
            helpTargetBuilder4.secondaryText = waterBillFragment.getString(R.string.desc_amount_bill);
            helpTargetBuilder4.primaryTypeface = ResourcesCompat.getFont(waterBillFragment.getContext(), R.font.almarai);
            helpTargetBuilder4.primaryTypefaceStyle = 0;
            helpTargetBuilder4.secondaryTypeface = ResourcesCompat.getFont(waterBillFragment.getContext(), R.font.almarai);
            helpTargetBuilder4.secondaryTypefaceStyle = 0;
            helpTargetBuilder4.background = new HelpBackground();
            helpTargetBuilder4.focal = new HelpFocal();
            helpTargetBuilder4.focalColor = waterBillFragment.getResources().getColor(R.color.transparent);
            helpTargetBuilder4.interpolator = new HelpInterpolator();
            helpTargetBuilder4.promptColor = waterBillFragment.getResources().getColor(R.color.accent);
            AmountUtils.addAndShow(helpTargetBuilder4, helpSequence, 5000L);
        }
        return true;
    }
}
