/*
 * Validates a small dialog form on click and, when it passes, hands the values to the callback and
 * closes the dialog, with the constructor used fixing the mode. Mode 0 needs all three fields
 * filled and secondView to match firstView after trimming, then calls C. Mode 1 needs a
 * well-formed e-mail address plus two non-empty text views, then calls D. A failed check puts an
 * error on one field and leaves the dialog open.
 */
package com.lormetia.sms.helpers;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lormetia.sms.R;

import validation.FieldValidator;
import app.manage.account.ManageAccountCallback;

public final class FormSubmitListener implements View.OnClickListener {
    // 0: PIN entry with confirmation, 1: e-mail form
    public final int mode;

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                if (callback != null) {
                    // Only the first empty field, in the order input, firstView, secondView, gets
                    // an error on this click.
                    if (FieldValidator.isEmpty(input))
                        input.setError(context.getString(R.string.empty_input_valedition));
                    else if (FieldValidator.isEmpty((EditText) firstView))
                        ((EditText) firstView).setError(context.getString(R.string.empty_input_valedition));
                    else if (FieldValidator.isEmpty((EditText) secondView))
                        ((EditText) secondView).setError(context.getString(R.string.empty_input_valedition));
                    // Continues only when all three fields have text.
                    if (!(FieldValidator.isEmpty((EditText) firstView) || FieldValidator.isEmpty(input)) && !FieldValidator.isEmpty((EditText) secondView)) {
                        // Trimmed texts are compared, so "1234 " matches "1234", but C still
                        // receives the untrimmed firstView text.
                        if (!((EditText) secondView).getText().toString().trim().equals(((EditText)
                                firstView).getText().toString().trim()))
                            ((EditText) secondView).setError(context.getString(R.string.pin_not_match));
                        else {
                            // firstView's text is passed before input's.
                            callback.C(((EditText) firstView).getText().toString(), input.getText().toString());
                            dialog.dismiss();
                        }
                    }
                }
                break;
            }
            case 1: {
                String email = input.getText().toString();
                // The text must match Android's EMAIL_ADDRESS pattern, and an empty string fails
                // too.
                if (!email.isEmpty() && android.util.Patterns.EMAIL_ADDRESS.matcher(input.getText().toString()).matches()) {
                    // Checked with plain isEmpty, so a field holding only spaces passes.
                    if (((TextView) firstView).getText().toString().isEmpty())
                        ((TextView) firstView).setError(context.getString(R.string.not_empty));
                    else if (((TextView) secondView).getText().toString().isEmpty())
                        ((TextView) secondView).setError(context.getString(R.string.not_empty));
                    else if (callback != null) {
                        // Reached only with a callback, and a null callback leaves the dialog open
                        // with no error shown.
                        callback.D(email, ((TextView) firstView).getText().toString(), ((TextView) secondView).getText().toString());
                        dialog.dismiss();
                    }

                } else {
                    // Shown for both an empty and a malformed address, and the other two fields
                    // are not checked then.
                    input.setError(context.getString(R.string.enter_valid_email));
                }
                break;
            }
        }
    }

    public final com.bumptech.glide.d callback;
    public final EditText input;
    public final Context context;
    /**
     * These hold EditTexts in mode 0 and may be any TextView in mode 1.
     */
    public final TextView firstView, secondView;
    public final Dialog dialog;

    /**
     * The ManageAccountCallback is stored in the callback field, so it must be assignable to that
     * field's type.
     */
    public FormSubmitListener(
            ManageAccountCallback callback,
            EditText input,
            Context context,
            EditText firstView,
            EditText secondView,
            Dialog dialog
    ) {
        this.mode = 0;
        this.callback = callback;
        this.input = input;
        this.context = context;
        this.firstView = firstView;
        this.secondView = secondView;
        this.dialog = dialog;
    }

    /**
     * Sets the same fields as the mode 0 constructor, taken in a different parameter order.
     */
    public FormSubmitListener(
            EditText input,
            Context context,
            TextView firstView,
            TextView secondView,
            com.bumptech.glide.d callback,
            Dialog dialog
    ) {
        this.mode = 1;
        this.input = input;
        this.context = context;
        this.firstView = firstView;
        this.secondView = secondView;
        this.callback = callback;
        this.dialog = dialog;
    }
}
