/*
 * Runs the action that follows a user's answer to a prompt, using the numeric kind fixed at
 * construction to pick a branch and casting the untyped target and payload to the types that
 * branch expects. F handles a yes/no answer: kinds 0 and 3 copy text to the clipboard, kinds 5 and
 * 7 build share text and open a chooser, and kinds 1, 4, 6 and 8 show a loading dialog and enqueue
 * an API call whose callback receives that dialog. B handles a code and timeout for kind 2: it
 * sends an SMS, opens an OTP dialog and clears the search field. If kind, target and payload do
 * not match, the casts throw ClassCastException when the branch runs.
 */
package app.actions;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import api.interfaces.APIInterface;
import api.modals.bill;
import api.modals.request.CancelCashOutRequest;
import api.modals.request.ConfirmRemRequest;
import api.modals.request.PassCancelRequest;
import api.modals.response.PassConfirmResponse;
import api.modals.response.PassVerifyResponse;
import api.modals.response.billResponse;

import com.bumptech.glide.d;
import com.google.protobuf.j_2;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.AppModel;
import com.lormetia.sms.modal.CardHistoryModel;
import com.lormetia.sms.ui.application.ApplicationActivity;
import com.lormetia.sms.ui.cardStore.DigitalCardsActivity;
import com.lormetia.sms.ui.cashOut.ShowCashOut;
import com.lormetia.sms.ui.pass.PassMainActivity;
import com.lormetia.sms.ui.remittance.RemittanceActivity;

import app.db.SofRepository;

import network.ApiClientProvider;

import app.billing.StoryResponseListener;

import retrofit2.Response;

import app.callback.PaymentCallback;

import app.bill.BillCreateFragment;

import app.pass.CreatePassFragment;

import app.ui.actions.DispatchCallback;

import app.bills.BillSearchFragment;

import app.util.DialogUtils;

import sms.SmsSender;

/**
 * Handles the result of a confirmation prompt; {@code kind} selects which action runs
 * with {@code target} and {@code payload}.
 */
public final class ActionHandler extends d {

    /**
     * Owning screen or callback object; its real type depends on kind and is cast inside each
     * branch.
     */
    public final Object target;
    /**
     * F acts on kinds 0, 1 and 3 to 8, and B acts only on kind 2; any other value makes the call
     * do nothing.
     */
    public final int kind;
    /**
     * Data for the branch, such as a model, request, Response or transaction id string, depending
     * on kind.
     */
    public final Object payload;

    /**
     * No check is made that the three arguments belong together; a mismatch only shows up as a
     * failed cast later.
     */
    public ActionHandler(int kind, Object target, Object payload) {
        super();
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Every branch returns at once when ok is false, so a declined prompt has no side effect.
     */
    @Override
    public final void F(boolean ok) {
        switch (this.kind) {
            case 0: {
                if (!ok) return;
                Object obj1 = this.target;
                AppModel m = (AppModel) this.payload;
                Context ctx = (ApplicationActivity) obj1;
                // Stores a URI clip labelled with the app name and parsed from its URL, not plain
                // text.
                android.content.ClipData clip = ClipData.newRawUri(m.getName(), Uri.parse(m.getUrl()));
                ((android.content.ClipboardManager) ctx.getSystemService("clipboard")).setPrimaryClip(clip);
                Toast.makeText(ctx, ctx.getString(R.string.copied), Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                if (!ok) {
                    return;
                }
                Fragment fragment = (BillCreateFragment) this.target;
                // The dialog is handed to the SofRepository callback together with this handler.
                Dialog dialog = DialogUtils.showLoadingDialogForContext(fragment.getContext());
                billResponse response = new billResponse();
                // The bill payload is wrapped in a billResponse, and that object is the body sent
                // to CreateBill.
                response.setList((bill) this.payload);
                // Each request gets a new id from RequestIdHelper.
                response.setRequestId(RequestIdHelper.generateRequestId());
                ((APIInterface) ApiClientProvider.getInstance(fragment.getContext()).getApi()).CreateBill(response)
                        .enqueue(new SofRepository(13, this, dialog));
                return;
            }
            case 3: {
                if (!ok) return;
                Object obj1 = this.target;
                CardHistoryModel card = (CardHistoryModel) this.payload;
                Context ctx = (DigitalCardsActivity) obj1;
                // Unlike kind 0, this copies the card code as plain text under the label "Code".
                android.content.ClipData clip = android.content.ClipData.newPlainText("Code", card.getCode());
                ((android.content.ClipboardManager) ctx.getSystemService("clipboard")).setPrimaryClip(clip);
                Toast.makeText(ctx, ctx.getString(com.lormetia.sms.R.string.copied), Toast.LENGTH_SHORT).show();

                break;
            }
            case 4: {
                if (!ok) {
                    return;
                }
                ShowCashOut out = (ShowCashOut) this.target;
                CancelCashOutRequest request = (CancelCashOutRequest) this.payload;
                out.getString(R.string.dialog_message);
                // This dialog goes to the j_2 callback along with the activity.
                Dialog dialog = DialogUtils.showLoadingDialogForContext(out);
                ((APIInterface) ApiClientProvider.getInstance(out).getApi()).cancelCashOut(request)
                        .enqueue(new j_2(out, dialog, 20));
                return;
            }
            case 5: {
                if (!ok) return;
                j_2 callback = (j_2) this.target;
                // Here the target is a callback, and the fragment is read from its data field
                // rather than passed in directly.
                CreatePassFragment fragment = (CreatePassFragment) callback.data;
                // The payload must be an Response whose body is a PassConfirmResponse, and the
                // target must be a j_2 whose data is the CreatePassFragment. The shared text is the
                // pass code, a line break, then the amount followed by the fragment's currency.
                String txt = fragment.getString(com.lormetia.sms.R.string.wasil_rem_number) + ((PassConfirmResponse) ((Response) this.payload).body()).getPassCode() + " \n" + fragment.getString(com.lormetia.sms.R.string.wasel_amount) + ((PassConfirmResponse) ((Response) this.payload).body()).getAmount() + " " + fragment.currency;
                android.content.Intent i = new android.content.Intent();
                i.setAction("android.intent.action.SEND");
                i.putExtra("android.intent.extra.TEXT", txt);
                i.setType("text/plain");
                fragment.startActivity(android.content.Intent.createChooser(i, "share by"));
                break;
            }
            case 6: {

                // call api
                if (!ok) return;
                PassMainActivity activity = (PassMainActivity) this.target;

                // The transaction reference is used both in the cancel request and as an argument
                // to PaymentCallback.
                String transId = ((PassConfirmResponse) this.payload).getTransactionReference();
                Dialog dialog = DialogUtils.showLoadingDialogForContext(activity);
                PassCancelRequest request = new PassCancelRequest();
                request.setTransId(transId);
                // The cancel request is always sent with an empty comment.
                request.setComment("");
                request.setRequestId(RequestIdHelper.generateRequestId());
                ((APIInterface) ApiClientProvider.getInstance(activity).getApi()).cancelPass(request)
                        .enqueue(new PaymentCallback(activity, dialog, transId, 12));


                break;

            }
            case 7: {
                if (!ok) {
                    return;
                }
                PaymentCallback callback = (PaymentCallback) this.target;
                // The pass code comes from the Response body as a PassVerifyResponse, but the
                // amount comes from callback.payload as a PassConfirmResponse, and no currency is
                // appended. For example, code 123 and amount 50 give the code label, "123 \n", the
                // amount label and then "50".
                String message = ((PassMainActivity) callback.owner).getString(R.string.wasil_rem_number) + ((PassVerifyResponse) ((Response) this.payload).body()).getPassCode() + " \n" + ((PassMainActivity) callback.owner).getString(R.string.wasel_amount) + ((PassConfirmResponse) callback.payload).getAmount();
                PassMainActivity activity = (PassMainActivity) callback.owner;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", message);
                intent.setType("text/plain");
                activity.startActivity(Intent.createChooser(intent, "share by"));

                break;
            }
            case 8: {
                if (!ok) {
                    return;
                }
                ConfirmRemRequest request = new ConfirmRemRequest();
                // Here the payload is the transaction id string.
                request.setTransID((String) this.payload);
                request.setRequestId(RequestIdHelper.generateRequestId());
                RemittanceActivity activity = (RemittanceActivity) this.target;
                activity.getString(R.string.dialog_message);
                // The dialog uses the activity, but the API client is built from the application
                // context.
                Dialog dialog = DialogUtils.showLoadingDialogForContext(activity);
                ((APIInterface) ApiClientProvider.getInstance(activity.getApplicationContext()).getApi()).confirmRem(request)
                        .enqueue(new StoryResponseListener(6, activity, dialog));
                return;
            }
            // Kind 2 and unknown kinds fall here, so F ignores them.
            default:
                return;
        }
    }

    /**
     * Only kind 2 does anything here; for every other kind the call is a no-op.
     */
    @Override
    public final void B(String code, Long timeout) {

        switch (this.kind) {
            case 2: {
                // Unboxing the timeout throws NullPointerException if it is null.
                long timeoutValue = timeout;
                // The SMS text is built from the code, the payload string and the timeout.
                String message = DialogUtils.formatBpMessage(code, (String) this.payload, timeoutValue);
                DispatchCallback callback = (DispatchCallback) this.target;
                // The fragment comes from the target DispatchCallback's own target field.
                SmsSender.send(((BillSearchFragment) callback.target).getContext(), message);
                BillSearchFragment fragment = (BillSearchFragment) callback.target;
                // The OTP dialog's callback is a new DispatchCallback of kind 15 that wraps this
                // handler, so its result comes back tied to this instance.
                DialogUtils.showOtpDialog(fragment.getContext(), fragment.getString(R.string.title_sms_otp),
                        fragment.getString(R.string.send_sms_otp), new DispatchCallback(15, this));
                // The search field is cleared only after the SMS has been sent and the OTP dialog
                // shown.
                fragment.searchInput.setText("");
                break;
            }

        }
    }
}
