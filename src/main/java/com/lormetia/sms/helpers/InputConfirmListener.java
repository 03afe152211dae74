/*
 * Checks one text field on click and, when it has text, sends it to the callback and closes the
 * dialog. The mode decides the call: 0 calls A with the text, 1 calls C with the text and "ok",
 * and any other mode calls C with the text and "search". In every mode an empty field is
 * re-enabled and given the same fixed error text.
 */
package com.lormetia.sms.helpers;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import validation.FieldValidator;

public final class InputConfirmListener implements View.OnClickListener {
    // 0: single-value callback, 1: "ok" action, anything else: "search" action
    public final int mode;

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // A null callback makes the click do nothing, and the dialog stays open.
                if (callback != null) {
                    if (!FieldValidator.isEmpty(input)) {
                        callback.A(input.getText().toString());
                        dialog.dismiss();
                    } else {
                        // Re-enables the field so it can be edited again if it had been disabled.
                        input.setEnabled(true);
                        input.setError("الرجاء ادخال كلمة السر");
                    }
                }
                break;
            }
            case 1: {
                if (callback != null) {
                    if (!FieldValidator.isEmpty(input)) {
                        // The second argument is the only thing that separates this call from the
                        // default mode's call to C.
                        callback.C(input.getText().toString(), "ok");
                        dialog.dismiss();
                    } else {
                        input.setEnabled(true);
                        input.setError("الرجاء ادخال كلمة السر");
                    }
                }
                break;
            }
            // Negative modes and modes above 1 all land here.
            default: {
                if (callback != null) {
                    if (!FieldValidator.isEmpty(input)) {
                        callback.C(input.getText().toString(), "search");
                        dialog.dismiss();
                    } else {
                        input.setEnabled(true);
                        input.setError("الرجاء ادخال كلمة السر");
                    }
                }
                break;
            }
        }


    }

    public final Dialog dialog;
    public final com.bumptech.glide.d callback;
    public final EditText input;

    /**
     * The mode is not checked, so any value other than 0 or 1 behaves as the search mode.
     */
    public InputConfirmListener(com.bumptech.glide.d callback, EditText input, Dialog dialog, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.input = input;
        this.dialog = dialog;
    }

}
