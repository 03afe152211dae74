/*
 * Handles the clicks on the fragment's remittance form. One class serves three buttons, chosen by
 * the action code. Action 0 checks every input, the chosen source of funds, the phone prefix, the
 * amount and the balance, and only then sends a compute-charge request. Action 1 opens the contact
 * picker, and any other action opens the source-of-fund sheet. All state is read from and written
 * to the BillPaymentFragment's fields, so those views must exist before a click arrives.
 */
package app.remittance;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import api.modals.DebitedActor;
import api.modals.SourceOfFundList;
import api.modals.request.ComputeChargeRequest;

import app.account.AllowedSofSheet;
import app.amount.AmountUtils;
import app.billing.ResponseCallback;
import validation.FieldValidator;
import app.phone.PhoneValidator;
import session.SessionUtils;
import settings.AppSettings;
import app.util.DialogUtils;

import com.andreabaccega.widget.FormEditText;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;

public final class RemittanceFormClickListener implements View.OnClickListener {
  /**
   * Selects the branch of onClick: 0 submits the form, 1 picks a contact, and any other value
   * opens the source-of-fund sheet.
   */
  public final int action;
  public final BillPaymentFragment fragment;

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0: {
        // The loop bound 7 must match the length of this array.
        FormEditText[] inputs = {this.fragment.phoneInput, this.fragment.amountInput, this.fragment.firstNameInput, this.fragment.secondNameInput, this.fragment.thirdNameInput, this.fragment.lastNameInput, this.fragment.commentInput};
        // every field is tested so that each one shows its own error
        boolean valid = true;
        for (int i = 0; i < 7; i++) {
          // testValidity sits on the left of && so it runs even after an earlier field has failed.
          valid = inputs[i].testValidity() && valid;
        }
        if (!valid) {
          return;
        }
        SourceOfFundList source = this.fragment.selectedSource;
        boolean fieldsValid = false;
        // A sofId of 0 counts as no selection. fieldsValid stays false, so the method returns at
        // the check below.
        if (source == null || source.getSofId() == 0L) {
          Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.pl_select_wallet_from_send), 0).show();
          this.fragment.startRotation();
        } else {
          TextView errorView = null;
          // This is the default message for all the length checks; only the phone branch replaces
          // it.
          int errorRes = R.string.minmum_input_tow_char;
          // The checks stop at the first failure, in the order first, second, third and last name,
          // phone, amount, comment. For example, a first name "A" (length 1) marks only that field
          // and nothing after it is checked.
          if (this.fragment.firstNameInput.getText().length() < 2) {
            errorView = this.fragment.firstNameInput;
          } else if (this.fragment.secondNameInput.getText().length() < 2) {
            errorView = this.fragment.secondNameInput;
          } else if (this.fragment.thirdNameInput.getText().length() < 2) {
            errorView = this.fragment.thirdNameInput;
          } else if (this.fragment.lastNameInput.getText().length() < 2) {
            errorView = this.fragment.lastNameInput;
          } else if (!PhoneValidator.isValidPhone(this.fragment.phoneInput.getText().toString())) {
            errorView = this.fragment.phoneInput;
            errorRes = R.string.Phone_number_is_incorrect;
          } else if (FieldValidator.isEmpty(this.fragment.amountInput)) {
            // The amount error goes on its layout and a toast rather than on errorView, so
            // errorView stays null here.
            this.fragment.amountLayout.setErrorEnabled(true);
            this.fragment.amountLayout.setError(this.fragment.getString(R.string.pl_enter_amount));
            Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.pl_enter_amount), 0).show();
          } else if (this.fragment.commentInput.getText().length() >= 2) {
            fieldsValid = true;
          } else {
            errorView = this.fragment.commentInput;
          }
          if (errorView != null) {
            errorView.setError(this.fragment.getString(errorRes));
          }
        }
        if (!fieldsValid) {
          return;
        }
        // only these mobile prefixes are accepted
        boolean prefixValid;
        // The phone must start with one of these five prefixes, so "771234567" passes and
        // "761234567" gets phone_error.
        if (!FieldValidator.startsWith(this.fragment.phoneInput, "77") && !FieldValidator.startsWith(this.fragment.phoneInput, "78")
            && !FieldValidator.startsWith(this.fragment.phoneInput, "73") && !FieldValidator.startsWith(this.fragment.phoneInput, "71")
            && !FieldValidator.startsWith(this.fragment.phoneInput, "70")) {
          this.fragment.phoneInput.setError(this.fragment.getString(R.string.phone_error));
          prefixValid = false;
        } else {
          prefixValid = true;
        }
        if (!prefixValid) {
          return;
        }
        // Text with a leading dot such as ".5" is rejected even though its value is positive, as
        // is any amount of zero or less.
        if (FieldValidator.startsWith(this.fragment.amountInput, ".") || AmountUtils.parseAmount(this.fragment.amountInput) <= 0.0) {
          Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.value_greater_zero), 1).show();
          return;
        }
        // For example, a credit of 100 against an amount of 150 shows the warning, and its
        // callback with action 1 restarts the rotation on accountFromImage.
        if (this.fragment.selectedSource.getCredit() < AmountUtils.parseAmount(this.fragment.amountInput)) {
          DialogUtils.showWarningDialog(this.fragment.getContext(), this.fragment.getString(R.string.not_have_bal_mes), false, new RemittanceFormDialogCallback(this.fragment, 1));
          return;
        }
        // The offline check comes only after all validation has passed.
        if (!this.fragment.isOnline) {
          this.fragment.showOfflineAlert();
          return;
        }
        ComputeChargeRequest request = new ComputeChargeRequest();
        DebitedActor debitedActor = new DebitedActor();
        // The entered phone is the credited side, while the debited side is the MSISDN read from
        // the session after SessionUtils.init.
        DebitedActor creditedActor = new DebitedActor();
        creditedActor.setMSISDN(this.fragment.phoneInput.getText().toString());
        creditedActor.setType("MSISDN");
        request.setCreditedActor(creditedActor);
        debitedActor.setType("MSISDN");
        SessionUtils.init(this.fragment.getContext());
        debitedActor.setMSISDN(SessionUtils.getMsisdn());
        request.setDebitedActor(debitedActor);
        request.setAmount(Double.parseDouble("" + this.fragment.amountInput.getText().toString()));
        request.setDebitedSofId(this.fragment.selectedSource.getSofId());
        request.setCurrencyId(this.fragment.selectedSource.getSofCurrencyId());
        // The same operation type, 141, is passed to AllowedSofSheet when the sheet is opened
        // below.
        request.setOperationType(141);
        request.setRequestId(RequestIdHelper.generateRequestId());
        Context context = this.fragment.getContext();
        this.fragment.getString(R.string.dialog_message);
        // The loading dialog is handed to ResponseCallback together with code 5, and the response
        // is handled there.
        Dialog dialog = DialogUtils.showLoadingDialogForContext(context);
        com.bumptech.glide.c_2.d(request, this.fragment.getContext()).enqueue(new ResponseCallback(5, this.fragment, dialog));
        return;
      }
      case 1: {
        AppSettings settings = BillPaymentFragment.sharedStatic;
        // Without the contacts permission nothing happens here. With it, the phone field is
        // cleared first and the pick result comes back to the fragment under request code 7.
        if (DialogUtils.checkContactsPermission(this.fragment.getActivity())) {
          this.fragment.phoneInput.setText("");
          Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
          // This MIME type limits the picker to phone-number entries.
          intent.setType("vnd.android.cursor.dir/phone_v2");
          this.fragment.startActivityForResult(intent, 7);
        }
        return;
      }
    }
    // Reached for every action other than 0 and 1. The sheet opens with the "from" role and the
    // tag "chFoS".
    AppSettings settings = BillPaymentFragment.sharedStatic;
    new AllowedSofSheet(this.fragment, "from", 141).show(this.fragment.getChildFragmentManager(), "chFoS");
  }

  public RemittanceFormClickListener(BillPaymentFragment billPaymentFragment, int n) {
    this.action = n;
    this.fragment = billPaymentFragment;
  }
}
