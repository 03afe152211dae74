/*
 * Keeps InternetBillFragment's form in step with typing, with one class serving two fields chosen
 * by id. The fragment attaches id 0 to the phone field, where onTextChanged resets which buttons
 * show, and id 1 to the amount field, where afterTextChanged writes the string from c_2.e for the
 * entered amount into amountWordText.
 */
package app.bill;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.c_2;

import java.math.BigDecimal;

public final class AmountTextWatcher implements TextWatcher {
    public final int id;
    public final InternetBillFragment fragment;

    @Override
    public final void afterTextChanged(Editable s) {
        // Id 0 does nothing after a change; its work is done in onTextChanged.
        switch ( id )
        {
            case 0:
                break;
            default:
                String enteredAmount = fragment.amountInput.getText().toString().trim();
                String wordAmount = "";
                TextView wordText;
                // Empty text and text starting with a dot both clear the words view, so ".5" shows
                // nothing while "0.5" goes on to c_2.e.
                if (enteredAmount.length() < 1) {
                    wordText = fragment.amountWordText;
                    wordAmount = "";
                    wordText.setText(wordAmount);
                }else {
                    if (enteredAmount.startsWith(".")) {
                        wordText = fragment.amountWordText;
                        wordAmount = "";
                        wordText.setText(wordAmount);
                    }else{
                        // The trimmed text must parse as a BigDecimal, such as "12.50"; text that
                        // is not a decimal number makes the constructor throw
                        // NumberFormatException.
                        wordAmount = (c_2.e(new BigDecimal(enteredAmount)));
                        wordText = fragment.amountWordText;
                        wordText.setText(wordAmount);
                    }
                }

                break;
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit of the phone number hides the amount field and both details views; online the
        // select button comes back, offline the send button does.
        switch ( id )
        {
            case 0:
                if(fragment .isOnline) {
                    fragment .amountInput.setVisibility(View.GONE);
                    fragment .sendButton.setVisibility(View.GONE);
                    fragment. selectButton.setVisibility(View.VISIBLE);

                } else {
                    fragment .amountInput.setVisibility(View.GONE);
                    fragment .sendButton.setVisibility(View.VISIBLE);
                    fragment .selectButton.setVisibility(View.GONE);
                }

                fragment .detailsAllText.setVisibility(View.GONE);
                fragment .detailsText.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public AmountTextWatcher(InternetBillFragment fragment,int id) {
        this.id = id;
        this.fragment = fragment;
    }
}
