package app.donate;

import androidx.core.content.res.ResourcesCompat;

import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.lormetia.sms.R;

import app.account.StringCallback;

import app.amount.AmountUtils;

import helptour.HelpSequence;
import helptour.HelpTargetBuilder;

/**
 * Toolbar menu handler for the donate screen; onResult is passed straight to the fragment so the
 * same object can serve as a StringCallback.
 */
public final class HelpMenuListener implements StringCallback, Toolbar.OnMenuItemClickListener {
    public final DonateFragment owner;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        DonateFragment owner = this.owner;
        owner.getClass();
        // Any other menu item falls through and is still reported as handled, because the method
        // always returns true.
        if (item.getItemId() == R.id.action_help) {
            Log.d("show help", "help clic");
            // Builds a three-step help tour: wallet picker, amount field, comment field, each
            // shown for 5000 ms.
            HelpSequence sequence = new HelpSequence();
            prompt.HelpTarget accountTarget = new HelpTargetBuilder(owner);
            // The target views are looked up in rootView, so this needs onCreateView to have run
            // first.
            accountTarget.setTarget(owner.rootView.findViewById(R.id.ivAccountFrom));
            accountTarget.title = owner.getString(R.string.select_wallet);
            accountTarget.setDescription(R.string.donate_account);
            accountTarget.titleTypeface = ResourcesCompat.getFont(owner.getContext(), R.font.almarai);
            accountTarget.titleTextStyle = 0;
            accountTarget.descriptionTypeface = ResourcesCompat.getFont(owner.getContext(), R.font.almarai);
            accountTarget.descriptionTextStyle = 0;
            accountTarget.pointerStyle = new pointer.PointerStyle();
            // On this first target setup() runs before focalColor is set, while the amount target
            // sets the colour first.
            accountTarget.setup();
            accountTarget.focalColor = owner.getResources().getColor(R.color.accent);
            // The first two targets are built and queued here; the third is passed unbuilt to
            // showSequence, which adds it and starts the tour.
            sequence.addTarget(accountTarget.build(), 5000L);
            prompt.HelpTarget amountTarget = new HelpTargetBuilder(owner);
            amountTarget.setTarget(owner.rootView.findViewById(R.id.tiAmount));
            amountTarget.title = owner.getString(R.string.amount);
            amountTarget.setDescription(R.string.donate_amount);
            amountTarget.titleTypeface = ResourcesCompat.getFont(owner.getContext(), R.font.almarai);
            amountTarget.titleTextStyle = 0;
            amountTarget.descriptionTypeface = ResourcesCompat.getFont(owner.getContext(), R.font.almarai);
            amountTarget.descriptionTextStyle = 0;
            amountTarget.arrowStyle = new arrow.ArrowStyle();
            amountTarget.innerListener = new inner.DefaultInnerListener();
            amountTarget.backgroundColor = owner.getResources().getColor(R.color.transparent);
            amountTarget.pointerStyle = new pointer.PointerStyle();
            amountTarget.focalColor = owner.getResources().getColor(R.color.accent);
            amountTarget.setup();
            sequence.addTarget(amountTarget.build(), 5000L);
            HelpTargetBuilder commitTarget = new HelpTargetBuilder(owner);
            commitTarget.setTarget(owner.rootView.findViewById(R.id.edCommit));
            // The same string resource serves as both title and description for the comment step.
            commitTarget.title = owner.getString(R.string.notic);
            commitTarget.setDescription(R.string.notic);
            commitTarget.titleTypeface = ResourcesCompat.getFont(owner.getContext(), R.font.almarai);
            commitTarget.titleTextStyle = 0;
            commitTarget.descriptionTypeface = ResourcesCompat.getFont(owner.getContext(), R.font.almarai);
            commitTarget.descriptionTextStyle = 0;
            commitTarget.arrowStyle = new arrow.ArrowStyle();
            commitTarget.innerListener = new inner.DefaultInnerListener();
            commitTarget.backgroundColor = owner.getResources().getColor(R.color.transparent);
            commitTarget.pointerStyle = new pointer.PointerStyle();
            commitTarget.focalColor = owner.getResources().getColor(R.color.accent);
            AmountUtils.addAndShow(commitTarget, sequence, 5000L);
        }
        return true;
    }

    public HelpMenuListener(DonateFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(String s) {
        owner.onResult(s);
    }
}
