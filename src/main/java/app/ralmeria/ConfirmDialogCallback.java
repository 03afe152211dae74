/*
 * Reacts to dialog results for the recharge fragment, with index choosing the reaction. A handles
 * entered text, and only for index 2, by sending an SMS. F handles a confirm or cancel flag.
 */
package app.ralmeria;

import com.lormetia.sms.R;

import sms.SmsSender;
import app.ui.actions.DispatchCallback;
import app.util.DialogUtils;

public final class ConfirmDialogCallback extends com.bumptech.glide.d {
   public final int index;
   public final InvoiceRechargeFragment fragment;

   public ConfirmDialogCallback(InvoiceRechargeFragment fragment, int index) {
      this.index = index;
      this.fragment = fragment;
   }

   @Override
   public final void A(String input) {
      switch(this.index)
      {
      case 2:
      	InvoiceRechargeFragment target = this.fragment;
         // The phone and the wallet's rank are read before resetForm runs below, so they come from
         // the form as it stood when the dialog returned.
         String message = DialogUtils.formatMpMessage(target.phoneInput.getText().toString(), input, target.selectedSof.getSofRank());
         SmsSender.send(target.getContext(), message);
         // The follow-up OTP dialog gets a DispatchCallback that wraps this callback.
         DialogUtils.showOtpMonyDialog(target.getContext(), target.getString(R.string.title_sms_otp), target.getString(R.string.send_amount_sms_otp), new DispatchCallback(27, this));
         InvoiceRechargeFragment.resetForm(target);
         return;
     
      default:
      }

   }

   @Override
   public final void F(boolean confirmed) {
      switch(this.index)
      {
      // Index 0 falls through to 1, so both call dismiss(), and only on a confirmed dialog.
      case 0:
        
      case 1:
         if (confirmed) {
            this.fragment.dismiss();
         }
	return;
	
      case 3:
         // Index 3 is the one BalanceInquiryClickListener passes for an empty balance.
         DialogUtils.startRotateAnimation(this.fragment.getContext(), this.fragment.accountFromImage);
         return;
     	
      case 2:
      	return;
      
      default:
         
      }

   }
}
