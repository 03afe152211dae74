package app.dispatch2;

import android.app.Activity;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import animations.AnimationStyle;
import arrows.ArrowStyle;
import billpay.BillPaymentFragment;
import billpay.HistoryDialogFragment;
import app.cashout.CashOutByAgentFragment;
import app.cashout.CashOutByAtmFragment;

import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.core.TransactionRunner;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.lormetia.sms.R;

import failures.FailureReason;
import androidx.core.content.res.ResourcesCompat;
import help.HelpSequence;
import help.HelpTargetBuilder;
import helpoptions.HelpTargetOptions;
import helputil.HelpSequenceUtil;
import listeners.DefaultInnerListener;
import app.billing.CreateQrFragment;
import store.EventStore;
import app.dispatch.CompleteListener;
import app.dispatch.CompletedTask;
import tasks.TaskContinuation;
import app.transfer.BankTransferFragment;
import app.transfer.TransferFragment;
import work.WorkUnit;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

/**
 * One dispatcher class stands in for several small callbacks; kind picks which behaviour runs and
 * fixes how owner and argument must be cast, so a kind value must always be paired with matching
 * owner and argument types.
 */
public final class TaggedDispatcher implements WorkUnit, CompleteListener, FirebaseInAppMessagingDisplay, TaskContinuation, Toolbar.OnMenuItemClickListener {
    /**
     * Branch selector read by call, onMenuItemClick and onComplete; each method treats any value
     * it does not name as its default branch, so an unknown kind silently takes that default
     * rather than failing.
     */
    public final int kind;
    /**
     * The object the selected branch acts on, such as an EventHandler, a fragment or a runner; its
     * runtime type must match what the branch for kind casts it to, or a ClassCastException is
     * thrown.
     */
    public final Object owner;
    /**
     * Extra input for the selected branch, such as an id list, a count map, an Activity, a
     * Transaction, a task or a Date; it may be unused by some branches.
     */
    public final Object argument;

    /**
     * Stores the selector and its two operands unchanged; nothing is checked here, so a mismatched
     * kind and owner only fails later when the branch casts them.
     */
    public TaggedDispatcher(int i, Object o1, Object o2) {
        this.kind = i;
        this.owner = o1;
        this.argument = o2;
    }
    @Override
    public final Object call() {
        switch(this.kind) {
            case 0:
                EventHandler handler = (EventHandler)this.owner;
                Iterable ids = (Iterable)this.argument;
                EventStore store = (EventStore)handler.eventStore;
                // An empty id collection skips the statement entirely, so no DELETE with an empty
                // IN list is ever built or run.
                if (ids.iterator().hasNext()) {
                    // The id list is concatenated straight into the SQL text rather than bound as
                    // parameters, so its exact format from toIdList decides whether the statement
                    // parses.
                    String idList = EventStore.toIdList(ids);
                    String sql = "DELETE FROM events WHERE _id in " + idList;
                    store.getDatabase().compileStatement(sql).execute();
                }
                return null;
            // Any kind other than 0 lands here and expects owner to be an EventHandler and
            // argument to be a Map from String keys to Integer counts.
            default:
                EventHandler failureHandler = (EventHandler)this.owner;
                Map counts = (Map)this.argument;
                Iterator iterator = counts.entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    // Unboxing throws NullPointerException on a null count, and a non-Integer
                    // value fails the cast; either aborts the loop after earlier entries were
                    // already recorded.
                    int count = ((Integer)entry.getValue()).intValue();
                    // The count is widened to long to fit the EventFailure constructor; the value
                    // is unchanged, for example 3 becomes 3L.
                    long total = (long)count;
                    // Every entry is recorded with the same reason, so the map's key is what tells
                    // failures apart.
                    FailureReason reason = FailureReason.INVALID_PAYLOD;
                    String key = (String)entry.getKey();
                    EventStore metricsStore = (EventStore)failureHandler.metricsStore;
                    EventFailure failure = new EventFailure(total, key, reason);
                    // One failure record is written per map entry, in the map's iteration order;
                    // an empty map records nothing.
                    metricsStore.recordFailure(failure);
                }
                return null;
        }
    }

    @Override
    public final void displayMessage(InAppMessage message, FirebaseInAppMessagingDisplayCallbacks callbacks) {
        com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay.a(
                (com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay) this.owner,
                (Activity) this.argument, message, callbacks);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (kind) {
            case 10:
                final BankTransferFragment f = (BankTransferFragment) this.owner;
                // Only the help item starts a walkthrough; any other item is consumed without
                // effect.
                if (menuItem.getItemId() == R.id.action_help) {
                    final HelpSequence helpSequence = new HelpSequence();
                    // Each target highlights one view in the fragment's root view, so rootView
                    // must already be inflated and each id must exist there or the lookup returns
                    // null.
                    final HelpTargetOptions accountHelpTarget = new HelpTargetBuilder(f);
                    accountHelpTarget.setTarget(f.rootView.findViewById(R.id.ivAccountFrom));
                    accountHelpTarget.titleText = f.getString(R.string.select_wallet);
                    accountHelpTarget.descriptionText = f.getString(R.string.descri_wallet);
                    accountHelpTarget.titleTypeface = ResourcesCompat.getFont(f.getContext(), R.font.almarai);
                    accountHelpTarget.titleTypefaceStyle = 0;
                    accountHelpTarget.descriptionTypeface = ResourcesCompat.getFont(f.getContext(), R.font.almarai);
                    accountHelpTarget.descriptionTypefaceStyle = 0;
                    accountHelpTarget.animationStyle = new AnimationStyle();
                    // prepare runs before focalColor and backgroundColor are set here, while some
                    // later targets set colours first; keep that in mind if prepare reads the
                    // colours.
                    accountHelpTarget.prepare();
                    accountHelpTarget.focalColor = f.getResources().getColor(R.color.transparent);
                    accountHelpTarget.backgroundColor = f.getResources().getColor(R.color.colorAccent);
                    // Targets play in the order added; each one is shown for the given time in
                    // milliseconds, 5000 here, meaning five seconds.
                    helpSequence.addTarget(accountHelpTarget.build(), 5000L);

                    HelpTargetOptions findWalletHelpTarget = new HelpTargetBuilder(f);
                    findWalletHelpTarget.setTarget(f.rootView.findViewById(R.id.radio));
                    findWalletHelpTarget.titleText = f.getString(R.string.transfer_to);
                    findWalletHelpTarget.descriptionText = f.getString(R.string.desc_transfer_to);
                    findWalletHelpTarget.focalColor = f.getResources().getColor(R.color.transparent);
                    findWalletHelpTarget.titleTypeface = ResourcesCompat.getFont(f.getContext(), R.font.almarai);
                    findWalletHelpTarget.titleTypefaceStyle = 0;
                    findWalletHelpTarget.descriptionTypeface = ResourcesCompat.getFont(f.getContext(), R.font.almarai);
                    findWalletHelpTarget.descriptionTypefaceStyle = 0;
                    findWalletHelpTarget.animationStyle = new AnimationStyle();
                    findWalletHelpTarget.backgroundColor = f.getResources().getColor(R.color.colorAccent);
                    findWalletHelpTarget.prepare();
                    helpSequence.addTarget(findWalletHelpTarget.build(), 5000L);

                    HelpTargetOptions balanceHelpTarget = new HelpTargetBuilder(f);
                    balanceHelpTarget.setTarget(f.rootView.findViewById(R.id.tvItemName));
                    balanceHelpTarget.titleText = f.getString(R.string.actors_transfer_to);
                    balanceHelpTarget.descriptionText = f.getString(R.string.desc_actors_transfer_to);
                    balanceHelpTarget.titleTypeface = ResourcesCompat.getFont(f.getContext(), R.font.almarai);
                    balanceHelpTarget.titleTypefaceStyle = 0;
                    balanceHelpTarget.descriptionTypeface = ResourcesCompat.getFont(f.getContext(), R.font.almarai);
                    balanceHelpTarget.descriptionTypefaceStyle = 0;
                    balanceHelpTarget.animationStyle = new AnimationStyle();
                    // Targets after the first two also get an arrow and an inner listener; the
                    // first two are built without them.
                    balanceHelpTarget.arrowStyle = new ArrowStyle();
                    balanceHelpTarget.innerListener = new DefaultInnerListener();
                    // This second assignment replaces the AnimationStyle set a few lines above, so
                    // only this instance is used.
                    balanceHelpTarget.animationStyle = new AnimationStyle();
                    balanceHelpTarget.focalColor = f.getResources().getColor(R.color.transparent);
                    balanceHelpTarget.backgroundColor = f.getResources().getColor(R.color.colorAccent);
                    balanceHelpTarget.prepare();
                    helpSequence.addTarget(balanceHelpTarget.build(), 5000L);

                    HelpTargetOptions lastdigitHelpTarget = new HelpTargetBuilder(f);
                    lastdigitHelpTarget.setTarget(f.rootView.findViewById(R.id.etBankNumber));
                    lastdigitHelpTarget.titleText = f.getString(R.string.noacount_nowallet);
                    lastdigitHelpTarget.descriptionText = f.getString(R.string.desc_noacount_nowallet);
                    lastdigitHelpTarget.titleTypeface = ResourcesCompat.getFont(f.getContext(), R.font.almarai);
                    lastdigitHelpTarget.titleTypefaceStyle = 0;
                    lastdigitHelpTarget.descriptionTypeface = ResourcesCompat.getFont(f.getContext(), R.font.almarai);
                    lastdigitHelpTarget.descriptionTypefaceStyle = 0;
                    lastdigitHelpTarget.animationStyle = new AnimationStyle();
                    lastdigitHelpTarget.arrowStyle = new ArrowStyle();
                    lastdigitHelpTarget.innerListener = new DefaultInnerListener();
                    lastdigitHelpTarget.animationStyle = new AnimationStyle();
                    lastdigitHelpTarget.focalColor = f.getResources().getColor(R.color.transparent);
                    lastdigitHelpTarget.backgroundColor = f.getResources().getColor(R.color.colorAccent);
                    lastdigitHelpTarget.prepare();
                    helpSequence.addTarget(lastdigitHelpTarget.build(), 5000L);

                    HelpTargetBuilder amountHelpTarget = new HelpTargetBuilder(f);
                    amountHelpTarget.setTarget(f.rootView.findViewById(R.id.etAmount));
                    amountHelpTarget.titleText = f.getString(R.string.amount);
                    amountHelpTarget.descriptionText = f.getString(R.string.desc_amount);
                    amountHelpTarget.titleTypeface = ResourcesCompat.getFont(f.getContext(), R.font.almarai);
                    amountHelpTarget.titleTypefaceStyle = 0;
                    amountHelpTarget.descriptionTypeface = ResourcesCompat.getFont(f.getContext(), R.font.almarai);
                    amountHelpTarget.descriptionTypefaceStyle = 0;
                    amountHelpTarget.animationStyle = new AnimationStyle();
                    amountHelpTarget.arrowStyle = new ArrowStyle();
                    amountHelpTarget.innerListener = new DefaultInnerListener();
                    amountHelpTarget.animationStyle = new AnimationStyle();
                    amountHelpTarget.focalColor = f.getResources().getColor(R.color.transparent);
                    amountHelpTarget.backgroundColor = f.getResources().getColor(R.color.colorAccent);
                    // The last target goes through addLast instead of build plus addTarget, and
                    // prepare is not called on it directly here; addLast is the step that finishes
                    // the sequence.
                    HelpSequenceUtil.addLast(amountHelpTarget, helpSequence, 5000L);
                }
                return true;
            case 9:
                // Bill payment help adds a history item as well as the help walkthrough.
                final BillPaymentFragment f10 = (BillPaymentFragment) this.owner;
                if (menuItem.getItemId() == R.id.action_help) {
                    HelpSequence helpSequence = new HelpSequence();
                    HelpTargetOptions ht_account = new HelpTargetBuilder(f10);
                    ht_account.setTarget(f10.rootView.findViewById(R.id.textView22));
                    ht_account.titleText = f10.getString(R.string.send_transfer);
                    ht_account.descriptionText = f10.getString(R.string.desc_send_transfer);
                    ht_account.titleTypeface = ResourcesCompat.getFont(f10.getContext(), R.font.almarai);
                    ht_account.titleTypefaceStyle = 0;
                    ht_account.descriptionTypeface = ResourcesCompat.getFont(f10.getContext(), R.font.almarai);
                    ht_account.descriptionTypefaceStyle = 0;
                    ht_account.animationStyle = new AnimationStyle();
                    ht_account.prepare();
                    ht_account.focalColor = f10.getResources().getColor(R.color.transparent);
                    ht_account.backgroundColor = f10.getResources().getColor(R.color.colorAccent);
                    // The first target stays on screen for 6000 milliseconds, one second longer
                    // than the 5000 used for every other target.
                    helpSequence.addTarget(ht_account.build(), 6000L);

                    HelpTargetOptions ht_balance = new HelpTargetBuilder(f10);
                    ht_balance.setTarget(f10.rootView.findViewById(R.id.tcAccountFromImage));
                    ht_balance.titleText = f10.getString(R.string.select_wallet);
                    ht_balance.descriptionText = f10.getString(R.string.descri_wallet_mony);
                    ht_balance.titleTypeface = ResourcesCompat.getFont(f10.getContext(), R.font.almarai);
                    ht_balance.titleTypefaceStyle = 0;
                    ht_balance.descriptionTypeface = ResourcesCompat.getFont(f10.getContext(), R.font.almarai);
                    ht_balance.descriptionTypefaceStyle = 0;
                    ht_balance.animationStyle = new AnimationStyle();
                    ht_balance.prepare();
                    ht_balance.focalColor = f10.getResources().getColor(R.color.transparent);
                    ht_balance.backgroundColor = f10.getResources().getColor(R.color.colorAccent);
                    helpSequence.addTarget(ht_balance.build(), 5000L);

                    HelpTargetOptions ht_firstname = new HelpTargetBuilder(f10);
                    ht_firstname.setTarget(f10.rootView.findViewById(R.id.first_name));
                    ht_firstname.titleText = f10.getString(R.string.first_name);
                    ht_firstname.descriptionText = f10.getString(R.string.desc_first_name);
                    ht_firstname.focalColor = f10.getResources().getColor(R.color.transparent);
                    ht_firstname.titleTypeface = ResourcesCompat.getFont(f10.getContext(), R.font.almarai);
                    ht_firstname.titleTypefaceStyle = 0;
                    ht_firstname.descriptionTypeface = ResourcesCompat.getFont(f10.getContext(), R.font.almarai);
                    ht_firstname.descriptionTypefaceStyle = 0;
                    ht_firstname.animationStyle = new AnimationStyle();
                    ht_firstname.backgroundColor = f10.getResources().getColor(R.color.colorAccent);
                    ht_firstname.arrowStyle = new ArrowStyle();
                    ht_firstname.innerListener = new DefaultInnerListener();
                    ht_firstname.prepare();
                    helpSequence.addTarget(ht_firstname.build(), 5000L);

                    HelpTargetOptions ht_secondname = new HelpTargetBuilder(f10);
                    ht_secondname.setTarget(f10.rootView.findViewById(R.id.second_name));
                    ht_secondname.titleText = f10.getString(R.string.second_name);
                    ht_secondname.descriptionText = f10.getString(R.string.desc_second_name);
                    ht_secondname.titleTypeface = ResourcesCompat.getFont(f10.getContext(), R.font.almarai);
                    ht_secondname.titleTypefaceStyle = 0;
                    ht_secondname.descriptionTypeface = ResourcesCompat.getFont(f10.getContext(), R.font.almarai);
                    ht_secondname.descriptionTypefaceStyle = 0;
                    ht_secondname.animationStyle = new AnimationStyle();
                    ht_secondname.arrowStyle = new ArrowStyle();
                    ht_secondname.innerListener = new DefaultInnerListener();
                    ht_secondname.animationStyle = new AnimationStyle();
                    ht_secondname.focalColor = f10.getResources().getColor(R.color.transparent);
                    ht_secondname.backgroundColor = f10.getResources().getColor(R.color.colorAccent);
                    ht_secondname.prepare();
                    helpSequence.addTarget(ht_secondname.build(), 5000L);

                    HelpTargetOptions ht_thiredname = new HelpTargetBuilder(f10);
                    ht_thiredname.setTarget(f10.rootView.findViewById(R.id.third_name));
                    ht_thiredname.titleText = f10.getString(R.string.third_name);
                    ht_thiredname.descriptionText = f10.getString(R.string.desc_third_name);
                    ht_thiredname.titleTypeface = ResourcesCompat.getFont(f10.getContext(), R.font.almarai);
                    ht_thiredname.titleTypefaceStyle = 0;
                    ht_thiredname.descriptionTypeface = ResourcesCompat.getFont(f10.getContext(), R.font.almarai);
                    ht_thiredname.descriptionTypefaceStyle = 0;
                    ht_thiredname.animationStyle = new AnimationStyle();
                    ht_thiredname.arrowStyle = new ArrowStyle();
                    ht_thiredname.innerListener = new DefaultInnerListener();
                    ht_thiredname.animationStyle = new AnimationStyle();
                    ht_thiredname.focalColor = f10.getResources().getColor(R.color.transparent);
                    ht_thiredname.backgroundColor = f10.getResources().getColor(R.color.colorAccent);
                    ht_thiredname.prepare();
                    helpSequence.addTarget(ht_thiredname.build(), 5000L);

                    HelpTargetOptions ht_lastname = new HelpTargetBuilder(f10);
                    ht_lastname.setTarget(f10.rootView.findViewById(R.id.last_name));
                    ht_lastname.titleText = f10.getString(R.string.last_name);
                    ht_lastname.descriptionText = f10.getString(R.string.desc_last_name);
                    ht_lastname.titleTypeface = ResourcesCompat.getFont(f10.getContext(), R.font.almarai);
                    ht_lastname.titleTypefaceStyle = 0;
                    ht_lastname.descriptionTypeface = ResourcesCompat.getFont(f10.getContext(), R.font.almarai);
                    ht_lastname.descriptionTypefaceStyle = 0;
                    ht_lastname.animationStyle = new AnimationStyle();
                    ht_lastname.arrowStyle = new ArrowStyle();
                    ht_lastname.innerListener = new DefaultInnerListener();
                    ht_lastname.animationStyle = new AnimationStyle();
                    ht_lastname.focalColor = f10.getResources().getColor(R.color.transparent);
                    ht_lastname.backgroundColor = f10.getResources().getColor(R.color.colorAccent);
                    ht_lastname.prepare();
                    helpSequence.addTarget(ht_lastname.build(), 5000L);

                    HelpTargetOptions ht_phone = new HelpTargetBuilder(f10);
                    ht_phone.setTarget(f10.rootView.findViewById(R.id.inputPhone));
                    ht_phone.titleText = f10.getString(R.string.phone_number);
                    ht_phone.descriptionText = f10.getString(R.string.phone_number_otc);
                    ht_phone.titleTypeface = ResourcesCompat.getFont(f10.getContext(), R.font.almarai);
                    ht_phone.titleTypefaceStyle = 0;
                    ht_phone.descriptionTypeface = ResourcesCompat.getFont(f10.getContext(), R.font.almarai);
                    ht_phone.descriptionTypefaceStyle = 0;
                    ht_phone.animationStyle = new AnimationStyle();
                    ht_phone.arrowStyle = new ArrowStyle();
                    ht_phone.innerListener = new DefaultInnerListener();
                    ht_phone.animationStyle = new AnimationStyle();
                    ht_phone.focalColor = f10.getResources().getColor(R.color.transparent);
                    ht_phone.backgroundColor = f10.getResources().getColor(R.color.colorAccent);
                    ht_phone.prepare();
                    helpSequence.addTarget(ht_phone.build(), 5000L);

                    HelpTargetOptions ht_amount = new HelpTargetBuilder(f10);
                    ht_amount.setTarget(f10.rootView.findViewById(R.id.inputAount));
                    ht_amount.titleText = f10.getString(R.string.amount);
                    ht_amount.descriptionText = f10.getString(R.string.desc_amount);
                    ht_amount.titleTypeface = ResourcesCompat.getFont(f10.getContext(), R.font.almarai);
                    ht_amount.titleTypefaceStyle = 0;
                    ht_amount.descriptionTypeface = ResourcesCompat.getFont(f10.getContext(), R.font.almarai);
                    ht_amount.descriptionTypefaceStyle = 0;
                    ht_amount.animationStyle = new AnimationStyle();
                    ht_amount.arrowStyle = new ArrowStyle();
                    ht_amount.innerListener = new DefaultInnerListener();
                    ht_amount.animationStyle = new AnimationStyle();
                    ht_amount.focalColor = f10.getResources().getColor(R.color.transparent);
                    ht_amount.backgroundColor = f10.getResources().getColor(R.color.colorAccent);
                    ht_amount.prepare();
                    helpSequence.addTarget(ht_amount.build(), 5000L);

                    HelpTargetBuilder amountHelpTarget = new HelpTargetBuilder(f10);
                    amountHelpTarget.setTarget(f10.rootView.findViewById(R.id.edCommit));
                    // The last target takes resource ids for its texts instead of resolved
                    // strings; both ways produce text from the same resources.
                    amountHelpTarget.setTitleText(R.string.purpose_of_rem);
                    amountHelpTarget.setDescriptionText(R.string.enter_purpose_rem);
                    amountHelpTarget.titleTypeface = ResourcesCompat.getFont(f10.getContext(), R.font.almarai);
                    amountHelpTarget.titleTypefaceStyle = 0;
                    amountHelpTarget.descriptionTypeface = ResourcesCompat.getFont(f10.getContext(), R.font.almarai);
                    amountHelpTarget.descriptionTypefaceStyle = 0;
                    amountHelpTarget.animationStyle = new AnimationStyle();
                    amountHelpTarget.arrowStyle = new ArrowStyle();
                    amountHelpTarget.innerListener = new DefaultInnerListener();
                    amountHelpTarget.animationStyle = new AnimationStyle();
                    amountHelpTarget.focalColor = f10.getResources().getColor(R.color.transparent);
                    amountHelpTarget.backgroundColor = f10.getResources().getColor(R.color.colorAccent);
                    HelpSequenceUtil.addLast(amountHelpTarget, helpSequence, 5000L);
                    // Show History
                } else if (menuItem.getItemId() == R.id.action_history) {
                    FragmentManager fm = f10.getChildFragmentManager();
                    // The dialog is given the fragment itself, so it is tied to this fragment
                    // instance.
                    HistoryDialogFragment dialogFragment = new HistoryDialogFragment(f10);
                    dialogFragment.show(fm, "history");
                    return true;
                }
                return true;
            case 8:
                // The QR screen has a single help target, so the sequence is just that one entry
                // added through addLast.
                final CreateQrFragment f8 = (CreateQrFragment) this.owner;
                if (menuItem.getItemId() == R.id.action_help) {
                    Log.d("show help", "help clic");
                    final HelpSequence helpSequence = new HelpSequence();
                    HelpTargetBuilder amountBuilder = new HelpTargetBuilder(f8);
                    amountBuilder.setTarget(f8.rootView.findViewById(R.id.inAmount));
                    amountBuilder.setTitleText(R.string.amount);
                    amountBuilder.setDescriptionText(R.string.create_qr_amount);
                    amountBuilder.titleTypeface = ResourcesCompat.getFont(f8.getContext(), R.font.almarai);
                    amountBuilder.titleTypefaceStyle = 0;
                    amountBuilder.descriptionTypeface = ResourcesCompat.getFont(f8.getContext(), R.font.almarai);
                    amountBuilder.descriptionTypefaceStyle = 0;
                    amountBuilder.focalColor = f8.getResources().getColor(R.color.transparent);
                    amountBuilder.arrowStyle = new ArrowStyle();
                    amountBuilder.innerListener = new DefaultInnerListener();
                    amountBuilder.animationStyle = new AnimationStyle();
                    amountBuilder.backgroundColor = f8.getResources().getColor(R.color.colorAccent);
                    HelpSequenceUtil.addLast(amountBuilder, helpSequence, 5000L);
                }
                return true;
            case 7:
                // Cash out by agent walks through wallet, agent number and amount, in that order.
                final CashOutByAgentFragment cshOA = (CashOutByAgentFragment) this.owner;
                if (menuItem.getItemId() == R.id.action_help) {
                    Log.d("show help", "help clic");
                    HelpSequence helpSequence = new HelpSequence();
                    HelpTargetOptions ht_wallt = new HelpTargetBuilder(cshOA);
                    ht_wallt.setTarget(cshOA.rootView.findViewById(R.id.ivAccountFrom));
                    ht_wallt.titleText = cshOA.getString(R.string.select_wallet);
                    ht_wallt.descriptionText = cshOA.getString(R.string.descri_wallet_cash);
                    ht_wallt.titleTypeface = ResourcesCompat.getFont(cshOA.getContext(), R.font.almarai);
                    ht_wallt.titleTypefaceStyle = 0;
                    ht_wallt.descriptionTypeface = ResourcesCompat.getFont(cshOA.getContext(), R.font.almarai);
                    ht_wallt.descriptionTypefaceStyle = 0;
                    ht_wallt.focalColor = cshOA.getResources().getColor(R.color.transparent);
                    ht_wallt.prepare();
                    ht_wallt.backgroundColor = cshOA.getResources().getColor(R.color.colorAccent);
                    helpSequence.addTarget(ht_wallt.build(), 5000L);

                    HelpTargetOptions ht_agentn = new HelpTargetBuilder(cshOA);
                    ht_agentn.setTarget(cshOA.rootView.findViewById(R.id.inputAgent));
                    ht_agentn.titleText = cshOA.getString(R.string.agent_number);
                    ht_agentn.descriptionText = cshOA.getString(R.string.desc_agent_number);
                    ht_agentn.titleTypeface = ResourcesCompat.getFont(cshOA.getContext(), R.font.almarai);
                    ht_agentn.titleTypefaceStyle = 0;
                    ht_agentn.descriptionTypeface = ResourcesCompat.getFont(cshOA.getContext(), R.font.almarai);
                    ht_agentn.descriptionTypefaceStyle = 0;
                    ht_agentn.focalColor = cshOA.getResources().getColor(R.color.transparent);
                    ht_agentn.arrowStyle = new ArrowStyle();
                    ht_agentn.innerListener = new DefaultInnerListener();
                    ht_agentn.animationStyle = new AnimationStyle();
                    ht_agentn.backgroundColor = cshOA.getResources().getColor(R.color.colorAccent);
                    ht_agentn.prepare();
                    helpSequence.addTarget(ht_agentn.build(), 5000L);

                    HelpTargetBuilder ht_a = new HelpTargetBuilder(cshOA);
                    ht_a.setTarget(cshOA.rootView.findViewById(R.id.inAmount));
                    ht_a.titleText = cshOA.getString(R.string.amount);
                    ht_a.descriptionText = cshOA.getString(R.string.desc_amount_cash);
                    ht_a.titleTypeface = ResourcesCompat.getFont(cshOA.getContext(), R.font.almarai);
                    ht_a.titleTypefaceStyle = 0;
                    ht_a.descriptionTypeface = ResourcesCompat.getFont(cshOA.getContext(), R.font.almarai);
                    ht_a.descriptionTypefaceStyle = 0;
                    ht_a.focalColor = cshOA.getResources().getColor(R.color.transparent);
                    ht_a.arrowStyle = new ArrowStyle();
                    ht_a.innerListener = new DefaultInnerListener();
                    ht_a.animationStyle = new AnimationStyle();
                    ht_a.backgroundColor = cshOA.getResources().getColor(R.color.colorAccent);
                    HelpSequenceUtil.addLast(ht_a, helpSequence, 5000L);
                }
                return true;
            case 6:
                // Cash out by ATM has no agent step, only wallet and amount.
                final CashOutByAtmFragment cshOA2 = (CashOutByAtmFragment) this.owner;
                if (menuItem.getItemId() == R.id.action_help) {
                    Log.d("show help", "help clic");
                    HelpSequence helpSequence = new HelpSequence();
                    HelpTargetOptions ht_wallt = new HelpTargetBuilder(cshOA2);
                    ht_wallt.setTarget(cshOA2.rootView.findViewById(R.id.ivAccountFrom));
                    ht_wallt.titleText = cshOA2.getString(R.string.select_wallet);
                    ht_wallt.descriptionText = cshOA2.getString(R.string.descri_wallet_cash);
                    ht_wallt.titleTypeface = ResourcesCompat.getFont(cshOA2.getContext(), R.font.almarai);
                    ht_wallt.titleTypefaceStyle = 0;
                    ht_wallt.descriptionTypeface = ResourcesCompat.getFont(cshOA2.getContext(), R.font.almarai);
                    ht_wallt.descriptionTypefaceStyle = 0;
                    ht_wallt.focalColor = cshOA2.getResources().getColor(R.color.transparent);
                    ht_wallt.prepare();
                    ht_wallt.backgroundColor = cshOA2.getResources().getColor(R.color.colorAccent);
                    helpSequence.addTarget(ht_wallt.build(), 5000L);

                    HelpTargetBuilder ht_a = new HelpTargetBuilder(cshOA2);
                    ht_a.setTarget(cshOA2.rootView.findViewById(R.id.inAmount));
                    ht_a.titleText = cshOA2.getString(R.string.amount);
                    ht_a.setDescriptionText(R.string.amount_atm_help);
                    ht_a.titleTypeface = ResourcesCompat.getFont(cshOA2.getContext(), R.font.almarai);
                    ht_a.titleTypefaceStyle = 0;
                    ht_a.descriptionTypeface = ResourcesCompat.getFont(cshOA2.getContext(), R.font.almarai);
                    ht_a.descriptionTypefaceStyle = 0;
                    ht_a.focalColor = cshOA2.getResources().getColor(R.color.transparent);
                    ht_a.arrowStyle = new ArrowStyle();
                    ht_a.innerListener = new DefaultInnerListener();
                    ht_a.animationStyle = new AnimationStyle();
                    ht_a.backgroundColor = cshOA2.getResources().getColor(R.color.colorAccent);
                    HelpSequenceUtil.addLast(ht_a, helpSequence, 5000L);
                }
                return true;
            default:
                // Every kind not named above is treated as the transfer screen; owner must then be
                // a TransferFragment.
                final TransferFragment f2 = (TransferFragment) this.owner;
                if (menuItem.getItemId() == R.id.action_help) {
                    Log.d("show help", "help clic");
                    HelpSequence helpSequence;
                    HelpTargetBuilder ht_a;
                    AnimationStyle amountAnimation;
                    // The walkthrough depends on the static mode field of TransferFragment, so it
                    // follows whichever mode was last set on the class, not on this instance. Mode
                    // 1 shows four targets with a phone step, and every other mode shows three.
                    if (TransferFragment.mode == 1) {
                        helpSequence = new HelpSequence();
                        HelpTargetOptions ht_wallt = new HelpTargetBuilder(f2);
                        ht_wallt.setTarget(f2.rootView.findViewById(R.id.tcAccountFromImage));
                        ht_wallt.titleText = f2.getString(R.string.select_wallet);
                        ht_wallt.descriptionText = f2.getString(R.string.descri_wallet);
                        ht_wallt.titleTypeface = ResourcesCompat.getFont(f2.getContext(), R.font.almarai);
                        ht_wallt.titleTypefaceStyle = 0;
                        ht_wallt.descriptionTypeface = ResourcesCompat.getFont(f2.getContext(), R.font.almarai); // the font style for the description text
                        ht_wallt.descriptionTypefaceStyle = 0;
                        ht_wallt.animationStyle = new AnimationStyle();
                        ht_wallt.prepare();
                        ht_wallt.focalColor = f2.getResources().getColor(R.color.transparent);
                        ht_wallt.backgroundColor = f2.getResources().getColor(R.color.colorAccent);
                        helpSequence.addTarget(ht_wallt.build(), 5000L);

                        HelpTargetOptions ht_recibinet = new HelpTargetBuilder(f2);
                        ht_recibinet.setTarget(f2.rootView.findViewById(R.id.ivProfileTo));
                        ht_recibinet.titleText = f2.getString(R.string.anther_person);
                        ht_recibinet.descriptionText = f2.getString(R.string.desc_anther_person);
                        ht_recibinet.focalColor = f2.getResources().getColor(R.color.transparent);
                        ht_recibinet.titleTypeface = ResourcesCompat.getFont(f2.getContext(), R.font.almarai);
                        ht_recibinet.titleTypefaceStyle = 0;
                        ht_recibinet.descriptionTypeface = ResourcesCompat.getFont(f2.getContext(), R.font.almarai);
                        ht_recibinet.descriptionTypefaceStyle = 0;
                        ht_recibinet.animationStyle = new AnimationStyle();
                        ht_recibinet.backgroundColor = f2.getResources().getColor(R.color.colorAccent);
                        ht_recibinet.prepare();
                        helpSequence.addTarget(ht_recibinet.build(), 5000L);

                        HelpTargetOptions ht_phone = new HelpTargetBuilder(f2);
                        ht_phone.setTarget(f2.rootView.findViewById(R.id.inputPhone));
                        ht_phone.titleText = f2.getString(R.string.phone_number);
                        ht_phone.setDescriptionText(R.string.help_phone_and_tsn);
                        ht_phone.titleTypeface = ResourcesCompat.getFont(f2.getContext(), R.font.almarai);
                        ht_phone.titleTypefaceStyle = 0;
                        ht_phone.descriptionTypeface = ResourcesCompat.getFont(f2.getContext(), R.font.almarai);
                        ht_phone.descriptionTypefaceStyle = 0;
                        ht_phone.animationStyle = new AnimationStyle();
                        ht_phone.arrowStyle = new ArrowStyle();
                        ht_phone.innerListener = new DefaultInnerListener();
                        ht_phone.animationStyle = new AnimationStyle();
                        ht_phone.focalColor = f2.getResources().getColor(R.color.transparent);
                        ht_phone.backgroundColor = f2.getResources().getColor(R.color.colorAccent);
                        ht_phone.prepare();
                        helpSequence.addTarget(ht_phone.build(), 5000L);

                        ht_a = new HelpTargetBuilder(f2);
                        ht_a.setTarget(f2.rootView.findViewById(R.id.inputAount));
                        ht_a.titleText = f2.getString(R.string.amount);
                        ht_a.descriptionText = f2.getString(R.string.desc_amount);
                        ht_a.titleTypeface = ResourcesCompat.getFont(f2.getContext(), R.font.almarai);
                        ht_a.titleTypefaceStyle = 0;
                        ht_a.descriptionTypeface = ResourcesCompat.getFont(f2.getContext(), R.font.almarai);
                        ht_a.descriptionTypefaceStyle = 0;
                        ht_a.animationStyle = new AnimationStyle();
                        ht_a.arrowStyle = new ArrowStyle();
                        ht_a.innerListener = new DefaultInnerListener();
                        // The amount target's animation is chosen inside each branch but assigned
                        // once below, so both branches finish building it with the same shared
                        // code.
                        amountAnimation = new AnimationStyle();
                    } else {
                        helpSequence = new HelpSequence();
                        HelpTargetOptions ht_wallt = new HelpTargetBuilder(f2);
                        ht_wallt.setTarget(f2.rootView.findViewById(R.id.tcAccountFromImage));
                        ht_wallt.titleText = f2.getString(R.string.select_wallet);
                        ht_wallt.descriptionText = f2.getString(R.string.descri_wallet);
                        ht_wallt.titleTypeface = ResourcesCompat.getFont(f2.getContext(), R.font.almarai);
                        ht_wallt.titleTypefaceStyle = 0;
                        ht_wallt.descriptionTypeface = ResourcesCompat.getFont(f2.getContext(), R.font.almarai); // the font style for the description text
                        ht_wallt.descriptionTypefaceStyle = 0;
                        ht_wallt.animationStyle = new AnimationStyle();
                        ht_wallt.prepare();
                        ht_wallt.focalColor = f2.getResources().getColor(R.color.transparent);
                        ht_wallt.backgroundColor = f2.getResources().getColor(R.color.colorAccent);
                        helpSequence.addTarget(ht_wallt.build(), 5000L);

                        HelpTargetOptions ht_me = new HelpTargetBuilder(f2);
                        ht_me.setTarget(f2.rootView.findViewById(R.id.ivProfileTo));
                        ht_me.titleText = f2.getString(R.string.other_wallet);
                        ht_me.descriptionText = f2.getString(R.string.Another_account_transfer_to);
                        ht_me.focalColor = f2.getResources().getColor(R.color.transparent);
                        ht_me.titleTypeface = ResourcesCompat.getFont(f2.getContext(), R.font.almarai);
                        ht_me.titleTypefaceStyle = 0;
                        ht_me.descriptionTypeface = ResourcesCompat.getFont(f2.getContext(), R.font.almarai);
                        ht_me.descriptionTypefaceStyle = 0;
                        ht_me.animationStyle = new AnimationStyle();
                        ht_me.backgroundColor = f2.getResources().getColor(R.color.colorAccent);
                        ht_me.prepare();
                        helpSequence.addTarget(ht_me.build(), 5000L);

                        // Both modes end with the same amount target, and it is completed after
                        // the if-else.
                        ht_a = new HelpTargetBuilder(f2);
                        ht_a.setTarget(f2.rootView.findViewById(R.id.inputAount));
                        ht_a.titleText = f2.getString(R.string.amount);
                        ht_a.descriptionText = f2.getString(R.string.desc_amount);
                        ht_a.titleTypeface = ResourcesCompat.getFont(f2.getContext(), R.font.almarai);
                        ht_a.titleTypefaceStyle = 0;
                        ht_a.descriptionTypeface = ResourcesCompat.getFont(f2.getContext(), R.font.almarai);
                        ht_a.descriptionTypefaceStyle = 0;
                        ht_a.animationStyle = new AnimationStyle();
                        ht_a.arrowStyle = new ArrowStyle();
                        ht_a.innerListener = new DefaultInnerListener();
                        amountAnimation = new AnimationStyle();
                    }
                    // This overwrites the AnimationStyle set a few lines earlier in either branch,
                    // so this instance is the one used.
                    ht_a.animationStyle = amountAnimation;
                    ht_a.focalColor = f2.getResources().getColor(R.color.transparent);
                    ht_a.backgroundColor = f2.getResources().getColor(R.color.colorAccent);
                    HelpSequenceUtil.addLast(ht_a, helpSequence, 5000L);
                }
                return true;
        }
    }

    @Override
    public final void onComplete(CompletedTask task) {
        switch (kind) {
            case 2:
                TransactionRunner.a((TransactionRunner) this.owner, (Transaction) this.argument, task);
                break;
            default:
                TransactionRunner.b((TransactionRunner) this.owner, (CompletedTask) this.argument, task);
        }
    }

    @Override
    public final Object then(CompletedTask task) {
        return ConfigFetchHandler.c((ConfigFetchHandler) this.owner, (Date) this.argument, task);
    }
}
