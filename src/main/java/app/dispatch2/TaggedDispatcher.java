/*
 * Routes callbacks from several unrelated sources through one object. An integer kind picks the
 * behaviour, and the owner and argument fields supply the objects that behaviour needs. Background
 * work arrives through call(), which either deletes event rows by id or turns a map of per-key
 * counts into failure records. Toolbar clicks arrive through onMenuItemClick, which for five
 * fragment screens builds a chained sequence of tap-target help prompts or opens a history dialog.
 * Task completions, task continuations and in-app message display are passed straight on to static
 * helpers on the owner's class. The three fields are set once in the constructor and read by the
 * methods, so the caller must pair each kind with an owner and argument of the types that branch
 * casts to.
 */
package app.dispatch2;

import android.app.Activity;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;
import app.remittance.BillPaymentFragment;
import app.remittance.HistoryDialogFragment;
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
import app.amount.AmountUtils;
import app.billing.CreateQrFragment;
import store.EventStore;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.transfer.BankTransferFragment;
import app.transfer.TransferFragment;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * One instance serves one callback role; the interfaces are implemented together so one class can
 * stand in for many small listeners. Each method reads kind only where several behaviours share
 * that method, and displayMessage and then never read it at all.
 */
public final class TaggedDispatcher implements Callable, OnCompleteListener, FirebaseInAppMessagingDisplay, Continuation, Toolbar.OnMenuItemClickListener {
    /**
     * Selects the branch. In call(), 0 deletes events and any other value records failures. In
     * onMenuItemClick, 6 to 10 pick a screen and any other value is treated as the transfer
     * screen. In onComplete, 2 is the user-task path and any other value the commit path.
     */
    public final int kind;
    /**
     * The object the work is done on or for, cast in each branch to that branch's type, such as an
     * EventHandler, a fragment or a TransactionRunner. A wrong type fails with ClassCastException
     * only when the callback runs, not when the instance is built.
     */
    public final Object owner;
    /**
     * Second input whose type also depends on the branch: an Iterable of ids, a Map of counts, an
     * Activity, a Transaction, a Task or a Date. onMenuItemClick never reads it.
     */
    public final Object argument;

    /**
     * Stores the three values without checking them; the fields are final and the class has no
     * setters, so an instance keeps the same role for its whole life.
     */
    public TaggedDispatcher(int i, Object o1, Object o2) {
        // A null value is stored and cast without error and only fails where a branch dereferences
        // it.
        this.kind = i;
        this.owner = o1;
        this.argument = o2;
    }
    /**
     * Runs one of two background jobs. Both return null, so a caller sees the result only through
     * the changes made to the stores.
     */
    @Override
    public final Object call() {
        // Kind 0 is the only special case; every other kind, not just one value, reaches the
        // failure-recording branch.
        switch(this.kind) {
            case 0:
                // Kind 0: owner is the EventHandler that holds the store, and argument is the ids
                // of the rows to delete.
                EventHandler handler = (EventHandler)this.owner;
                Iterable ids = (Iterable)this.argument;
                // The handler's eventStore field is cast to EventStore, so that field must hold an
                // EventStore at this point.
                EventStore store = (EventStore)handler.eventStore;
                // Nothing is compiled or run when there are no ids. The Iterable is asked for an
                // iterator here and again inside toIdList, so it must support being iterated more
                // than once, as a collection does.
                if (ids.iterator().hasNext()) {
                    String idList = EventStore.toIdList(ids);
                    // The id list is appended directly after the IN keyword, so for valid SQL
                    // toIdList has to produce the parenthesised form; ids 3, 7 and 9 would need
                    // (3,7,9) to give DELETE FROM events WHERE _id in (3,7,9).
                    String sql = "DELETE FROM events WHERE _id in " + idList;
                    // The statement is compiled and executed in one expression and not kept, so
                    // every call compiles it again. Any exception from the database propagates out
                    // of call().
                    store.getDatabase().compileStatement(sql).execute();
                }
                // Returned whether or not any row matched; the number of deleted rows is not
                // reported.
                return null;
            default:
                // Every kind other than 0 lands here and treats the owner as an EventHandler whose
                // metricsStore receives the failures.
                EventHandler failureHandler = (EventHandler)this.owner;
                // Expects String keys mapped to Integer counts. An empty map records nothing, and
                // each entry produces exactly one failure record.
                Map counts = (Map)this.argument;
                Iterator iterator = counts.entrySet().iterator();

                // Entries are visited in the map's own iteration order, which is also the order in
                // which the failures are recorded.
                while(iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    // Unboxing throws NullPointerException for a null count, and a non-Integer
                    // value fails the cast; either stops the loop, and entries recorded before it
                    // stay recorded.
                    int count = ((Integer)entry.getValue()).intValue();
                    // Widened to long for the EventFailure constructor without changing the value,
                    // so a count of 3 becomes 3L.
                    long total = (long)count;
                    // Every entry gets this same reason, whatever its key or count.
                    FailureReason reason = FailureReason.INVALID_PAYLOD;
                    String key = (String)entry.getKey();
                    // Read from the handler on each pass of the loop and cast to EventStore, so
                    // metricsStore must hold an EventStore.
                    EventStore metricsStore = (EventStore)failureHandler.metricsStore;
                    // Worked example: a map holding "key" mapped to 3 yields one EventFailure
                    // built from 3L, "key" and the fixed reason, and recordFailure receives it.
                    EventFailure failure = new EventFailure(total, key, reason);
                    metricsStore.recordFailure(failure);
                }
                // Returns null once all entries are recorded; as in the delete branch, the
                // Callable carries no meaningful value.
                return null;
        }
    }

    /**
     * Implements the in-app messaging display interface; kind plays no part here.
     */
    @Override
    public final void displayMessage(InAppMessage message, FirebaseInAppMessagingDisplayCallbacks callbacks) {
        // The interface this class implements and the class called here share the simple name
        // FirebaseInAppMessagingDisplay, so the display-package class is written out in full.
        // owner must be an instance of that class and argument the Activity to show the message
        // in; the message and callbacks are passed through unchanged.
        com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay.showMessage(
                (com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay) this.owner,
                (Activity) this.argument, message, callbacks);
    }

    /**
     * Turns a toolbar item tap into a help tour or, on the bill payment screen, a history dialog.
     * Every branch returns true, so the toolbar always reports the tap as handled, even when the
     * item is neither help nor history.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Kinds 6 to 10 each name a fragment type, and any other kind is read as the transfer
        // screen, so owner must match the fragment type of the kind used.
        switch (kind) {
            case 10:
                // Each branch casts owner to its fragment and reads that fragment's rootView,
                // which must already be set or findViewById throws NullPointerException.
                final BankTransferFragment f = (BankTransferFragment) this.owner;
                // Items other than help fall through to the return true below without doing
                // anything.
                if (menuItem.getItemId() == R.id.action_help) {
                    // Prompts are added in the order they are shown: wallet selector, radio
                    // choice, item name, bank number, then amount.
                    final MaterialTapTargetSequence helpSequence = new MaterialTapTargetSequence();
                    // The builder is given the fragment, and every target view is looked up under
                    // that same fragment's rootView.
                    final MaterialTapTargetPrompt.Builder accountHelpTarget = new MaterialTapTargetPrompt.Builder(f);
                    // If ivAccountFrom is not inside rootView, findViewById returns null and the
                    // prompt is given no target view.
                    accountHelpTarget.setTarget(f.rootView.findViewById(R.id.ivAccountFrom));
                    accountHelpTarget.setPrimaryText(f.getString(R.string.select_wallet));
                    accountHelpTarget.setSecondaryText(f.getString(R.string.descri_wallet));
                    // The second argument 0 is the style passed with the typeface and equals
                    // Typeface.NORMAL; every prompt in this class uses the same font and style for
                    // both its texts.
                    accountHelpTarget.setPrimaryTextTypeface(ResourcesCompat.getFont(f.getContext(), R.font.almarai), 0);
                    accountHelpTarget.setSecondaryTextTypeface(ResourcesCompat.getFont(f.getContext(), R.font.almarai), 0);
                    accountHelpTarget.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                    // Lets the back button close the prompt. The last prompt in each branch is
                    // built without this call, so it keeps the builder's default.
                    accountHelpTarget.setBackButtonDismissEnabled(true);
                    // A transparent focal colour lets the target view show through the focal area,
                    // while colorAccent fills the background; every prompt in this class uses this
                    // same pair.
                    accountHelpTarget.setFocalColour(f.getResources().getColor(R.color.transparent));
                    accountHelpTarget.setBackgroundColour(f.getResources().getColor(R.color.colorAccent));
                    // create builds the prompt without showing it; the sequence holds it until its
                    // turn, with 5000L as the duration argument that addPrompt accepts alongside
                    // it.
                    helpSequence.addPrompt(accountHelpTarget.create(), 5000L);

                    // Second stop, on the radio view; its builder sets the same values as the
                    // first prompt's, with only the target and strings changed.
                    MaterialTapTargetPrompt.Builder findWalletHelpTarget = new MaterialTapTargetPrompt.Builder(f);
                    findWalletHelpTarget.setTarget(f.rootView.findViewById(R.id.radio));
                    findWalletHelpTarget.setPrimaryText(f.getString(R.string.transfer_to));
                    findWalletHelpTarget.setSecondaryText(f.getString(R.string.desc_transfer_to));
                    findWalletHelpTarget.setFocalColour(f.getResources().getColor(R.color.transparent));
                    findWalletHelpTarget.setPrimaryTextTypeface(ResourcesCompat.getFont(f.getContext(), R.font.almarai), 0);
                    findWalletHelpTarget.setSecondaryTextTypeface(ResourcesCompat.getFont(f.getContext(), R.font.almarai), 0);
                    findWalletHelpTarget.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                    findWalletHelpTarget.setBackgroundColour(f.getResources().getColor(R.color.colorAccent));
                    findWalletHelpTarget.setBackButtonDismissEnabled(true);
                    helpSequence.addPrompt(findWalletHelpTarget.create(), 5000L);

                    // Third stop, on the item name view, titled with the actors-transfer strings.
                    MaterialTapTargetPrompt.Builder balanceHelpTarget = new MaterialTapTargetPrompt.Builder(f);
                    balanceHelpTarget.setTarget(f.rootView.findViewById(R.id.tvItemName));
                    balanceHelpTarget.setPrimaryText(f.getString(R.string.actors_transfer_to));
                    balanceHelpTarget.setSecondaryText(f.getString(R.string.desc_actors_transfer_to));
                    balanceHelpTarget.setPrimaryTextTypeface(ResourcesCompat.getFont(f.getContext(), R.font.almarai), 0);
                    balanceHelpTarget.setSecondaryTextTypeface(ResourcesCompat.getFont(f.getContext(), R.font.almarai), 0);
                    balanceHelpTarget.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                    // Targets after the first two also get a rectangle background and focal; the
                    // first two are built without them.
                    balanceHelpTarget.setPromptBackground(new RectanglePromptBackground());
                    balanceHelpTarget.setPromptFocal(new RectanglePromptFocal());
                    // This second assignment replaces the interpolator set a few lines above, so
                    // only this instance is used.
                    balanceHelpTarget.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                    balanceHelpTarget.setFocalColour(f.getResources().getColor(R.color.transparent));
                    balanceHelpTarget.setBackgroundColour(f.getResources().getColor(R.color.colorAccent));
                    balanceHelpTarget.setBackButtonDismissEnabled(true);
                    helpSequence.addPrompt(balanceHelpTarget.create(), 5000L);

                    // Fourth stop, on the bank number field, titled with the no-account-no-wallet
                    // strings.
                    MaterialTapTargetPrompt.Builder lastdigitHelpTarget = new MaterialTapTargetPrompt.Builder(f);
                    lastdigitHelpTarget.setTarget(f.rootView.findViewById(R.id.etBankNumber));
                    lastdigitHelpTarget.setPrimaryText(f.getString(R.string.noacount_nowallet));
                    lastdigitHelpTarget.setSecondaryText(f.getString(R.string.desc_noacount_nowallet));
                    lastdigitHelpTarget.setPrimaryTextTypeface(ResourcesCompat.getFont(f.getContext(), R.font.almarai), 0);
                    lastdigitHelpTarget.setSecondaryTextTypeface(ResourcesCompat.getFont(f.getContext(), R.font.almarai), 0);
                    lastdigitHelpTarget.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                    lastdigitHelpTarget.setPromptBackground(new RectanglePromptBackground());
                    lastdigitHelpTarget.setPromptFocal(new RectanglePromptFocal());
                    lastdigitHelpTarget.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                    lastdigitHelpTarget.setFocalColour(f.getResources().getColor(R.color.transparent));
                    lastdigitHelpTarget.setBackgroundColour(f.getResources().getColor(R.color.colorAccent));
                    lastdigitHelpTarget.setBackButtonDismissEnabled(true);
                    helpSequence.addPrompt(lastdigitHelpTarget.create(), 5000L);

                    // Final stop, on the amount field. This builder is not passed to create here
                    // but handed to AmountUtils.addAndShow below, so it must be fully configured
                    // before that call.
                    MaterialTapTargetPrompt.Builder amountHelpTarget = new MaterialTapTargetPrompt.Builder(f);
                    amountHelpTarget.setTarget(f.rootView.findViewById(R.id.etAmount));
                    amountHelpTarget.setPrimaryText(f.getString(R.string.amount));
                    amountHelpTarget.setSecondaryText(f.getString(R.string.desc_amount));
                    amountHelpTarget.setPrimaryTextTypeface(ResourcesCompat.getFont(f.getContext(), R.font.almarai), 0);
                    amountHelpTarget.setSecondaryTextTypeface(ResourcesCompat.getFont(f.getContext(), R.font.almarai), 0);
                    amountHelpTarget.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                    amountHelpTarget.setPromptBackground(new RectanglePromptBackground());
                    amountHelpTarget.setPromptFocal(new RectanglePromptFocal());
                    amountHelpTarget.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                    amountHelpTarget.setFocalColour(f.getResources().getColor(R.color.transparent));
                    amountHelpTarget.setBackgroundColour(f.getResources().getColor(R.color.colorAccent));
                    // The last target goes through addAndShow instead of create plus addPrompt;
                    // addAndShow is the step that finishes the sequence.
                    AmountUtils.addAndShow(amountHelpTarget, helpSequence, 5000L);
                }
                return true;
            // Bill payment screen: the only branch that handles a second menu item, and the
            // longest tour, with nine prompts.
            case 9:
                final BillPaymentFragment f10 = (BillPaymentFragment) this.owner;
                if (menuItem.getItemId() == R.id.action_help) {
                    // Tour order: the send-transfer label, the wallet image, the four name fields,
                    // phone, amount and finally the comment field.
                    MaterialTapTargetSequence helpSequence = new MaterialTapTargetSequence();
                    MaterialTapTargetPrompt.Builder ht_account = new MaterialTapTargetPrompt.Builder(f10);
                    ht_account.setTarget(f10.rootView.findViewById(R.id.textView22));
                    ht_account.setPrimaryText(f10.getString(R.string.send_transfer));
                    ht_account.setSecondaryText(f10.getString(R.string.desc_send_transfer));
                    ht_account.setPrimaryTextTypeface(ResourcesCompat.getFont(f10.getContext(), R.font.almarai), 0);
                    ht_account.setSecondaryTextTypeface(ResourcesCompat.getFont(f10.getContext(), R.font.almarai), 0);
                    ht_account.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                    ht_account.setBackButtonDismissEnabled(true);
                    ht_account.setFocalColour(f10.getResources().getColor(R.color.transparent));
                    ht_account.setBackgroundColour(f10.getResources().getColor(R.color.colorAccent));
                    // Unlike every other prompt in this class, the first bill-payment prompt is
                    // added with 6000L rather than 5000L.
                    helpSequence.addPrompt(ht_account.create(), 6000L);

                    // Second stop reuses the select-wallet title with a money-specific description
                    // string.
                    MaterialTapTargetPrompt.Builder ht_balance = new MaterialTapTargetPrompt.Builder(f10);
                    ht_balance.setTarget(f10.rootView.findViewById(R.id.tcAccountFromImage));
                    ht_balance.setPrimaryText(f10.getString(R.string.select_wallet));
                    ht_balance.setSecondaryText(f10.getString(R.string.descri_wallet_mony));
                    ht_balance.setPrimaryTextTypeface(ResourcesCompat.getFont(f10.getContext(), R.font.almarai), 0);
                    ht_balance.setSecondaryTextTypeface(ResourcesCompat.getFont(f10.getContext(), R.font.almarai), 0);
                    ht_balance.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                    ht_balance.setBackButtonDismissEnabled(true);
                    ht_balance.setFocalColour(f10.getResources().getColor(R.color.transparent));
                    ht_balance.setBackgroundColour(f10.getResources().getColor(R.color.colorAccent));
                    helpSequence.addPrompt(ht_balance.create(), 5000L);

                    // From the first name field on, these prompts get rectangle background and
                    // focal shapes, so only the first two keep the builder's default shapes.
                    MaterialTapTargetPrompt.Builder ht_firstname = new MaterialTapTargetPrompt.Builder(f10);
                    ht_firstname.setTarget(f10.rootView.findViewById(R.id.first_name));
                    ht_firstname.setPrimaryText(f10.getString(R.string.first_name));
                    ht_firstname.setSecondaryText(f10.getString(R.string.desc_first_name));
                    ht_firstname.setFocalColour(f10.getResources().getColor(R.color.transparent));
                    ht_firstname.setPrimaryTextTypeface(ResourcesCompat.getFont(f10.getContext(), R.font.almarai), 0);
                    ht_firstname.setSecondaryTextTypeface(ResourcesCompat.getFont(f10.getContext(), R.font.almarai), 0);
                    ht_firstname.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                    ht_firstname.setBackgroundColour(f10.getResources().getColor(R.color.colorAccent));
                    ht_firstname.setPromptBackground(new RectanglePromptBackground());
                    ht_firstname.setPromptFocal(new RectanglePromptFocal());
                    ht_firstname.setBackButtonDismissEnabled(true);
                    helpSequence.addPrompt(ht_firstname.create(), 5000L);

                    // The second, third and last name prompts repeat the first name's setup, with
                    // only the target id and strings changed.
                    MaterialTapTargetPrompt.Builder ht_secondname = new MaterialTapTargetPrompt.Builder(f10);
                    ht_secondname.setTarget(f10.rootView.findViewById(R.id.second_name));
                    ht_secondname.setPrimaryText(f10.getString(R.string.second_name));
                    ht_secondname.setSecondaryText(f10.getString(R.string.desc_second_name));
                    ht_secondname.setPrimaryTextTypeface(ResourcesCompat.getFont(f10.getContext(), R.font.almarai), 0);
                    ht_secondname.setSecondaryTextTypeface(ResourcesCompat.getFont(f10.getContext(), R.font.almarai), 0);
                    ht_secondname.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                    ht_secondname.setPromptBackground(new RectanglePromptBackground());
                    ht_secondname.setPromptFocal(new RectanglePromptFocal());
                    ht_secondname.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                    ht_secondname.setFocalColour(f10.getResources().getColor(R.color.transparent));
                    ht_secondname.setBackgroundColour(f10.getResources().getColor(R.color.colorAccent));
                    ht_secondname.setBackButtonDismissEnabled(true);
                    helpSequence.addPrompt(ht_secondname.create(), 5000L);

                    MaterialTapTargetPrompt.Builder ht_thiredname = new MaterialTapTargetPrompt.Builder(f10);
                    ht_thiredname.setTarget(f10.rootView.findViewById(R.id.third_name));
                    ht_thiredname.setPrimaryText(f10.getString(R.string.third_name));
                    ht_thiredname.setSecondaryText(f10.getString(R.string.desc_third_name));
                    ht_thiredname.setPrimaryTextTypeface(ResourcesCompat.getFont(f10.getContext(), R.font.almarai), 0);
                    ht_thiredname.setSecondaryTextTypeface(ResourcesCompat.getFont(f10.getContext(), R.font.almarai), 0);
                    ht_thiredname.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                    ht_thiredname.setPromptBackground(new RectanglePromptBackground());
                    ht_thiredname.setPromptFocal(new RectanglePromptFocal());
                    ht_thiredname.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                    ht_thiredname.setFocalColour(f10.getResources().getColor(R.color.transparent));
                    ht_thiredname.setBackgroundColour(f10.getResources().getColor(R.color.colorAccent));
                    ht_thiredname.setBackButtonDismissEnabled(true);
                    helpSequence.addPrompt(ht_thiredname.create(), 5000L);

                    MaterialTapTargetPrompt.Builder ht_lastname = new MaterialTapTargetPrompt.Builder(f10);
                    ht_lastname.setTarget(f10.rootView.findViewById(R.id.last_name));
                    ht_lastname.setPrimaryText(f10.getString(R.string.last_name));
                    ht_lastname.setSecondaryText(f10.getString(R.string.desc_last_name));
                    ht_lastname.setPrimaryTextTypeface(ResourcesCompat.getFont(f10.getContext(), R.font.almarai), 0);
                    ht_lastname.setSecondaryTextTypeface(ResourcesCompat.getFont(f10.getContext(), R.font.almarai), 0);
                    ht_lastname.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                    ht_lastname.setPromptBackground(new RectanglePromptBackground());
                    ht_lastname.setPromptFocal(new RectanglePromptFocal());
                    ht_lastname.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                    ht_lastname.setFocalColour(f10.getResources().getColor(R.color.transparent));
                    ht_lastname.setBackgroundColour(f10.getResources().getColor(R.color.colorAccent));
                    ht_lastname.setBackButtonDismissEnabled(true);
                    helpSequence.addPrompt(ht_lastname.create(), 5000L);

                    // Phone input, seventh in the tour, described by the phone_number_otc string.
                    MaterialTapTargetPrompt.Builder ht_phone = new MaterialTapTargetPrompt.Builder(f10);
                    ht_phone.setTarget(f10.rootView.findViewById(R.id.inputPhone));
                    ht_phone.setPrimaryText(f10.getString(R.string.phone_number));
                    ht_phone.setSecondaryText(f10.getString(R.string.phone_number_otc));
                    ht_phone.setPrimaryTextTypeface(ResourcesCompat.getFont(f10.getContext(), R.font.almarai), 0);
                    ht_phone.setSecondaryTextTypeface(ResourcesCompat.getFont(f10.getContext(), R.font.almarai), 0);
                    ht_phone.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                    ht_phone.setPromptBackground(new RectanglePromptBackground());
                    ht_phone.setPromptFocal(new RectanglePromptFocal());
                    ht_phone.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                    ht_phone.setFocalColour(f10.getResources().getColor(R.color.transparent));
                    ht_phone.setBackgroundColour(f10.getResources().getColor(R.color.colorAccent));
                    ht_phone.setBackButtonDismissEnabled(true);
                    helpSequence.addPrompt(ht_phone.create(), 5000L);

                    // Amount input, titled with the same amount strings that the bank transfer
                    // tour uses.
                    MaterialTapTargetPrompt.Builder ht_amount = new MaterialTapTargetPrompt.Builder(f10);
                    ht_amount.setTarget(f10.rootView.findViewById(R.id.inputAount));
                    ht_amount.setPrimaryText(f10.getString(R.string.amount));
                    ht_amount.setSecondaryText(f10.getString(R.string.desc_amount));
                    ht_amount.setPrimaryTextTypeface(ResourcesCompat.getFont(f10.getContext(), R.font.almarai), 0);
                    ht_amount.setSecondaryTextTypeface(ResourcesCompat.getFont(f10.getContext(), R.font.almarai), 0);
                    ht_amount.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                    ht_amount.setPromptBackground(new RectanglePromptBackground());
                    ht_amount.setPromptFocal(new RectanglePromptFocal());
                    ht_amount.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                    ht_amount.setFocalColour(f10.getResources().getColor(R.color.transparent));
                    ht_amount.setBackgroundColour(f10.getResources().getColor(R.color.colorAccent));
                    ht_amount.setBackButtonDismissEnabled(true);
                    helpSequence.addPrompt(ht_amount.create(), 5000L);

                    // Last stop is the edCommit field. Its texts are passed as string resource ids
                    // through the builder's int overloads, instead of being resolved with
                    // getString as most of the earlier prompts are.
                    MaterialTapTargetPrompt.Builder amountHelpTarget = new MaterialTapTargetPrompt.Builder(f10);
                    amountHelpTarget.setTarget(f10.rootView.findViewById(R.id.edCommit));
                    amountHelpTarget.setPrimaryText(R.string.purpose_of_rem);
                    amountHelpTarget.setSecondaryText(R.string.enter_purpose_rem);
                    amountHelpTarget.setPrimaryTextTypeface(ResourcesCompat.getFont(f10.getContext(), R.font.almarai), 0);
                    amountHelpTarget.setSecondaryTextTypeface(ResourcesCompat.getFont(f10.getContext(), R.font.almarai), 0);
                    amountHelpTarget.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                    amountHelpTarget.setPromptBackground(new RectanglePromptBackground());
                    amountHelpTarget.setPromptFocal(new RectanglePromptFocal());
                    amountHelpTarget.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                    amountHelpTarget.setFocalColour(f10.getResources().getColor(R.color.transparent));
                    amountHelpTarget.setBackgroundColour(f10.getResources().getColor(R.color.colorAccent));
                    // As in the other branches, the final prompt goes through addAndShow with the
                    // same sequence the earlier prompts were added to.
                    AmountUtils.addAndShow(amountHelpTarget, helpSequence, 5000L);
                    // Show History
                } else if (menuItem.getItemId() == R.id.action_history) {
                    // A child fragment manager ties the dialog to the bill payment fragment, so it
                    // is managed along with that fragment.
                    FragmentManager fm = f10.getChildFragmentManager();
                    // A new dialog is built on every tap and is handed the fragment itself.
                    HistoryDialogFragment dialogFragment = new HistoryDialogFragment(f10);
                    // The history tag lets the dialog be found later through findFragmentByTag; no
                    // existing dialog with that tag is looked up before showing.
                    dialogFragment.show(fm, "history");
                    // Returns straight away; the outer return true below would give the same
                    // result.
                    return true;
                }
                return true;
            case 8:
                // The QR screen has a single help target, so the sequence is just that one entry
                // added through addAndShow.
                final CreateQrFragment f8 = (CreateQrFragment) this.owner;
                // Only the help item is handled; Log.d writes a debug line before the prompt is
                // built.
                if (menuItem.getItemId() == R.id.action_help) {
                    Log.d("show help", "help clic");
                    final MaterialTapTargetSequence helpSequence = new MaterialTapTargetSequence();
                    // Targets the inAmount view, with the QR-specific amount description as its
                    // secondary text.
                    MaterialTapTargetPrompt.Builder amountBuilder = new MaterialTapTargetPrompt.Builder(f8);
                    amountBuilder.setTarget(f8.rootView.findViewById(R.id.inAmount));
                    amountBuilder.setPrimaryText(R.string.amount);
                    amountBuilder.setSecondaryText(R.string.create_qr_amount);
                    amountBuilder.setPrimaryTextTypeface(ResourcesCompat.getFont(f8.getContext(), R.font.almarai), 0);
                    amountBuilder.setSecondaryTextTypeface(ResourcesCompat.getFont(f8.getContext(), R.font.almarai), 0);
                    amountBuilder.setFocalColour(f8.getResources().getColor(R.color.transparent));
                    amountBuilder.setPromptBackground(new RectanglePromptBackground());
                    amountBuilder.setPromptFocal(new RectanglePromptFocal());
                    amountBuilder.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                    amountBuilder.setBackgroundColour(f8.getResources().getColor(R.color.colorAccent));
                    // With just one prompt, addAndShow receives a sequence to which nothing has
                    // been added yet.
                    AmountUtils.addAndShow(amountBuilder, helpSequence, 5000L);
                }
                return true;
            case 7:
                // Cash out by agent: three prompts, for the wallet, the agent number and the
                // amount.
                final CashOutByAgentFragment cshOA = (CashOutByAgentFragment) this.owner;
                if (menuItem.getItemId() == R.id.action_help) {
                    Log.d("show help", "help clic");
                    MaterialTapTargetSequence helpSequence = new MaterialTapTargetSequence();
                    MaterialTapTargetPrompt.Builder ht_wallt = new MaterialTapTargetPrompt.Builder(cshOA);
                    ht_wallt.setTarget(cshOA.rootView.findViewById(R.id.ivAccountFrom));
                    ht_wallt.setPrimaryText(cshOA.getString(R.string.select_wallet));
                    ht_wallt.setSecondaryText(cshOA.getString(R.string.descri_wallet_cash));
                    ht_wallt.setPrimaryTextTypeface(ResourcesCompat.getFont(cshOA.getContext(), R.font.almarai), 0);
                    ht_wallt.setSecondaryTextTypeface(ResourcesCompat.getFont(cshOA.getContext(), R.font.almarai), 0);
                    ht_wallt.setFocalColour(cshOA.getResources().getColor(R.color.transparent));
                    ht_wallt.setBackButtonDismissEnabled(true);
                    ht_wallt.setBackgroundColour(cshOA.getResources().getColor(R.color.colorAccent));
                    // The wallet prompt sets no interpolator, unlike the two prompts after it.
                    helpSequence.addPrompt(ht_wallt.create(), 5000L);

                    // Agent number input, with rectangle shapes and the agent-number strings.
                    MaterialTapTargetPrompt.Builder ht_agentn = new MaterialTapTargetPrompt.Builder(cshOA);
                    ht_agentn.setTarget(cshOA.rootView.findViewById(R.id.inputAgent));
                    ht_agentn.setPrimaryText(cshOA.getString(R.string.agent_number));
                    ht_agentn.setSecondaryText(cshOA.getString(R.string.desc_agent_number));
                    ht_agentn.setPrimaryTextTypeface(ResourcesCompat.getFont(cshOA.getContext(), R.font.almarai), 0);
                    ht_agentn.setSecondaryTextTypeface(ResourcesCompat.getFont(cshOA.getContext(), R.font.almarai), 0);
                    ht_agentn.setFocalColour(cshOA.getResources().getColor(R.color.transparent));
                    ht_agentn.setPromptBackground(new RectanglePromptBackground());
                    ht_agentn.setPromptFocal(new RectanglePromptFocal());
                    ht_agentn.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                    ht_agentn.setBackgroundColour(cshOA.getResources().getColor(R.color.colorAccent));
                    ht_agentn.setBackButtonDismissEnabled(true);
                    helpSequence.addPrompt(ht_agentn.create(), 5000L);

                    // The amount prompt uses the cash amount description and, as the last stop in
                    // the tour, goes to addAndShow.
                    MaterialTapTargetPrompt.Builder ht_a = new MaterialTapTargetPrompt.Builder(cshOA);
                    ht_a.setTarget(cshOA.rootView.findViewById(R.id.inAmount));
                    ht_a.setPrimaryText(cshOA.getString(R.string.amount));
                    ht_a.setSecondaryText(cshOA.getString(R.string.desc_amount_cash));
                    ht_a.setPrimaryTextTypeface(ResourcesCompat.getFont(cshOA.getContext(), R.font.almarai), 0);
                    ht_a.setSecondaryTextTypeface(ResourcesCompat.getFont(cshOA.getContext(), R.font.almarai), 0);
                    ht_a.setFocalColour(cshOA.getResources().getColor(R.color.transparent));
                    ht_a.setPromptBackground(new RectanglePromptBackground());
                    ht_a.setPromptFocal(new RectanglePromptFocal());
                    ht_a.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                    ht_a.setBackgroundColour(cshOA.getResources().getColor(R.color.colorAccent));
                    AmountUtils.addAndShow(ht_a, helpSequence, 5000L);
                }
                return true;
            case 6:
                // ATM cash out: the same wallet prompt as the agent screen, followed directly by
                // the amount, so two prompts in all.
                final CashOutByAtmFragment cshOA2 = (CashOutByAtmFragment) this.owner;
                if (menuItem.getItemId() == R.id.action_help) {
                    Log.d("show help", "help clic");
                    MaterialTapTargetSequence helpSequence = new MaterialTapTargetSequence();
                    MaterialTapTargetPrompt.Builder ht_wallt = new MaterialTapTargetPrompt.Builder(cshOA2);
                    ht_wallt.setTarget(cshOA2.rootView.findViewById(R.id.ivAccountFrom));
                    ht_wallt.setPrimaryText(cshOA2.getString(R.string.select_wallet));
                    ht_wallt.setSecondaryText(cshOA2.getString(R.string.descri_wallet_cash));
                    ht_wallt.setPrimaryTextTypeface(ResourcesCompat.getFont(cshOA2.getContext(), R.font.almarai), 0);
                    ht_wallt.setSecondaryTextTypeface(ResourcesCompat.getFont(cshOA2.getContext(), R.font.almarai), 0);
                    ht_wallt.setFocalColour(cshOA2.getResources().getColor(R.color.transparent));
                    ht_wallt.setBackButtonDismissEnabled(true);
                    ht_wallt.setBackgroundColour(cshOA2.getResources().getColor(R.color.colorAccent));
                    helpSequence.addPrompt(ht_wallt.create(), 5000L);

                    MaterialTapTargetPrompt.Builder ht_a = new MaterialTapTargetPrompt.Builder(cshOA2);
                    ht_a.setTarget(cshOA2.rootView.findViewById(R.id.inAmount));
                    ht_a.setPrimaryText(cshOA2.getString(R.string.amount));
                    // The description is given as a resource id, while the title above is resolved
                    // with getString.
                    ht_a.setSecondaryText(R.string.amount_atm_help);
                    ht_a.setPrimaryTextTypeface(ResourcesCompat.getFont(cshOA2.getContext(), R.font.almarai), 0);
                    ht_a.setSecondaryTextTypeface(ResourcesCompat.getFont(cshOA2.getContext(), R.font.almarai), 0);
                    ht_a.setFocalColour(cshOA2.getResources().getColor(R.color.transparent));
                    ht_a.setPromptBackground(new RectanglePromptBackground());
                    ht_a.setPromptFocal(new RectanglePromptFocal());
                    ht_a.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                    ht_a.setBackgroundColour(cshOA2.getResources().getColor(R.color.colorAccent));
                    AmountUtils.addAndShow(ht_a, helpSequence, 5000L);
                }
                return true;
            default:
                // Every kind outside 6 to 10 is handled as the transfer fragment.
                final TransferFragment f2 = (TransferFragment) this.owner;
                if (menuItem.getItemId() == R.id.action_help) {
                    Log.d("show help", "help clic");
                    // Declared here so that both mode branches can assign them and the shared
                    // lines after the if can finish the amount prompt. Java requires both branches
                    // to assign them before that use, and each does.
                    MaterialTapTargetSequence helpSequence;
                    MaterialTapTargetPrompt.Builder ht_a;
                    LinearOutSlowInInterpolator amountAnimation;
                    // TransferFragment.mode is a static field, so the tour depends on a class-wide
                    // value rather than on this fragment instance. Mode 1 gives four prompts and
                    // any other value gives three.
                    if (TransferFragment.mode == 1) {
                        helpSequence = new MaterialTapTargetSequence();
                        // Wallet prompt, identical in both branches.
                        MaterialTapTargetPrompt.Builder ht_wallt = new MaterialTapTargetPrompt.Builder(f2);
                        ht_wallt.setTarget(f2.rootView.findViewById(R.id.tcAccountFromImage));
                        ht_wallt.setPrimaryText(f2.getString(R.string.select_wallet));
                        ht_wallt.setSecondaryText(f2.getString(R.string.descri_wallet));
                        ht_wallt.setPrimaryTextTypeface(ResourcesCompat.getFont(f2.getContext(), R.font.almarai), 0);
                        ht_wallt.setSecondaryTextTypeface(ResourcesCompat.getFont(f2.getContext(), R.font.almarai), 0); // the font style for the description text
                        ht_wallt.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                        ht_wallt.setBackButtonDismissEnabled(true);
                        ht_wallt.setFocalColour(f2.getResources().getColor(R.color.transparent));
                        ht_wallt.setBackgroundColour(f2.getResources().getColor(R.color.colorAccent));
                        helpSequence.addPrompt(ht_wallt.create(), 5000L);

                        // In mode 1 the recipient image is described with the another-person
                        // strings.
                        MaterialTapTargetPrompt.Builder ht_recibinet = new MaterialTapTargetPrompt.Builder(f2);
                        ht_recibinet.setTarget(f2.rootView.findViewById(R.id.ivProfileTo));
                        ht_recibinet.setPrimaryText(f2.getString(R.string.anther_person));
                        ht_recibinet.setSecondaryText(f2.getString(R.string.desc_anther_person));
                        ht_recibinet.setFocalColour(f2.getResources().getColor(R.color.transparent));
                        ht_recibinet.setPrimaryTextTypeface(ResourcesCompat.getFont(f2.getContext(), R.font.almarai), 0);
                        ht_recibinet.setSecondaryTextTypeface(ResourcesCompat.getFont(f2.getContext(), R.font.almarai), 0);
                        ht_recibinet.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                        ht_recibinet.setBackgroundColour(f2.getResources().getColor(R.color.colorAccent));
                        ht_recibinet.setBackButtonDismissEnabled(true);
                        helpSequence.addPrompt(ht_recibinet.create(), 5000L);

                        // Only mode 1 adds a phone prompt, described by help_phone_and_tsn.
                        MaterialTapTargetPrompt.Builder ht_phone = new MaterialTapTargetPrompt.Builder(f2);
                        ht_phone.setTarget(f2.rootView.findViewById(R.id.inputPhone));
                        ht_phone.setPrimaryText(f2.getString(R.string.phone_number));
                        ht_phone.setSecondaryText(R.string.help_phone_and_tsn);
                        ht_phone.setPrimaryTextTypeface(ResourcesCompat.getFont(f2.getContext(), R.font.almarai), 0);
                        ht_phone.setSecondaryTextTypeface(ResourcesCompat.getFont(f2.getContext(), R.font.almarai), 0);
                        ht_phone.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                        ht_phone.setPromptBackground(new RectanglePromptBackground());
                        ht_phone.setPromptFocal(new RectanglePromptFocal());
                        ht_phone.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                        ht_phone.setFocalColour(f2.getResources().getColor(R.color.transparent));
                        ht_phone.setBackgroundColour(f2.getResources().getColor(R.color.colorAccent));
                        ht_phone.setBackButtonDismissEnabled(true);
                        helpSequence.addPrompt(ht_phone.create(), 5000L);

                        // The amount builder is left unfinished here; the focal colour, background
                        // colour and addAndShow come after the if and are shared with the other
                        // branch.
                        ht_a = new MaterialTapTargetPrompt.Builder(f2);
                        ht_a.setTarget(f2.rootView.findViewById(R.id.inputAount));
                        ht_a.setPrimaryText(f2.getString(R.string.amount));
                        ht_a.setSecondaryText(f2.getString(R.string.desc_amount));
                        ht_a.setPrimaryTextTypeface(ResourcesCompat.getFont(f2.getContext(), R.font.almarai), 0);
                        ht_a.setSecondaryTextTypeface(ResourcesCompat.getFont(f2.getContext(), R.font.almarai), 0);
                        ht_a.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                        ht_a.setPromptBackground(new RectanglePromptBackground());
                        ht_a.setPromptFocal(new RectanglePromptFocal());
                        amountAnimation = new LinearOutSlowInInterpolator();
                    } else {
                        helpSequence = new MaterialTapTargetSequence();
                        MaterialTapTargetPrompt.Builder ht_wallt = new MaterialTapTargetPrompt.Builder(f2);
                        ht_wallt.setTarget(f2.rootView.findViewById(R.id.tcAccountFromImage));
                        ht_wallt.setPrimaryText(f2.getString(R.string.select_wallet));
                        ht_wallt.setSecondaryText(f2.getString(R.string.descri_wallet));
                        ht_wallt.setPrimaryTextTypeface(ResourcesCompat.getFont(f2.getContext(), R.font.almarai), 0);
                        ht_wallt.setSecondaryTextTypeface(ResourcesCompat.getFont(f2.getContext(), R.font.almarai), 0); // the font style for the description text
                        ht_wallt.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                        ht_wallt.setBackButtonDismissEnabled(true);
                        ht_wallt.setFocalColour(f2.getResources().getColor(R.color.transparent));
                        ht_wallt.setBackgroundColour(f2.getResources().getColor(R.color.colorAccent));
                        helpSequence.addPrompt(ht_wallt.create(), 5000L);

                        MaterialTapTargetPrompt.Builder ht_me = new MaterialTapTargetPrompt.Builder(f2);
                        ht_me.setTarget(f2.rootView.findViewById(R.id.ivProfileTo));
                        ht_me.setPrimaryText(f2.getString(R.string.other_wallet));
                        ht_me.setSecondaryText(f2.getString(R.string.Another_account_transfer_to));
                        ht_me.setFocalColour(f2.getResources().getColor(R.color.transparent));
                        ht_me.setPrimaryTextTypeface(ResourcesCompat.getFont(f2.getContext(), R.font.almarai), 0);
                        ht_me.setSecondaryTextTypeface(ResourcesCompat.getFont(f2.getContext(), R.font.almarai), 0);
                        ht_me.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                        ht_me.setBackgroundColour(f2.getResources().getColor(R.color.colorAccent));
                        ht_me.setBackButtonDismissEnabled(true);
                        helpSequence.addPrompt(ht_me.create(), 5000L);

                        // Same amount builder setup as in mode 1, so both tours end on the same
                        // prompt.
                        ht_a = new MaterialTapTargetPrompt.Builder(f2);
                        ht_a.setTarget(f2.rootView.findViewById(R.id.inputAount));
                        ht_a.setPrimaryText(f2.getString(R.string.amount));
                        ht_a.setSecondaryText(f2.getString(R.string.desc_amount));
                        ht_a.setPrimaryTextTypeface(ResourcesCompat.getFont(f2.getContext(), R.font.almarai), 0);
                        ht_a.setSecondaryTextTypeface(ResourcesCompat.getFont(f2.getContext(), R.font.almarai), 0);
                        ht_a.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                        ht_a.setPromptBackground(new RectanglePromptBackground());
                        ht_a.setPromptFocal(new RectanglePromptFocal());
                        amountAnimation = new LinearOutSlowInInterpolator();
                    }
                    // This overwrites the interpolator set a few lines earlier in either branch,
                    // so this instance is the one used.
                    ht_a.setAnimationInterpolator(amountAnimation);
                    ht_a.setFocalColour(f2.getResources().getColor(R.color.transparent));
                    ht_a.setBackgroundColour(f2.getResources().getColor(R.color.colorAccent));
                    // Both mode branches end on this call, with the amount prompt last after three
                    // or two prompts already in the sequence.
                    AmountUtils.addAndShow(ht_a, helpSequence, 5000L);
                }
                return true;
        }
    }

    /**
     * Completion listener for transaction work. Kind 2 and every other kind pass the owner, the
     * argument and the finished task to different static methods on TransactionRunner.
     */
    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 2:
                // Kind 2: argument is a Transaction, passed together with the completed task to
                // onUserTaskComplete.
                TransactionRunner.onUserTaskComplete((TransactionRunner) this.owner, (Transaction) this.argument, task);
                break;
            default:
                // Otherwise argument is itself a Task, so two tasks reach onCommitComplete: the
                // one stored at construction and the one just completed.
                TransactionRunner.onCommitComplete((TransactionRunner) this.owner, (Task) this.argument, task);
        }
    }

    /**
     * Continuation step, independent of kind; the value this step yields is whatever
     * fetchIfCacheExpired returns.
     */
    @Override
    public final Object then(Task task) {
        // owner must be the ConfigFetchHandler and argument the Date given at construction; the
        // finished task is passed on as the third argument.
        return ConfigFetchHandler.fetchIfCacheExpired((ConfigFetchHandler) this.owner, (Date) this.argument, task);
    }
}
