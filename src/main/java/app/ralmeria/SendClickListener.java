/*
 * Handles three clicks on RalmeRiaActivity, chosen by the action number. Action 0 checks the
 * recharge form and opens a confirmation sheet, 1 starts the contact picker, and any other value
 * opens AllowedSofSheet for the "from" side. Action 0 runs its checks in a fixed order: field
 * validity, wallet, article and phone prefix, online state, positive amount, then enough credit.
 * It stops at the first check that fails, with a toast, dialog or field error. Only when all pass
 * does it fill a ConfirmModal and show a TransactionBottomSheet that cancelling cannot dismiss.
 */
package app.ralmeria;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import api.modals.ArticleList;
import api.modals.DebitedActor;
import api.modals.request.ComputeChargeRequest;

import com.andreabaccega.widget.FormEditText;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.ConfirmModal;
import com.lormetia.sms.ui.mobile.RalmeRiaActivity;

import app.account.AllowedSofSheet;
import app.account.TransactionBottomSheet;
import app.amount.AmountUtils;
import session.SessionUtils;
import app.util.DialogUtils;
import validation.FieldValidator;

public final class SendClickListener implements View.OnClickListener {
   public final int action;
   public final RalmeRiaActivity activity;

   public SendClickListener(RalmeRiaActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action)
      {
     case 0:
     {
            FormEditText[] fields = new FormEditText[]{this.activity.phoneInput, this.activity.amountInput};
            boolean allValid = true;
            // The loop does not break, so testValidity() is called on both fields even after the first fails.
            // allValid stays true only if both calls return true.
            for (int index = 0; index < 2; ++index) {
               FormEditText field = fields[index];
               if (allValid != field.testValidity() || allValid == false) {
                  allValid = false;
               }
            }

            if (allValid) {
               boolean walletSelected;
               // With no wallet selected, the user gets a short toast, the account-from icon
               // rotates, and no further check runs.
               if (this.activity.selectedSof == null) {
                  Toast.makeText(this.activity, this.activity.getString(R.string.mobile_select_wallet_from_to), 0).show();
                  DialogUtils.startRotateAnimation(this.activity, this.activity.accountFromIcon);
                  walletSelected = false;
               } else {
                  walletSelected = true;
               }

               if (walletSelected) {
                  ArticleList article = this.activity.selectedArticle;
                  boolean phoneValid;
                  // A missing article or an article id of 0 stops here with a warning whose
                  // callback index 1 does nothing on close.
                  if (article != null && article.getArticleId() != 0) {
                     // Five prefixes pass here, including 70, which ContactPickResultHandler's
                     // list lacks. A hand-typed 701234567 passes, while 7012345678 fails on
                     // length.
                     if (this.activity.phoneInput.getText().toString().length() == 9 && (FieldValidator.startsWith(this.activity.phoneInput, "77") || FieldValidator.startsWith(this.activity.phoneInput, "78") || FieldValidator.startsWith(this.activity.phoneInput, "71") || FieldValidator.startsWith(this.activity.phoneInput, "73") || FieldValidator.startsWith(this.activity.phoneInput, "70"))) {
                        phoneValid = true;
                     } else {
                        this.activity.phoneInput.setError(this.activity.getString(R.string.phone_error));
                        phoneValid = false;
                     }
                  } else {
                     DialogUtils.showWarningDialog(this.activity, "الخدمة غير متوفرة في هذه الشركة", false, new RalmeRiaDialogCallback(this.activity, 1));
                     phoneValid = false;
                  }

                  if (phoneValid) {
                     // When offline, a warning with callback index 0 appears and the method
                     // returns before the amount is read.
                     if (this.activity.isOnline) {
                        // Zero or negative amounts get a long toast. The amount is parsed with
                        // Double.parseDouble here but with AmountUtils.parseAmount for the credit
                        // test.
                        if (Double.parseDouble("" + this.activity.amountInput.getText()) > 0.0D) {
                           // The comparison is strict, so a credit of 500 allows an amount of 500
                           // but not 500.01; the shortfall warning uses index 3, which rotates the
                           // wallet icon.
                           if (this.activity.selectedSof.getCredit() < AmountUtils.parseAmount(this.activity.amountInput)) {
                              DialogUtils.showWarningDialog(this.activity, this.activity.getString(R.string.not_have_bal_mes), false, new RalmeRiaDialogCallback(this.activity, 3));
                           } else {
                              ComputeChargeRequest request = new ComputeChargeRequest();
                              DebitedActor debitedActor = new DebitedActor();
                              DebitedActor creditedActor = new DebitedActor();
                              creditedActor.setMSISDN("" + this.activity.phoneInput.getText());
                              creditedActor.setType("MSISDN");
                              request.setCreditedActor(creditedActor);
                              debitedActor.setType("MSISDN");
                              SessionUtils.init(this.activity);
                              debitedActor.setMSISDN("" + SessionUtils.getMsisdn());
                              request.setDebitedActor(debitedActor);
                              request.setAmount(Double.parseDouble("" + this.activity.amountInput.getText()));
                              request.setDebitedSofId(this.activity.selectedSof.getSofId());
                              request.setCurrencyId(this.activity.selectedSof.getSofCurrencyId());
                              request.setOperationType(46);
                              request.setRequestId(RequestIdHelper.generateRequestId());
                              ConfirmModal modal = new ConfirmModal();
                              modal.setTitle("تأكيد سداد جملة");
                              modal.setFrom(this.activity.selectedSof.getSofName());
                              // The recipient line is set only for a non-empty recipientName; a
                              // null recipientName would make isEmpty throw here.
                              if (!this.activity.recipientName.isEmpty()) {
                                 modal.setTo(this.activity.recipientName);
                              }

                              modal.setPhone(this.activity.phoneInput.getText().toString());
                              // The amount is parsed again from the field text with
                              // Double.parseDouble, the same way as the positive-amount check.
                              modal.setAmount(Double.parseDouble(this.activity.amountInput.getText().toString()));
                              modal.setCurrency(SessionUtils.getCurrencyName(this.activity.selectedSof.getSofCurrencyId()));
                              modal.setType("MOBILE");
                              androidx.fragment.app.DialogFragment confirmSheet = new TransactionBottomSheet(this.activity, modal);
                              // setCancelable(false) keeps back presses and outside touches from
                              // dismissing the sheet.
                              confirmSheet.setCancelable(false);
                              confirmSheet.show(this.activity.getSupportFragmentManager(), "confirm_self_tran");
                           }
                        } else {
                           Toast.makeText(this.activity, "يجب ان يكون القيمة اكبر من الصفر", 1).show();
                        }
                     } else {
                        this.activity.getString(R.string.sms_alert_title);
                        DialogUtils.showWarningDialog(this.activity, this.activity.getString(R.string.sms_offline), false, new RalmeRiaDialogCallback(this.activity, 0));
                        return;
                     }
                  }
               }
            }

            return;
         }
     case 1:
     // Unlike the other contact-picker paths, this one does not call resetFabs().
     if (DialogUtils.checkContactsPermission(this.activity)) {
        RalmeRiaActivity target = this.activity;
        int flag = RalmeRiaActivity.INIT_FLAG;
        Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
        intent.setType("vnd.android.cursor.dir/phone_v2");
        target.contactPickLauncher.launch(intent);
     }

     return;
           default:
     {
            RalmeRiaActivity target = this.activity;
            int flag = RalmeRiaActivity.INIT_FLAG;
            // The sheet gets the activity, the "from" side and 46, and is shown under the tag
            // coFoS.
            new AllowedSofSheet(target, "from", 46).show(this.activity.getSupportFragmentManager(), "coFoS");

         
     }
        
     }

   }
}
