package app.transfer;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.amount.AmountUtils;

import api.modals.DebitedActor;
import api.modals.request.ComputeChargeRequest;

import app.account.OptionsBottomSheet;
import app.billing.StoryResponseListener;

import com.andreabaccega.widget.FormEditText;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;

import validation.FieldValidator;

import app.phone.PhoneValidator;

import app.util.DialogUtils;

/**
 * action 0 calls z on the fragment, 1 validates and submits, 2 picks a destination, and any other
 * value picks the "from" source.
 */
public final class TransferClickListener2 implements View.OnClickListener {
    public final int action;
    public final TransferFragment fragment;

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0: {
                this.fragment.dismiss();
                break;
            }
            case 1: {
                // mode 2 is a transfer between own sources and mode 1 is a transfer to another
                // party. Any other mode makes the submit do nothing.
                if (TransferFragment.mode == 2) {
                    if (!this.fragment.amountInput.testValidity() || !this.fragment.validateTransfer()) {
                        return;
                    }
                } else if (TransferFragment.mode == 1) {
                    boolean valid = true;
                    FormEditText[] e;
                    // numberMode 0 targets a phone number and any other value a TSN. The TSN field
                    // is validated only in the second case.
                    if (this.fragment.numberMode == 0) {
                        e = new FormEditText[]{this.fragment.amountInput};
                    } else {
                        e = new FormEditText[]{this.fragment.tsnInput, this.fragment.amountInput};
                    }
                    for (FormEditText formEditText : e) {
                        // testValidity is called first so every field shows its own error, even
                        // after an earlier field has failed.
                        valid = formEditText.testValidity() && valid;
                    }
                    if (!valid) return;
                    // Only one of these checks fires per click, in this order: source, source id,
                    // phone empty, phone format, TSN length, amount.
                    if (this.fragment.fromSof == null) {
                        android.widget.Toast.makeText(this.fragment.getContext(),
                                this.fragment.getString(R.string.transfer_select_wallet_from),
                                android.widget.Toast.LENGTH_SHORT).show();
                        DialogUtils.startRotateAnimation(this.fragment.getContext(), this.fragment.fromAccountImage);
                        valid = false;
                    } else if (this.fragment.fromSof.getSofId() == 0L) {
                        Context context = this.fragment.getContext();
                        android.widget.Toast
                                .makeText(
                                        context, this.fragment.getString(R.string.pl_select_wallet_from), android.widget.Toast.LENGTH_SHORT)
                                .show();
                        valid = false;
                    } else if (this.fragment.phoneInput.getText().toString().isEmpty()
                            && this.fragment.numberMode == 0) {
                        TextView myEditText = this.fragment.phoneInput;
                        String string = this.fragment.getString(R.string.empty_input_valedition);
                        myEditText.setError(string);
                        valid = false;
                    } else if (!PhoneValidator.isValidPhone(this.fragment.phoneInput.getText().toString()) && this.fragment.numberMode == 0) {
                        TextView myEditText = this.fragment.phoneInput;
                        String string = this.fragment.getString(R.string.phone_error);
                        myEditText.setError(string);
                        valid = false;
                    } else if (this.fragment.tsnInput.getText().length() < 6
                            && this.fragment.numberMode == 1) {
                        TextView myEditText = this.fragment.tsnInput;
                        String string = "يجب ان يكون طول الرقم البديل 6 ";
                        myEditText.setError(string);
                        valid = false;
                    } else if (!FieldValidator.isEmpty(this.fragment.amountInput)) {
                        valid = true;
                    } else {
                        Context context = this.fragment.getContext();
                        android.widget.Toast
                                .makeText(
                                        context, this.fragment.getString(R.string.pl_enter_amount), android.widget.Toast.LENGTH_SHORT)
                                .show();
                        valid = false;
                    }
                    if (!valid) return;
                    // The negated comparison also rejects a NaN amount, not only zero or negative
                    // values.
                    if (!(AmountUtils.parseAmount(this.fragment.amountInput) > 0.0D)) {
                        android.widget.Toast.makeText(
                                this.fragment.getContext(),
                                "يجب ان يكون القيمة اكبر من الصفر",
                                android.widget.Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    return;
                }
                // Offline, the code skips the balance and charge steps and falls through to the
                // SMS confirmation below.
                if (this.fragment.online) {
                    // The balance is compared against the raw amount, not the amount plus charges.
                    if (this.fragment.fromSof.getCredit()
                            < AmountUtils.parseAmount(this.fragment.amountInput)) {
                        DialogUtils.showWarningDialog(
                                this.fragment.getContext(),
                                this.fragment.getString(R.string.not_have_bal_mes),
                                false,
                                new SendOtpCallback(this.fragment, 1));
                    } else {
                        ComputeChargeRequest computeChargeRequest = new ComputeChargeRequest();
                        DebitedActor debitedActor = new DebitedActor();
                        DebitedActor actor = new DebitedActor();
                        if (TransferFragment.mode == 2) {
                            session.SessionUtils.init(this.fragment.getContext());
                            actor.setMSISDN(session.SessionUtils.getMsisdn());
                            actor.setType("MSISDN");
                            actor.setCurrencyId(this.fragment.toSof.getSofCurrencyId());
                            computeChargeRequest.setCreditedActor(actor);
                            debitedActor.setType("MSISDN");
                            session.SessionUtils.init(this.fragment.getContext());
                            debitedActor.setMSISDN(session.SessionUtils.getMsisdn());
                            computeChargeRequest.setDebitedActor(debitedActor);
                            // The credited actor in mode 2 is the user's own MSISDN, with the
                            // currency taken from the destination source.
                            computeChargeRequest.setAmount(
                                    Double.parseDouble("" + this.fragment.amountInput.getText().toString()));
                            computeChargeRequest.setCreditedSofId(this.fragment.toSof.getSofId());
                            computeChargeRequest.setDebitedSofId(this.fragment.fromSof.getSofId());
                            computeChargeRequest.setCurrencyId(
                                    this.fragment.fromSof.getSofCurrencyId());
                            // Operation type 42 is used for mode 2 and 22 for mode 1, for both
                            // phone and TSN recipients.
                            computeChargeRequest.setOperationType(42);
                        } else if (TransferFragment.mode == 1) {
                            if (this.fragment.numberMode == 0) {
                                // The phone must be exactly 9 characters and start with 77, 78,
                                // 73, 71 or 70. For example, "771234567" passes.
                                if (this.fragment.phoneInput.length() != 9) {
                                    this.fragment.phoneInput.setError("الرقم غير صحيح");
                                    return;
                                }
                                boolean validPrefix = false;
                                if (!this.fragment
                                        .phoneInput
                                        .getText()
                                        .toString()
                                        .startsWith("77")
                                        && !this.fragment
                                        .phoneInput
                                        .getText()
                                        .toString()
                                        .startsWith("78")
                                        && !this.fragment
                                        .phoneInput
                                        .getText()
                                        .toString()
                                        .startsWith("73")
                                        && !this.fragment
                                        .phoneInput
                                        .getText()
                                        .toString()
                                        .startsWith("71")
                                        && !this.fragment
                                        .phoneInput
                                        .getText()
                                        .toString()
                                        .startsWith("70")) {
                                    this.fragment.phoneInput.setError(
                                            this.fragment.getString(R.string.phone_error));
                                } else {
                                    validPrefix = true;
                                }
                                // A bad prefix ends with the generic "invalid number" error, which
                                // replaces the phone_error set just above.
                                if (!validPrefix) {
                                    this.fragment.phoneInput.setError("الرقم غير صحيح");
                                    return;
                                }
                                actor.setMSISDN(this.fragment.phoneInput.getText().toString());
                                actor.setType("MSISDN");
                                computeChargeRequest.setCreditedActor(actor);
                                debitedActor.setType("MSISDN");
                                session.SessionUtils.init(this.fragment.getContext());
                                debitedActor.setMSISDN(session.SessionUtils.getMsisdn());
                                computeChargeRequest.setDebitedActor(debitedActor);
                                computeChargeRequest.setAmount(
                                        Double.parseDouble(
                                                this.fragment.amountInput.getText().toString()
                                                        + ""));
                                computeChargeRequest.setDebitedSofId(this.fragment.fromSof.getSofId());
                                computeChargeRequest.setCurrencyId(
                                        this.fragment.fromSof.getSofCurrencyId());
                                computeChargeRequest.setOperationType(22);
                            } else {
                                actor.setMSISDN(this.fragment.tsnInput.getText().toString());
                                actor.setType("TSN");
                                computeChargeRequest.setCreditedActor(actor);
                                debitedActor.setType("MSISDN");
                                session.SessionUtils.init(this.fragment.getContext());
                                debitedActor.setMSISDN(session.SessionUtils.getMsisdn());
                                computeChargeRequest.setDebitedActor(debitedActor);
                                computeChargeRequest.setAmount(
                                        Double.parseDouble(
                                                this.fragment.amountInput.getText().toString()
                                                        + ""));
                                computeChargeRequest.setDebitedSofId(this.fragment.fromSof.getSofId());
                                computeChargeRequest.setCurrencyId(
                                        this.fragment.fromSof.getSofCurrencyId());
                                computeChargeRequest.setOperationType(22);
                            }
                        } else {
                            // This break leaves the switch without sending the request. It is
                            // reachable only if mode changes after validation.
                            break;
                        }
                        computeChargeRequest.setRequestId(RequestIdHelper.generateRequestId());
                        this.fragment.getString(R.string.dialog_message);
                        Dialog waitProgressDialog =
                                DialogUtils.showLoadingDialogForContext(this.fragment.getContext());
                        // The progress dialog is handed to the listener so it can close it when
                        // the charge response arrives.
                        com.bumptech.glide.c_2.d(computeChargeRequest, this.fragment.getContext())
                                .enqueue(new StoryResponseListener(10, this.fragment, waitProgressDialog));
                    }
                    break;
                }
                DialogUtils.showPinConfirmDialog(
                        this.fragment.getContext(),
                        this.fragment.getString(R.string.title_sms),
                        this.fragment.getString(R.string.send_sms),
                        new SendOtpCallback(this.fragment, 0));
                break;
            }
            case 2: {
                if (TransferFragment.mode == 2) {
                    if (this.fragment.fromSof != null) {
                        TransferFragment.openFundPicker(this.fragment, "to");
                    } else {
                        android.widget.Toast
                                .makeText(
                                        this.fragment.getContext(),
                                        this.fragment.getString(R.string.pl_select_wallet_from),
                                        android.widget.Toast.LENGTH_SHORT)
                                .show();
                        DialogUtils.startRotateAnimation(this.fragment.getContext(), this.fragment.fromAccountImage);
                    }
                } else if (TransferFragment.mode == 1) {
                    // In mode 1 the destination comes from a bottom sheet tagged "qr_contact"
                    // instead of the fund picker.
                    new OptionsBottomSheet(1, this.fragment).show(this.fragment.getParentFragmentManager(), "qr_contact");
                }
                break;
            }
            default: {
                TransferFragment.openFundPicker(this.fragment, "from");
            }
        }
    }

    public TransferClickListener2(TransferFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
