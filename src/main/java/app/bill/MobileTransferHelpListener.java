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
import app.amount.AmountUtils;

/**
 * Menu and confirmation handler for the AlWatania screen; confirmation is passed straight to the
 * fragment.
 */
public final class MobileTransferHelpListener implements Toolbar.OnMenuItemClickListener, ConfirmListener {
    public final AlWataniaFragment fragment;

    public MobileTransferHelpListener(AlWataniaFragment alWataniaFragment) {
        this.fragment = alWataniaFragment;
    }

    @Override
    public final void onConfirmed(String str) {
        this.fragment.onConfirmed(str);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        AlWataniaFragment alWataniaFragment = this.fragment;
        // Any other menu item is still reported as handled, because the method always returns
        // true.
        if (menuItem.getItemId() == R.id.action_help) {
            Log.d("show help", "help clic");
            // Prompts play in order: wallet, payment type group, customer number, then amount,
            // each held for 5000 ms.
            final HelpSequence helpSequence = new HelpSequence();
            HelpBuilderBase helpTargetBuilder = new HelpTargetBuilder(alWataniaFragment);
            // Looked up through rootView, so the fragment's view must already exist.
            helpTargetBuilder.setTarget(alWataniaFragment.rootView.findViewById(R.id.ivAccountFrom));
            helpTargetBuilder.primaryText = alWataniaFragment.getString(R.string.select_wallet);
            helpTargetBuilder.secondaryText = alWataniaFragment.getString(R.string.desc_wallet_bill);
            helpTargetBuilder.primaryTypeface = ResourcesCompat.getFont(alWataniaFragment.getContext(), R.font.almarai);
            helpTargetBuilder.primaryTypefaceStyle = 0;
            helpTargetBuilder.secondaryTypeface = ResourcesCompat.getFont(alWataniaFragment.getContext(), R.font.almarai);
            helpTargetBuilder.secondaryTypefaceStyle = 0;
            // prepare runs before promptColor is set here, while the second and third prompts set
            // colours first.
            helpTargetBuilder.prepare();
            helpTargetBuilder.promptColor = alWataniaFragment.getResources().getColor(R.color.accent);
            helpSequence.add(helpTargetBuilder.build(), 5000L);
            HelpBuilderBase helpTargetBuilder2 = new HelpTargetBuilder(alWataniaFragment);
            helpTargetBuilder2.setTarget(alWataniaFragment.rootView.findViewById(R.id.rgType));
            // Texts are given as resource ids, where the water screen assigns already resolved
            // strings.
            helpTargetBuilder2.setPrimaryText(R.string.pay_by);
            helpTargetBuilder2.setSecondaryText(R.string.alwatania_help_decs_by);
            helpTargetBuilder2.primaryTypeface = ResourcesCompat.getFont(alWataniaFragment.getContext(), R.font.almarai);
            helpTargetBuilder2.primaryTypefaceStyle = 0;
            helpTargetBuilder2.secondaryTypeface = ResourcesCompat.getFont(alWataniaFragment.getContext(), R.font.almarai);
            helpTargetBuilder2.secondaryTypefaceStyle = 0;
            // The interpolator is set twice; the later assignment is the one kept.
            helpTargetBuilder2.interpolator = new HelpInterpolator();
            helpTargetBuilder2.background = new HelpBackground();
            helpTargetBuilder2.focal = new HelpFocal();
            helpTargetBuilder2.interpolator = new HelpInterpolator();
            // A transparent focal colour leaves the highlighted field visible.
            helpTargetBuilder2.focalColor = alWataniaFragment.getResources().getColor(R.color.transparent);
            helpTargetBuilder2.promptColor = alWataniaFragment.getResources().getColor(R.color.colorAccent);
            helpTargetBuilder2.prepare();
            helpSequence.add(helpTargetBuilder2.build(), 5000L);
            HelpBuilderBase helpTargetBuilder3 = new HelpTargetBuilder(alWataniaFragment);
            helpTargetBuilder3.setTarget(alWataniaFragment.rootView.findViewById(R.id.inputPhone));
            helpTargetBuilder3.setPrimaryText(R.string.customer_number);
            helpTargetBuilder3.setSecondaryText(R.string.alwatania_help_benf);
            helpTargetBuilder3.primaryTypeface = ResourcesCompat.getFont(alWataniaFragment.getContext(), R.font.almarai);
            helpTargetBuilder3.primaryTypefaceStyle = 0;
            helpTargetBuilder3.secondaryTypeface = ResourcesCompat.getFont(alWataniaFragment.getContext(), R.font.almarai);
            helpTargetBuilder3.secondaryTypefaceStyle = 0;
            helpTargetBuilder3.interpolator = new HelpInterpolator();
            helpTargetBuilder3.background = new HelpBackground();
            helpTargetBuilder3.focal = new HelpFocal();
            helpTargetBuilder3.interpolator = new HelpInterpolator();
            helpTargetBuilder3.focalColor = alWataniaFragment.getResources().getColor(R.color.transparent);
            helpTargetBuilder3.promptColor = alWataniaFragment.getResources().getColor(R.color.colorAccent);
            helpTargetBuilder3.prepare();
            helpSequence.add(helpTargetBuilder3.build(), 5000L);
            // addAndShow appends this final prompt and starts the sequence.
            HelpTargetBuilder helpTargetBuilder4 = new HelpTargetBuilder(alWataniaFragment);
            helpTargetBuilder4.setTarget(alWataniaFragment.rootView.findViewById(R.id.inputAmount));
            helpTargetBuilder4.primaryText = alWataniaFragment.getString(R.string.amount);
            helpTargetBuilder4.secondaryText = alWataniaFragment.getString(R.string.desc_amount_bill);
            helpTargetBuilder4.primaryTypeface = ResourcesCompat.getFont(alWataniaFragment.getContext(), R.font.almarai);
            helpTargetBuilder4.primaryTypefaceStyle = 0;
            helpTargetBuilder4.secondaryTypeface = ResourcesCompat.getFont(alWataniaFragment.getContext(), R.font.almarai);
            helpTargetBuilder4.secondaryTypefaceStyle = 0;
            helpTargetBuilder4.background = new HelpBackground();
            helpTargetBuilder4.focal = new HelpFocal();
            helpTargetBuilder4.focalColor = alWataniaFragment.getResources().getColor(R.color.transparent);
            helpTargetBuilder4.interpolator = new HelpInterpolator();
            helpTargetBuilder4.promptColor = alWataniaFragment.getResources().getColor(R.color.accent);
            AmountUtils.addAndShow(helpTargetBuilder4, helpSequence, 5000L);
        }
        return true;
    }
}
