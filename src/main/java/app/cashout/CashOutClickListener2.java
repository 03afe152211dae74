/*
 * Handles every click on the cash-out form, with the branch chosen by the actionId the fragment
 * passes in. Ids 0 and anything unmatched dismiss, 1 confirms, 2 and 3 open the wallet sheet, and
 * 4 starts the QR scanner. Confirm validates the fields and the wallet. Online, it then builds a
 * ComputeChargeRequest from the fragment's state and enqueues it behind a loading dialog; offline,
 * it asks for an SMS confirmation instead. State is shared by writing the fragment's public
 * fields, and the fragment's onResult later reads the identifierType set here.
 */
package app.cashout;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.ui.actions.DispatchCallback;

import app.amount.AmountUtils;

import api.modals.DebitedActor;
import api.modals.request.ComputeChargeRequest;

import com.andreabaccega.widget.FormEditText;
import com.google.protobuf.j_2;
import com.lormetia.sms.R;
import com.lormetia.sms.dialog.Scanner;
import com.lormetia.sms.helpers.RequestIdHelper;

import app.util.DialogUtils;

import androidx.core.app.ActivityCompat;

import session.SessionUtils;

import settings.AppSettings;

import app.account.AllowedSofSheet;

import validation.FieldValidator;

public final class CashOutClickListener2 implements View.OnClickListener {
    /**
     * Fixed at construction; selects the branch taken in onClick.
     */
    public final int actionId;
    public final CashOutByAgentFragment fragment;

    @Override
    public final void onClick(View view) {
        CashOutByAgentFragment fragment = this.fragment;
        switch (this.actionId) {
            case 0:
                fragment.dismiss();
                return;
            case 1: {
                // The identifier field checked depends on identifierMode, and the amount is
                // validated in both modes.
                FormEditText[] fields = fragment.identifierMode == 0
                        ? new FormEditText[]{fragment.agentInput, fragment.amountInput}
                        : new FormEditText[]{fragment.tsnInput, fragment.amountInput};
                // Every field is validated so that each one shows its own error.
                boolean allValid = true;
                for (FormEditText field : fields) {
                    allValid = field.testValidity() && allValid;
                }
                if (allValid) {
                    // Proceeding needs a selected wallet with a non-zero id and, in agent mode, a
                    // non-empty amount. In TSN mode the empty check is skipped, so the
                    // positive-amount check below decides.
                    boolean canProceed;
                    if (fragment.selectedSof == null) {
                        Toast.makeText(fragment.getContext(), fragment.getString(R.string.cashout_select_wallet_from_to), 1).show();
                        DialogUtils.startRotateAnimation(fragment.getContext(), fragment.walletImage);
                        canProceed = false;
                    } else if (fragment.selectedSof.getSofId() == 0) {
                        Toast.makeText(fragment.getContext(), fragment.getString(R.string.cashout_select_wallet_from_to), 0).show();
                        canProceed = false;
                    } else if (!FieldValidator.isEmpty(fragment.amountInput) || fragment.identifierMode != 0) {
                        canProceed = true;
                    } else {
                        fragment.amountLayout.setErrorEnabled(true);
                        fragment.amountLayout.setError("please enter Amount");
                        Toast.makeText(fragment.getContext(), "please inter Amount", 0).show();
                        canProceed = false;
                    }
                    if (canProceed) {
                        // A zero or negative amount goes to the confirm alert in the final else
                        // branch, and no request is built.
                        if (AmountUtils.parseAmount(fragment.amountInput) > 0.0d) {
                            if (fragment.isOnline) {
                                // Online, the wallet's credit must cover the amount: a credit of
                                // 100 with an amount of 150 shows the insufficient-balance warning
                                // and stops here.
                                if (fragment.selectedSof.getCredit() < AmountUtils.parseAmount(fragment.amountInput)) {
                                    DialogUtils.showWarningDialog(fragment.getContext(), fragment.getString(R.string.not_have_bal_mes), false, new SmsOtpListener(fragment, 1));
                                } else {
                                    fragment.chargeRequest = new ComputeChargeRequest();
                                    fragment.debitedActor = new DebitedActor();
                                    fragment.creditedActor = new DebitedActor();
                                    // A 9-character agent entry is sent as MSISDN. Any other
                                    // length is parsed as a long actor id, so "12345" gives
                                    // ACTORID 12345, and the same text also goes into the MSISDN
                                    // field.
                                    if (fragment.identifierMode == 0) {
                                        if (fragment.agentInput.getText().toString().length() == 9) {
                                            fragment.creditedActor.setMSISDN(fragment.agentInput.getText().toString());
                                            fragment.creditedActor.setType("MSISDN");
                                            fragment.identifierType = "MSISDN";
                                        } else {
                                            fragment.creditedActor.setActorId(Long.parseLong(fragment.agentInput.getText().toString()));
                                            fragment.creditedActor.setMSISDN(fragment.agentInput.getText().toString());
                                            fragment.creditedActor.setType("ACTORID");
                                            fragment.identifierType = "ACTORID";
                                        }
                                    } else {
                                        fragment.creditedActor.setMSISDN(fragment.tsnInput.getText().toString());
                                        fragment.creditedActor.setType("TSN");
                                        fragment.identifierType = "TSN";
                                    }
                                    fragment.chargeRequest.setCreditedActor(fragment.creditedActor);
                                    // The debited side is the session user's MSISDN, read after
                                    // SessionUtils is initialised with the context.
                                    fragment.debitedActor.setType("MSISDN");
                                    DebitedActor debitedActor = fragment.debitedActor;
                                    SessionUtils.init(fragment.getContext());
                                    debitedActor.setMSISDN(SessionUtils.getMsisdn());
                                    fragment.chargeRequest.setDebitedActor(fragment.debitedActor);
                                    fragment.chargeRequest.setAmount(Double.parseDouble(fragment.amountInput.getText().toString()));
                                    fragment.chargeRequest.setDebitedSofId(fragment.selectedSof.getSofId());
                                    fragment.chargeRequest.setCurrencyId(fragment.selectedSof.getSofCurrencyId());
                                    // Must stay equal to the operation type the fragment uses for
                                    // its wallet lookups.
                                    fragment.chargeRequest.setOperationType(13);
                                    fragment.chargeRequest.setRequestId(RequestIdHelper.generateRequestId());
                                    ComputeChargeRequest computeChargeRequest = fragment.chargeRequest;
                                    // The dialog is shown before enqueueing and is passed to the
                                    // response callback along with the fragment.
                                    Dialog dialog = DialogUtils.showLoadingDialogForContext(fragment.getContext());
                                    com.bumptech.glide.c_2.d(computeChargeRequest, fragment.getContext()).enqueue(new j_2(fragment, dialog, 19));
                                }
                            } else {
                                // Offline, no charge is computed. A dialog asks for confirmation
                                // before sending by SMS, and SmsOtpListener with id 0 handles the
                                // answer.
                                DialogUtils.showPinConfirmDialog(fragment.getContext(), fragment.getString(R.string.sms_alert_title), fragment.getString(R.string.send_sms), new SmsOtpListener(fragment, 0));
                            }
                        } else {
                            DialogUtils.showConfirmAlertDialog(fragment.getContext(), "تحقق", "يجب ان يكون القيمة اكبر من الصفر", true, new DispatchCallback(24, this));
                        }
                    }
                }
                return;
            }
            case 2: {
                // Cases 2 and 3 open the same sheet: the wallets for operation 13 on the "from"
                // side, built with the fragment as its first argument and shown under tag coFoS in
                // the child fragment manager.
                AppSettings pickerTag = CashOutByAgentFragment.walletPickerTag;
                new AllowedSofSheet(fragment, "from", 13).show(fragment.getChildFragmentManager(), "coFoS");
                return;
            }
            case 3: {
                AppSettings pickerTag = CashOutByAgentFragment.walletPickerTag;
                new AllowedSofSheet(fragment, "from", 13).show(fragment.getChildFragmentManager(), "coFoS");
                return;
            }
            case 4:
                // Set before the permission check so the code is already 11 whether the scanner
                // starts here or after a permission grant.
                fragment.scanRequestCode = 11;
                if (ActivityCompat.checkSelfPermission(fragment.getContext(), "android.permission.CAMERA") != 0) {
                    // Kept so onRequestPermissionsResult can start the scanner once request code 1
                    // comes back granted.
                    fragment.scannerClass = Scanner.class;
                    fragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 1);
                    return;
                } else {
                    fragment.startActivityForResult(new Intent(fragment.getContext(), (Class<?>) Scanner.class), fragment.scanRequestCode);
                    return;
                }
            // Ids outside 0 to 4, such as the toolbar's 5, dismiss the dialog.
            default:
                fragment.dismiss();
                return;
        }
    }

    public CashOutClickListener2(CashOutByAgentFragment cashOutByAgentFragment, int i) {
        this.actionId = i;
        this.fragment = cashOutByAgentFragment;
    }
}
