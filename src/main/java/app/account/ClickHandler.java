/*
 * One click listener class serves many unrelated screens: each instance carries an integer type
 * and a target object. onClick switches on the type, casts the target to the class that branch
 * expects and runs that screen's action. The actions include opening the agreement dialog,
 * choosing a favorite transfer source, picking a phone contact, choosing an electricity or water
 * zone, applying an inquired due amount, sharing an invite link, sending a cash-remittance
 * cancellation and showing the fingerprint-login dialog. The caller must pair type and target
 * correctly, because a mismatched pair fails with a ClassCastException on click.
 */
package app.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AlertDialog;

import api.interfaces.APIInterface;
import api.modals.request.CancelCashRemRequest;

import app.adapter.BrandSpinnerAdapter;
import app.billing.ResponseCallback;
import app.bill.BillCreateFragment;
import app.bill.BrandDialogClickListener;
import app.bill.BrandPickListener;
import app.bill.ElectricityBillFragment;
import app.bill.WaterBillFragment;
import app.manage.account.ManageAccountCallback;
import app.pass.CancelPassFragment;
import app.transfer.TransferFragment;
import welvito.ui.InquiryResultFragment;
import favorites.AgreementDialog;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.DismissWithFlagListener;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.FieldData;
import com.lormetia.sms.ui.welvito.InputServiceActivity;
import com.lormetia.sms.ui.registration.MainRegistrActivity;
import com.lormetia.sms.ui.remittance.CancelRemittanceActivity;
import com.lormetia.sms.ui.split.SplitActivity;
import com.lormetia.sms.ui.tabs.manage.ManageAccountFragment;

import java.util.ArrayList;

import validation.FieldValidator;
import network.ApiClientProvider;
import prompt.PromptHolder;
import app.util.DialogUtils;

public final class ClickHandler implements
        View.OnClickListener {
    /**
     * The class of this object depends on type: CreateAccountFragment for 0,
     * ElectricityBillFragment for 3, and a PromptHolder for any value outside 0 to 10, negatives
     * included.
     */
    public final Object target;
    public final int type;

    public ClickHandler(int id, Object a) {
        type = id;
        target = a;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                Fragment fragment = (CreateAccountFragment) target;
                AgreementDialog data = new AgreementDialog();
                data.show(fragment.getParentFragmentManager(), "");
                // mode is a static field, so this value is shared by every AgreementDialog, not
                // just the one shown here.
                AgreementDialog.mode = 1;
                return;
            }
            // Hands the favorites choice to the TransferFragment held in the sheet's arg field
            // before closing the sheet.
            case 1: {
                OptionsBottomSheet sheet = (OptionsBottomSheet) target;
                ((TransferFragment) sheet.arg).pickSource("fav");
                sheet.dismiss();
                return;
            }
            // Clears the old phone number, then opens the system picker; the result returns to the
            // fragment's onActivityResult with request code 7.
            case 2: {
                ((BillCreateFragment) target).phoneInput.setText("");
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                // setType clears the Contacts URI given to the constructor, so the picker is
                // chosen by the phone-item MIME type alone.
                intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                ((BillCreateFragment) target).startActivityForResult(intent, 7);
                return;
            }
            // Electricity zones: with at least one brand, a non-cancelable single-choice dialog
            // opens with the first item preselected. With an empty list, the free-text zone field
            // is shown instead and the selection label is hidden.
            case 3: {
                ElectricityBillFragment fragment = (ElectricityBillFragment) target;
                ArrayList brandList = fragment.brandList;
                if (brandList.size() > 0) {
                    // The adapter is kept on the fragment as dataHelper, where the dialog's
                    // listeners can reach it.
                    fragment.dataHelper = new BrandSpinnerAdapter(fragment.getContext(), brandList);
                    fragment.dataHelper.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                    builder.setTitle(fragment.getString(R.string.zone_number));
                    builder.setCancelable(false);
                    // BrandPickListener modes here are 2 for a row tap, 0 for OK and 1 for Cancel;
                    // case 4 numbers its listener class differently.
                    builder.setSingleChoiceItems(fragment.dataHelper, 0, new BrandPickListener(fragment, 2));
                    String okText = fragment.getString(R.string.ok);
                    BrandPickListener okListener = new BrandPickListener(fragment, 0);
                    builder.setPositiveButton(okText, okListener);
                    String cancelText = fragment.getString(R.string.cancel);
                    BrandPickListener cancelListener = new BrandPickListener(fragment, 1);
                    builder.setNegativeButton(cancelText, cancelListener);
                    builder.create().show();
                } else {
                    fragment.zoneInput.setVisibility(View.VISIBLE);
                    fragment.zoneSelectLabel.setVisibility(View.GONE);
                }
                return;
            }
            // Same flow as case 3 for water zones, but the adapter is stored in zoneList, and
            // BrandDialogClickListener uses 0 for a row tap, 1 for OK and 2 for Cancel.
            case 4: {
                WaterBillFragment fragment = (WaterBillFragment) target;
                ArrayList brandList = fragment.brandList;
                if (brandList.size() > 0) {
                    fragment.zoneList = new BrandSpinnerAdapter(fragment.getContext(), brandList);
                    fragment.zoneList.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                    builder.setTitle(fragment.getString(R.string.zone_number));
                    builder.setCancelable(false);
                    builder.setSingleChoiceItems(fragment.zoneList, 0, new BrandDialogClickListener(fragment, 0));
                    String okText = fragment.getString(R.string.ok);
                    BrandDialogClickListener okListener = new BrandDialogClickListener(fragment, 1);
                    builder.setPositiveButton(okText, okListener);
                    String cancelText = fragment.getString(R.string.cancel);
                    BrandDialogClickListener listener = new BrandDialogClickListener(fragment, 2);
                    builder.setNegativeButton(cancelText, listener);
                    builder.create().show();
                } else {
                    fragment.zoneInput.setVisibility(View.VISIBLE);
                    fragment.zoneText.setVisibility(View.GONE);
                }
                return;
            }
            // Copies the inquiry's due amount into the InputServiceActivity and closes the inquiry
            // sheet; the inquiry and OK buttons become visible even when the amount is null.
            case 5: {
                InquiryResultFragment inquiry = (InquiryResultFragment) target;
                String inquiryResult = inquiry.dueAmount;
                InputServiceActivity activity = (InputServiceActivity) inquiry.activity;
                activity.inquiryButton.setVisibility(View.VISIBLE);
                activity.okButton.setVisibility(View.VISIBLE);
                // A null amount leaves activity.dueAmount and all fields unchanged.
                if (inquiryResult != null) {
                    activity.dueAmount = inquiryResult;
                    // Fields are prefilled only when the service allows partial payment, and the
                    // field is looked up inside fieldContainer by its FieldData id.
                    if (activity.services.isAllowPart()) {
                        // Prefill the first partial-amount field with the inquired amount
                        for (FieldData fieldData : activity.fieldData) {
                            if (fieldData.getType() == 4) {
                                EditText inputPartialField = activity.fieldContainer.findViewById(fieldData.getId());
                                inputPartialField.setText(inquiryResult);
                                break;
                            }
                        }
                    }
                }
                // Dismissal runs on every path, including a null amount.
                inquiry.dismiss();
                return;
            }
            // Forwards the same view to the fragment's own click handler.
            case 6:
                ((CancelPassFragment) target).onClick(v);
                return;
            // Shares an invite through the system chooser: the text is a fixed message followed by
            // the URL typed in urlText, sent as plain text with a share title.
            case 7: {
                MainRegistrActivity activity = (MainRegistrActivity) target;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Concatenation uses the parsed Uri's string form, so the URL text is appended
                // directly after the message.
                String param = "\u0645\u0631\u062d\u0628\u0627\u060c \u0623\u0646\u0627 \u0623\u0633\u062a\u062e\u062f\u0645 \u0645\u062d\u0641\u0638\u0629 \u0643\u0627\u0634 \u0641\u064a \u0645\u0639\u0627\u0645\u0644\u0627\u062a\u064a \u0627\u0644\u0645\u0627\u0644\u064a\u0629 \u060c \u0627\u0646\u0636\u0645 \u0625\u0644\u064a! \u0642\u0645 \u0628\u062a\u0646\u0632\u064a\u0644\u0647 \u0645\u0646 \u0647\u0646\u0627:"
                        + Uri.parse(activity.urlText.getText().toString());
                sendIntent.putExtra(Intent.EXTRA_TEXT, param);
                param = "مشاركة الدعوة";
                sendIntent.putExtra(Intent.EXTRA_TITLE, param);
                sendIntent.setType("text/plain");
                // A null chooser title leaves the chooser's heading to the system.
                activity.startActivity(Intent.createChooser(sendIntent, null));
                return;
            }
            // Cancels a cash remittance: code stays 0 unless the checks pass, and only then is the
            // request sent.
            case 8: {
                CancelRemittanceActivity ac = (CancelRemittanceActivity) target;
                int code = 0;
                // The remittance number must be non-empty and exactly 8 or 9 characters; "1234567"
                // (7 characters) puts the error on the number field and sends nothing.
                if (!FieldValidator.isEmpty(ac.remNumberInput) && (ac.remNumberInput.getText().toString().length() == 8 || ac.remNumberInput.getText().toString().length() == 9)) {
                    // The note gets an error only when FieldValidator finds it empty and it is
                    // shorter than 3 characters; otherwise code becomes 1.
                    if (FieldValidator.isEmpty(ac.noteInput) && ac.noteInput.getText().toString().length() < 3) {
                        ac.noteInput.setError(ac.getString(R.string.cancel_rem_validation));
                    } else {
                        code = 1;
                    }
                } else {
                    ac.remNumberInput.setError(ac.getString(R.string.enter_rem_number));
                }
                if (code != 0) {
                    // The remittance number travels as the request's pass code and the note as its
                    // comment, and each attempt gets a new request id.
                    CancelCashRemRequest request = new CancelCashRemRequest();
                    request.setComment(ac.noteInput.getText().toString());
                    request.setPassCode(ac.remNumberInput.getText().toString());
                    request.setRequestId(RequestIdHelper.generateRequestId());
                    ac.getString(R.string.dialog_message);
                    // The loading dialog is handed to ResponseCallback together with the activity,
                    // and the call is queued without blocking the click.
                    Dialog v1 = DialogUtils.showLoadingDialogForContext(ac);
                    APIInterface client = (APIInterface) ApiClientProvider.getInstance(ac.getApplicationContext()).getApi();
                    client.cancelCashRem(request).enqueue(new ResponseCallback(3, ac, v1));
                }
                return;
            }
            // The target may be any Fragment; it launches SplitActivity from its host activity.
            case 9: {
                Fragment fragment = (Fragment) target;
                fragment.startActivity(new Intent(fragment.getActivity(), SplitActivity.class));
                return;
            }
            // Shows a confirm dialog to turn fingerprint login on or off, choosing the body by
            // whether Hawk holds a value under the key from R.string.is_finger.
            case 10: {
                ManageAccountFragment fragment = (ManageAccountFragment) target;
                String title = fragment.getResources().getString(R.string.finger_active);
                String body = fragment.getString(R.string.enable_login_by_finger);
                // The value read here is also kept in fragment.fingerprintState, and any non-null
                // value switches the body to the cancel message.
                if ((fragment.fingerprintState = Hawk.get(fragment.getString(R.string.is_finger), null)) != null) {
                    body = fragment.getString(R.string.cancel_login_by_finger);
                }
                Context context = fragment.getContext();
                ManageAccountCallback callback = new ManageAccountCallback(fragment, 0);
                // When the fragment has no context, for example after detaching, no dialog is
                // shown.
                if (context != null) {
                    // With a null root the true attach flag has no effect, and the inflated layout
                    // itself is returned.
                    View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_finger, null, true);
                    TextView titleView = dialogView.findViewById(R.id.title_TextView_ConfirmationDialog);
                    TextView bodyView = dialogView.findViewById(R.id.bodyMessage_TextView_ConfirmationDialog);
                    Button confirmButton = dialogView.findViewById(R.id.confirm_Button_ConfirmationDialog);
                    Button cancelButton = dialogView.findViewById(R.id.cancel_Button_ConfirmationDialog);
                    titleView.setText(title);
                    bodyView.setText(body);
                    // The dialog uses ConfirmDialogStyle, with the inflated layout as its whole
                    // content.
                    Dialog dialog = new Dialog(context, R.style.ConfirmDialogStyle);
                    dialog.setContentView(dialogView);
                    // Confirm reports true and cancel false to the same callback.
                    confirmButton.setOnClickListener(new DismissWithFlagListener(callback, dialog, 2));
                    cancelButton.setOnClickListener(new DismissWithFlagListener(callback, dialog, 3));
                    dialog.show();
                }
                return;
            }
            // Any type outside 0 to 10 treats the target as a PromptHolder: it clicks the option's
            // target view if one exists, then always finishes the presenter.
            default: {
                PromptHolder holder = (PromptHolder) target;
                View targetView = holder.options.getTargetView();
                if (targetView != null)
                    targetView.callOnClick();
                holder.presenter.finish();
                return;
            }
        }
    }
}
