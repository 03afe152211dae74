/*
 * Routes callbacks from dialogs across the app to screen-specific actions: one instance pairs a
 * kind code with a target object, and each overridden method of d switches on kind, casts target
 * to the type that kind expects and acts on it. Most branches build an SMS command string from the
 * callback arguments and send it with SmsSender, using the target's context. Some kinds wrap other
 * callbacks, so a call can pass back through a chain of targets to reach the screen, as cases 15
 * and 17 do. Kinds a method does not list fall to an empty default and do nothing.
 */
package app.ui.actions;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import api.interfaces.APIInterface;
import api.modals.request.StatementByEmail;

import app.account.ActionResultCallback;
import app.account.CreateAccountFragment;
import app.actions.ActionHandler;
import app.adapter.BalancePagerAdapter;
import app.bill.BillCreateFragment;
import app.bill.ConfirmCallback;
import app.bill.OtpCallback2;
import app.bill.OtpCallback3;
import app.bills.BillPaymentSheet;
import app.bills.BillSearchFragment;
import app.ralmeria.ConfirmDialogCallback;
import app.ralmeria.OtpCallback;
import app.cashout.CashOutByAtmFragment;
import app.cashout.SmsOtpListener;
import app.db.SofRepository;
import app.util.DialogUtils;
import app.donate.DialogCallback;
import listeners.IndexClickListener;
import network.ApiClientProvider;
import androidx.core.app.ActivityCompat;
import session.SessionUtils;
import sms.SmsSender;

import com.bumptech.glide.d;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.DismissWithFlagListener;
import com.lormetia.sms.helpers.FragmentLaunchListener;
import com.lormetia.sms.helpers.OtpClaimListener;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.lastOperation.LastCustomerOperationActivity;
import com.lormetia.sms.lastOperation.LastMerchantOperationActivity;
import com.lormetia.sms.lastOperation.MainReportActivity;
import com.lormetia.sms.ui.HomeActivity;
import com.lormetia.sms.ui.LogInActivity;
import com.lormetia.sms.ui.account.FristActivity;
import com.lormetia.sms.ui.welvito.InputServiceActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// One callback class for many screens; "kind" selects what "target" is and what to do.
public final class DispatchCallback extends d {
    /**
     * Each kind belongs to one method: A handles 1, 5, 13, 15, 17, 18, 23, 25 and 28; C handles
     * 14, 16, 19, 20, 27 and 29; D handles 8; F handles 0, 3, 6, 7, 9, 10, 11, 12, 21 and 26.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast in the branch for kind, or the call throws
     * ClassCastException; it is not checked for null before use.
     */
    public final Object target;

    public DispatchCallback(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Receives a single string and sends it by SMS, either as is or inside a command built from
     * the target's form state.
     */
    @Override
    public void A(String text) {
        switch (kind) {
            case 1: {
                BalancePagerAdapter fragment = (BalancePagerAdapter) target;
                // Prefixes the command word, so text "1234" is sent as "BL 1234".
                String str = "BL " + text;
                SmsSender.send(fragment.context, str);
                return;
            }
            case 5: {
                ActionResultCallback listener = (ActionResultCallback) target;
                SmsSender.send(listener.owner.context, text);
                return;
            }
            case 13: {
                BillCreateFragment fragment = (BillCreateFragment) target;
                String phone = fragment.phoneInput.getText().toString();
                String amount = fragment.amountInput.getText().toString();
                long sofId = fragment.selectedSof.getSofRank();
                fragment.commitInput.getText().toString();
                // Fields are joined by single spaces, so phone "0912", amount "50", rank 3 and
                // text "4321" give "BC 0912 50 3 4321".
                String str = "BC " + phone + " " + amount + " " + sofId + " " + text;
                SmsSender.send(fragment.getContext(), str);
                // The reset runs only after the message goes to SmsSender, so the form values are
                // read before they are cleared.
                BillCreateFragment.resetForm(fragment);
                return;
            }
            case 15: {
                // The target must be an ActionHandler whose target is a DispatchCallback whose
                // target is the fragment; any other shape throws ClassCastException.
                BillSearchFragment fragment = (BillSearchFragment) ((DispatchCallback) ((ActionHandler) target).target).target;
                SmsSender.send(fragment.getContext(), text);
                return;
            }
            case 17: {
                // Expects the wrapping callback that case 18 creates, whose own target is the
                // sheet.
                BillPaymentSheet fragment = (BillPaymentSheet) ((DispatchCallback) target).target;
                SmsSender.send(fragment.getContext(), text);
                return;
            }
            case 18: {
                System.out.println("55554");
                BillPaymentSheet fragment = (BillPaymentSheet) target;
                String billId2 = "" + fragment.bill.getBillId();
                // The bill id becomes a string by joining it with "" and is then formatted
                // together with the text and the selected source's rank.
                String str = DialogUtils.formatBpMessage(billId2, text, fragment.selectedSof.getSofRank());
                SmsSender.send(fragment.getContext(), str);
                Context context = fragment.getContext();
                String title = fragment.getString(R.string.title_sms_otp);
                String message = fragment.getString(R.string.send_sms_otp);
                // Passes this as target, so a later A call on the kind 17 callback unwraps back to
                // this sheet and sends its text unchanged, with no further formatting.
                DispatchCallback callback2 = new DispatchCallback(17, this);
                DialogUtils.showOtpDialog(context, title, message, callback2);
                return;
            }
            case 23: {
                SmsOtpListener listener = (SmsOtpListener) target;
                SmsSender.send(listener.host.getContext(), text);
                return;
            }
            case 25: {
                DialogCallback fragment = (DialogCallback) target;
                SmsSender.send(fragment.owner.getContext(), text);
                return;
            }
            case 28: {
                OtpCallback callback = (OtpCallback) target;
                SmsSender.send(callback.fragment.getContext(), text);
                return;
            }
            default:
        }
    }

    /**
     * Receives two strings; kinds 14, 19, 20, 27 and 29 send them joined by one space, so "PAY"
     * and "9876" become "PAY 9876".
     */
    @Override
    public void C(String first, String second) {
        switch (kind) {
            case 14: {
                OtpCallback3 callback = (OtpCallback3) target;
                String operation = first + " " + second;
                SmsSender.send(callback.fragment.getContext(), operation);
                return;
            }
            case 16: {
                // Because of the trim, surrounding whitespace still matches, so " ok " takes this
                // branch; the comparison is case-sensitive, so "OK" does not.
                if (second.trim().equals("ok")) {
                    BillSearchFragment fragment = (BillSearchFragment) target;
                    Context context = fragment.getContext();
                    fragment.getString(R.string.sms_alert_title);
                    fragment.getString(R.string.send_sms);
                    final String finalBillId = first;
                    // The handler carries this callback and the bill id from first into the
                    // dialog's button listeners.
                    final ActionHandler callback = new ActionHandler(2, this, finalBillId);
                    // With a null context, such as a fragment no longer attached, no dialog is
                    // shown and the call ends with no other effect.
                    if (context != null) {
                        final View dialogView = LayoutInflater.from(context)
                                .inflate(R.layout.chose_offline_wallet, null, true);

                        final TextView title_TextView_ConfirmationDialog = dialogView.findViewById(R.id.title_TextView_ConfirmationDialog);
                        final TextView bodyMessage_TextView_ConfirmationDialog = dialogView.findViewById(R.id.bodyMessage_TextView_ConfirmationDialog);
                        final Button confirm_Button_ConfirmationDialog = dialogView.findViewById(R.id.confirm_Button_ConfirmationDialog);
                        final Button cancel_Button_ConfirmationDialog = dialogView.findViewById(R.id.cancel_Button_ConfirmationDialog);
                        final CircleImageView ivAccountFrom = dialogView.findViewById(R.id.ivAccountFrom);
                        final TextView tcAccountFrom = dialogView.findViewById(R.id.tcAccountFrom);
                        final EditText etPin = dialogView.findViewById(R.id.etPin);

                        title_TextView_ConfirmationDialog.setText(context.getString(R.string.select_wallet));
                        bodyMessage_TextView_ConfirmationDialog.setVisibility(View.INVISIBLE);
                        final Dialog dialog = new Dialog(context, R.style.ConfirmDialogStyle);
                        dialog.setContentView(dialogView);
                        // Back presses and outside touches cannot close it, so closing is left to
                        // the listeners set below.
                        dialog.setCancelable(false);

                        ivAccountFrom.setOnClickListener(new FragmentLaunchListener(context, ivAccountFrom, tcAccountFrom, 0));

                        // The confirm listener receives the handler, the PIN field, the dialog and
                        // the context.
                        confirm_Button_ConfirmationDialog.setOnClickListener(new OtpClaimListener(callback, etPin, dialog, context, 1));

                        cancel_Button_ConfirmationDialog.setOnClickListener(new DismissWithFlagListener(callback, dialog, 13));

                        dialog.show();
                    }
                } else {
                    BillSearchFragment fragment = (BillSearchFragment) target;
                    SessionUtils.init(fragment.getContext());
                    String nationalId = SessionUtils.getMsisdn() + "";
                    String billId = fragment.searchInput.getText().toString();
                    // For example, a msisdn value "0912", search text "777" and first "2" produce
                    // "IBS 0912 777 2".
                    String str = "IBS " + nationalId + " " + billId + " " + first;
                    SmsSender.send(fragment.getContext(), str);
                    // The search box is cleared only after the send call.
                    fragment.searchInput.setText("");
                }
                return;
            }
            case 19: {
                ConfirmCallback callback = (ConfirmCallback) target;
                String operation = first + " " + second;
                SmsSender.send(callback.fragment.getContext(), operation);
                return;
            }
            case 20: {
                OtpCallback2 callback = (OtpCallback2) target;
                String operation = first + " " + second;
                SmsSender.send(callback.fragment.getContext(), operation);
                return;
            }
            case 27: {
                ConfirmDialogCallback callback = (ConfirmDialogCallback) target;
                String operation = first + " " + second;
                SmsSender.send(callback.fragment.getContext(), operation);
                return;
            }
            case 29: {
                OtpCallback callback = (OtpCallback) target;
                String operation = first + " " + second;
                SmsSender.send(callback.fragment.getContext(), operation);
                return;
            }
            default:
        }
    }

    /**
     * Only kind 8 is handled: it requests a statement for the given date range by email through
     * the API, not by SMS.
     */
    @Override
    public void D(String email, String fromDate, String toDate) {
        switch (kind) {
            case 8: {
                MainReportActivity callback = (MainReportActivity) target;
                callback.getString(R.string.dialog_message);
                // The loading dialog is shown before the request starts and is passed to the
                // response callback along with the activity.
                Dialog pd1 = DialogUtils.showLoadingDialog(callback);
                StatementByEmail statement = new StatementByEmail();
                statement.setEmail(email);
                statement.setFromDate(fromDate);
                statement.setToDate(toDate);
                // Each request gets a fresh id from RequestIdHelper.
                statement.setRequestId(RequestIdHelper.generateRequestId());
                // enqueue runs the call asynchronously, so D returns at once and the response is
                // delivered to the SofRepository built with kind 11.
                SofRepository callback1 = new SofRepository(11, (MainReportActivity) callback, pd1);
                ((APIInterface) ApiClientProvider.getInstance(callback).getApi()).sendByEmail(statement).enqueue(callback1);
                return;
            }
            default:
        }
    }

    /**
     * Receives a yes or no answer; kinds 3, 9, 10, 11 and 12 act only on yes, while 0, 6, 7, 21
     * and 26 act either way.
     */
    @Override
    public void F(boolean confirmed) {
        switch (kind) {
            case 0: {
                // The target must be a Context, and the answer is ignored.
                com.bumptech.glide.c_2.s((Context) target);
                return;
            }
            case 3: {
                if (confirmed) {
                    CreateAccountFragment activity = (CreateAccountFragment) target;
                    // 123 is the request code that comes back with the permission result; nothing
                    // is requested when the user declines.
                    ActivityCompat.requestPermissions(activity.getActivity(), new String[]{"android.permission.READ_PHONE_STATE"}, 123);
                }
                return;
            }
            case 6: {
                // Duration 0 is Toast.LENGTH_SHORT; the text shows "yes" or "NO" depending on the
                // answer.
                Toast.makeText((LastCustomerOperationActivity) target, confirmed ? "yes" : "NO", 0).show();
                return;
            }
            case 7: {
                Toast.makeText((LastMerchantOperationActivity) target, confirmed ? "yes" : "NO", 0).show();
                return;
            }
            case 9: {
                if (confirmed) {
                    ((HomeActivity) target).finish();
                }
                return;
            }
            case 10: {
                if (confirmed) {
                    // Unwraps the listener's target to reach the login activity.
                    LogInActivity callback = (LogInActivity) ((IndexClickListener) target).target;
                    // The task runs on a new single background thread, off the main thread.
                    Executor executorService = Executors.newSingleThreadExecutor();
                    executorService.execute(new androidx.activity.ActivateAgainTask(8, callback));
                }
                return;
            }
            case 11: {
                if (confirmed) {
                    // Starts the same task as kind 10, but reaches the login activity through a
                    // SofRepository's target.
                    LogInActivity activity = (LogInActivity) ((SofRepository) target).target;
                    Executor executorService = Executors.newSingleThreadExecutor();
                    executorService.execute(new androidx.activity.ActivateAgainTask(8, activity));
                }
                return;
            }
            case 12: {
                if (confirmed) {
                    ((FristActivity) target).finish();
                }
                return;
            }
            case 21: {
                CashOutByAtmFragment fragment = (CashOutByAtmFragment) target;
                // Runs whether or not the user confirmed, as does kind 26.
                DialogUtils.startRotateAnimation(fragment.getContext(), fragment.accountFromImage);
                return;
            }
            case 26: {
                InputServiceActivity activity = (InputServiceActivity) target;
                DialogUtils.startRotateAnimation(activity, activity.sofImage);
                return;
            }
            default:
        }
    }
}
