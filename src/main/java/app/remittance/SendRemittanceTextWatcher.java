/*
 * Watches text on the send-remittance screen, with the action code choosing the behaviour. With
 * action 0, any change that leaves fewer than four characters in the watched text empties
 * phoneInput. With any other action, each change to the amount is trimmed, passed as a BigDecimal
 * to c_2.e, and the result is shown in amountWordView.
 */
package app.remittance;

import android.text.Editable;
import android.text.TextWatcher;

import com.lormetia.sms.ui.remittance.SendRemittanceActivity;

import java.math.BigDecimal;

public final class SendRemittanceTextWatcher implements TextWatcher {
  public final int action;
  public final SendRemittanceActivity activity;

  @Override
  public final void afterTextChanged(Editable editable) {
    // Action 0 does nothing after a change; its work happens in onTextChanged.
    if (this.action != 0) {
      SendRemittanceActivity activity = this.activity;
      String string2 = activity.amountInput.getText().toString().trim();
      // Empty text or text with a leading dot, such as ".5", clears the view rather than reaching
      // the BigDecimal constructor.
      if (string2.isEmpty() || string2.startsWith(".")) {
        activity.amountWordView.setText("");
        return;
      }
      activity.amountWordView.setText(com.bumptech.glide.c_2.e(new BigDecimal(string2)));
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    // For example, deleting down to "773" (three characters) clears phoneInput.
    if (this.action == 0 && charSequence.length() < 4) {
      this.activity.phoneInput.setText("");
    }
  }

  public SendRemittanceTextWatcher(SendRemittanceActivity sendRemittanceActivity, int n) {
    this.action = n;
    this.activity = sendRemittanceActivity;
  }
}
