package app.amount;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * Writes the typed amount out in words under the amount field.
 */
public final class AmountWordsWatcher implements TextWatcher {
    public final EditText amountInput;
    public final TextView amountWords;

    public AmountWordsWatcher(EditText amountInput, TextView amountWords) {
        this.amountInput = amountInput;
        this.amountWords = amountWords;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String trim = amountInput.getText().toString().trim();
        amountWords.setText(!trim.isEmpty() && !trim.startsWith(".") ? com.bumptech.glide.c_2.e(new BigDecimal(trim)) : "");
    }
}
