package app.transfer;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import api.interfaces.APIInterface;
import api.modals.request.TransferToExRequest;

import app.account.AllowedSofSheet;
import network.ApiClientProvider;
import app.util.DialogUtils;
import app.pass.CallbackDispatcher;
import app.phone.PhoneValidator;
import validation.FieldValidator;

import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;

import java.util.HashMap;

/**
 * kinds 0 and 1 open the source picker for operation 157. kind 2 validates and submits. Any other
 * kind calls dismiss().
 */
public final class TransferClickListener implements View.OnClickListener {
    public final int kind;
    public final BankTransferFragment fragment;
    public TransferClickListener(BankTransferFragment hostFragment, int kindIndicator) {
        this.kind = kindIndicator; this.fragment = hostFragment;
    }
    @Override public void onClick(View v) {
        BankTransferFragment outer = this.fragment;
        switch (kind) {
            case 0:
                AllowedSofSheet sofSheetTo = new AllowedSofSheet(outer, "from", 157);
                sofSheetTo.show(outer.getChildFragmentManager(), "chFoS");
                break;
            case 1:
                AllowedSofSheet sofSheetToB = new AllowedSofSheet(outer, "from", 157);
                sofSheetToB.show(outer.getChildFragmentManager(), "chFoS");
                break;
            case 2:
                // The checks run in order, and ok stops later checks, so only the first problem is
                // reported.
                boolean ok = true;
                if (outer.selectedSource == null) {
                    ok = false;
                    Toast.makeText(outer.getContext(), outer.getString(R.string.pl_select_wallet_from_send), Toast.LENGTH_SHORT).show();
                    DialogUtils.startRotateAnimation(outer.getContext(), outer.accountImage);
                } else if (outer.systemInfo == null) {
                    ok = false;
                    Toast.makeText(outer.getContext(), R.string.select_bank_or_wallet_to, Toast.LENGTH_SHORT).show();
                } else {
                    // Only the first failing field gets an error
                    if (outer.selectionType == 1) {
                        if (FieldValidator.isEmpty(outer.bankNumberInput)) {
                            outer.bankNumberInput.requestFocus(); outer.bankNumberInput.setError(outer.getString(R.string.enter_phone_number)); ok = false;
                        } else if (!PhoneValidator.isValidPhone(outer.bankNumberInput.getText().toString())) {
                            outer.bankNumberInput.requestFocus(); outer.bankNumberInput.setError(outer.getString(R.string.Phone_number_is_incorrect)); ok = false;
                        }
                    }
                    // Selection type 2 expects an account number of at least 8 characters.
                    if (ok && outer.selectionType == 2) {
                        if (FieldValidator.isEmpty(outer.bankNumberInput)) {
                            outer.bankNumberInput.setError(outer.getString(R.string.enter_bank_number)); ok = false;
                        } else if (outer.bankNumberInput.getText().length() < 8) {
                            outer.bankNumberInput.setError(outer.getString(R.string.account_validate)); ok = false;
                        }
                    }
                    if (ok && FieldValidator.isEmpty(outer.amountInput)) { outer.amountInput.setError(outer.getString(R.string.enter_amount)); ok = false; }
                }
                if (ok) {
                    // pendingBanks is rebuilt on every tap, so values from an earlier attempt are
                    // not sent twice.
                    outer.pendingBanks.clear();
                    if (outer.pendingWallets.size() > 0) {
                        // Each dynamic field becomes its own one-entry map of name to value. The
                        // first empty field stops the submission.
                        for (int qq = 0; qq < outer.pendingWallets.size(); qq++) {
                            EditText editText = outer.generateLayout.findViewById(outer.pendingWallets.get(qq).getId());
                            if (FieldValidator.isEmpty(editText)) {
                                editText.setError(outer.getString(R.string.empty_input_valedition)); return;
                            } else {
                                HashMap<String, String> keysValues = new HashMap<>();
                                String valueInput = editText.getText().toString();
                                keysValues.put(outer.pendingWallets.get(qq).getName(), valueInput);
                                outer.pendingBanks.add(keysValues);
                            }
                        }
                    }
                    // If the credit is below the entered amount, a dialog is shown and no request
                    // is sent.
                    if (outer.selectedSource.getCredit() < Double.parseDouble(outer.amountInput.getText().toString())) {
                        DialogUtils.showWarningDialog(outer.getContext(), outer.getString(R.string.not_have_bal_mes), false, new CallbackDispatcher(11, outer)); return;
                    }
                    TransferToExRequest requestBody = new TransferToExRequest();
                    requestBody.setAmount(Double.valueOf(outer.amountInput.getText().toString()));
                    requestBody.setCurrencyId(outer.selectedSource.getSofCurrencyId());
                    requestBody.setExternalSystemId(outer.systemInfo.getExternalSystemId());
                    requestBody.setReceiverId(outer.bankNumberInput.getText().toString());
                    requestBody.setSystemType(outer.systemInfo.getSystemType());
                    requestBody.setParamData(outer.pendingBanks);
                    // A new request id is generated on each submission, so a repeated tap sends a
                    // different id.
                    requestBody.setRequestId(RequestIdHelper.generateRequestId());
                    requestBody.setSofID(outer.selectedSource.getSofId());
                    Context context = outer.getContext();
                    outer.getString(R.string.dialog_message);
                    Dialog loader = DialogUtils.showLoadingDialogForContext(context);
                    ((APIInterface) ApiClientProvider.getInstance(outer.getContext()).getApi()).sendTransferEXIni(requestBody).enqueue(new TransferCallback(outer, loader, 0));
                }
                break;
            default:
                outer.dismiss();
        }
    }
}
