/*
 * Handles the clicks on the send-remittance screen, chosen by the action code. Actions 0 and 1
 * open the remittances list, action 3 opens the contact picker, and action 4 or any other value
 * opens the source-of-fund sheet. Action 2 checks, in order, the form validators, the chosen
 * source of funds, the chosen remittance company, the four-part recipient name, the phone, the
 * amount, the purpose and the balance. Only then does it send an OtcToOther request with a loading
 * dialog. All inputs and selections are read from the SendRemittanceActivity's fields.
 */
package app.remittance;

import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import api.interfaces.APIInterface;
import api.modals.SourceOfFundList;
import api.modals.request.OtcToOtherRequest;

import app.account.AllowedSofSheet;
import app.amount.AmountUtils;
import app.callback.PaymentCallback;
import validation.FieldValidator;
import network.ApiClientProvider;
import app.phone.PhoneValidator;
import app.util.DialogUtils;

import com.andreabaccega.widget.FormEditText;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.ui.remittance.RemittancesListActivity;
import com.lormetia.sms.ui.remittance.SendRemittanceActivity;

public final class SendRemittanceClickListener implements View.OnClickListener {
  /**
   * 0 and 1 open the list, 2 submits, 3 picks a contact, and 4 or any other value opens the sheet.
   */
  public final int action;
  public final SendRemittanceActivity activity;

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0: {
        int n = SendRemittanceActivity.DEFAULT_INDEX;
        Intent intent = new Intent(this.activity, RemittancesListActivity.class);
        // Actions 0 and 1 behave identically: RType 2, with the result returning under request
        // code 60.
        intent.putExtra("RType", 2);
        this.activity.startActivityForResult(intent, 60);
        return;
      }
      case 1: {
        int n = SendRemittanceActivity.DEFAULT_INDEX;
        Intent intent = new Intent(this.activity, RemittancesListActivity.class);
        intent.putExtra("RType", 2);
        this.activity.startActivityForResult(intent, 60);
        return;
      }
      case 2: {
        FormEditText[] inputs = {this.activity.phoneInput, this.activity.amountInput, this.activity.purposeInput};
        // every field is tested so that each one shows its own error
        boolean valid = true;
        // The loop bound 3 must match the array length; testValidity sits left of && so every
        // field is still tested.
        for (int i = 0; i < 3; i++) {
          valid = inputs[i].testValidity() && valid;
        }
        if (!valid) {
          return;
        }
        // The name is split on single spaces after trimming. "Ali Mohammed Saleh Nasser" gives
        // four parts, while a double space yields an empty part that fails the two-character
        // check.
        String[] nameParts = this.activity.nameInput.getText().toString().trim().split(" ");
        SourceOfFundList source = this.activity.selectedSourceOfFund;
        boolean fieldsValid = false;
        // With no source chosen, the source icon rotates and fieldsValid stays false.
        if (source == null || source.getSofId() == 0L) {
          Toast.makeText(this.activity, this.activity.getString(R.string.pl_select_wallet_from_send), 0).show();
          Animation animation = AnimationUtils.loadAnimation(this.activity, R.anim.rotate_clockwise);
          this.activity.sourceAccountImage.startAnimation(animation);
        } else if (this.activity.selectedRemComp == null) {
          Toast.makeText(this.activity, R.string.select_rem_network, 0).show();
          DialogUtils.startRotateAnimation(this.activity, this.activity.remProfileImage);
        } else {
          TextView errorView = null;
          int errorRes = 0;
          if (this.activity.nameInput.getText().toString().isEmpty()) {
            errorView = this.activity.nameInput;
            errorRes = R.string.empty_input_valedition;
          } else if (nameParts.length < 4) {
            errorView = this.activity.nameInput;
            errorRes = R.string.enter_recipient_full_name;
          } else if (nameParts[0].length() >= 2 && nameParts[1].length() >= 2 && nameParts[2].length() >= 2 && nameParts[3].length() >= 2) {
            if (!PhoneValidator.isValidPhone(this.activity.phoneInput.getText().toString())) {
              errorView = this.activity.phoneInput;
              errorRes = R.string.Phone_number_is_incorrect;
            } else if (FieldValidator.isEmpty(this.activity.amountInput)) {
              errorView = this.activity.amountInput;
              errorRes = R.string.pl_enter_amount;
            } else if (this.activity.purposeInput.getText().length() < 2) {
              errorView = this.activity.purposeInput;
              errorRes = R.string.minmum_input_tow_char;
            } else {
              fieldsValid = true;
            }
          } else {
            errorView = this.activity.nameInput;
            errorRes = R.string.minmum_name_tow_char;
          }
          if (errorView != null) {
            errorView.setError(this.activity.getString(errorRes));
          }
        }
        if (!fieldsValid) {
          return;
        }
        // A leading dot such as ".5", or a value of zero or less, falls through to the
        // value_greater_zero toast at the end.
        if (!FieldValidator.startsWith(this.activity.amountInput, ".") && AmountUtils.parseAmount(this.activity.amountInput) > 0.0) {
          // Insufficient credit shows a warning whose callback, with action 1, restarts the
          // rotation on sourceAccountImage.
          if (this.activity.selectedSourceOfFund.getCredit() < AmountUtils.parseAmount(this.activity.amountInput)) {
            DialogUtils.showWarningDialog(this.activity, this.activity.getString(R.string.not_have_bal_mes), false, new SendRemittanceDialogCallback(this.activity, 1));
            return;
          }
          this.activity.getString(R.string.dialog_message);
          // The loading dialog is shown before the request is built and is passed to
          // PaymentCallback along with the request and code 14.
          Dialog dialog = DialogUtils.showLoadingDialog(this.activity);
          OtcToOtherRequest request = new OtcToOtherRequest();
          request.setDebitedSofId(this.activity.selectedSourceOfFund.getSofId());
          // Only the ends of the full name are trimmed; the inner spaces stay as typed.
          request.setFullName(this.activity.nameInput.getText().toString().trim());
          request.setCompId(this.activity.selectedRemComp.getCompId());
          // The purpose text is sent with a space appended.
          request.setComment(this.activity.purposeInput.getText() + " ");
          request.setAmount(Double.parseDouble("" + this.activity.amountInput.getText().toString()));
          request.setMSISDN(this.activity.phoneInput.getText().toString());
          request.setCurrencyId(this.activity.selectedSourceOfFund.getSofCurrencyId());
          request.setRequestId(RequestIdHelper.generateRequestId());
          ((APIInterface) ApiClientProvider.getInstance(this.activity).getApi()).OtcToOther(request)
              .enqueue(new PaymentCallback(this.activity, dialog, request, 14));
          return;
        }
        Toast.makeText(this.activity, this.activity.getString(R.string.value_greater_zero), 1).show();
        return;
      }
      case 3: {
        int n = SendRemittanceActivity.DEFAULT_INDEX;
        // Without the contacts permission nothing happens. Otherwise the phone is cleared and the
        // picked number returns under request code 7.
        if (DialogUtils.checkContactsPermission(this.activity)) {
          this.activity.phoneInput.setText("");
          Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
          intent.setType("vnd.android.cursor.dir/phone_v2");
          this.activity.startActivityForResult(intent, 7);
        }
        return;
      }
      case 4: {
        int n = SendRemittanceActivity.DEFAULT_INDEX;
        // Case 4 and the default branch open the same sheet with the "from" role, operation 141
        // and the tag "chFoS".
        new AllowedSofSheet(this.activity, "from", 141).show(this.activity.getSupportFragmentManager(), "chFoS");
        return;
      }
    }
    int n = SendRemittanceActivity.DEFAULT_INDEX;
    new AllowedSofSheet(this.activity, "from", 141).show(this.activity.getSupportFragmentManager(), "chFoS");
  }

  public SendRemittanceClickListener(SendRemittanceActivity sendRemittanceActivity, int n) {
    this.action = n;
    this.activity = sendRemittanceActivity;
  }
}
