package app.transfer;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.lormetia.sms.R;

import java.math.BigDecimal;

/**
 * Shared TextWatcher: kind 0 watches the phone field, and any other kind watches the amount field.
 */
public final class TransferTextWatcher implements TextWatcher {

    public final int kind;
    public final TransferFragment transferFragment;

    public TransferTextWatcher(TransferFragment transferFragment, int kind) {
        this.kind = kind;
        this.transferFragment = transferFragment;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Every keystroke in the phone field resets the avatar to the generic icon and mirrors the
        // typed text as the recipient name. A contact picked afterwards overwrites both.
        switch (kind) {
        case 0:
            TransferFragment transferFragment = this.transferFragment;
            transferFragment.toAccountImage.setImageResource(R.drawable.baseline_account_circle_black_48);
            TextView textView = transferFragment.toAccountName;
            AutoCompleteTextView autoCompleteTextView = transferFragment.phoneInput;
            textView.setText(autoCompleteTextView.getText());
            break;
        }
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Kind 0 has no post-edit work. All other kinds refresh the amount-in-words label.
        switch (kind) {
        case 0:
            break;
        default:
            TransferFragment transferFragment = this.transferFragment;
            String trim = transferFragment.amountInput.getText().toString().trim();
            // An empty value or one starting with "." is rejected before it reaches BigDecimal,
            // which would otherwise throw. For example, ".5" clears the label and "0.5" is
            // converted.
            if (!trim.isEmpty() && !trim.startsWith(".")) {
                String e = com.bumptech.glide.c_2.e(new BigDecimal(trim));
                TextView textView = transferFragment.amountWords;
                textView.setText(e);
            } else {
                TextView textView2 = transferFragment.amountWords;
                textView2.setText("");
            }
            break;
        }
    }
}
