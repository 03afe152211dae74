/*
 * Handles clicks for two dialogs, and the constructor used fixes the mode. Mode 0 checks two text
 * fields and, when both hold text, passes them to the callback and closes the dialog. Mode 1 opens
 * a spinner-style date picker whose range runs from a start date in a shared Calendar up to three
 * months later, capped at today. It also sets the shared selection flag, so the date picked
 * reaches the DateSelectionListener as an end date. The five Object fields hold different objects
 * per mode and are cast back in onClick.
 */
package com.lormetia.sms.helpers;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lormetia.sms.R;

import java.util.Calendar;
import java.util.Date;

import validation.FieldValidator;

public final class DatePickerClickListener implements View.OnClickListener {
    // 0: confirm two inputs, 1: open the date picker
    public final int mode;

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // A null callback makes the click do nothing, and the dialog stays open.
                com.bumptech.glide.d callback = (com.bumptech.glide.d) target;
                if (callback != null) {
                    EditText firstInput = (EditText) input;
                    EditText secondInput = (EditText) companion;
                    if (!FieldValidator.isEmpty(firstInput) && !FieldValidator.isEmpty(secondInput)) {
                        // The second input's text is passed first and the first input's text
                        // second.
                        callback.C(secondInput.getText().toString(), firstInput.getText().toString());
                        ((Dialog) anchor).dismiss();
                    } else {
                        // The error always goes on the first input, even when only the second one
                        // is empty.
                        firstInput.setEnabled(true);
                        firstInput.setError(context.getString(R.string.enter_otp));
                    }
                }
                break;
            }
            case 1: {
                ((TextView) target).setError(null);
                ((int[]) input)[0] = 2;
                // The picker opens on today's date, and c is also the "now" that the upper bound
                // is compared against.
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog_MinWidth, (DatePickerDialog.OnDateSetListener) companion, year, month, day);
                // The DateSelectionListener updates this Calendar when a start date is picked, so
                // it holds the latest start.
                Calendar mySpinnerCalendar = (Calendar) anchor;
                // latest selectable date: three months after the start date, but not after today
                Calendar expiryDate = Calendar.getInstance();
                // Only year, month and day are copied, and the time of day stays as getInstance
                // set it.
                expiryDate.set(mySpinnerCalendar.get(Calendar.YEAR), mySpinnerCalendar.get(Calendar.MONTH), mySpinnerCalendar.get(Calendar.DAY_OF_MONTH));
                expiryDate.add(Calendar.MONTH, 3);
                // If setting a limit throws, the remaining limit calls are skipped and the dialog
                // is still shown.
                try {
                    // Example: a start on 10 January gives 10 April. If today is 20 June the cap
                    // is 10 April, and if today is 1 March the cap is today.
                    if (expiryDate.before(c))
                        dialog.getDatePicker().setMaxDate(expiryDate.getTimeInMillis());
                    else
                        dialog.getDatePicker().setMaxDate(new Date().getTime());
                    // The start date is the minimum, so no end date before it can be chosen.
                    dialog.getDatePicker().setMinDate(mySpinnerCalendar.getTimeInMillis());
                } catch (Exception ignore) {
                }
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                break;
            }
        }

    }

    /**
     * Mode 0: the callback. Mode 1: the TextView whose error is cleared.
     */
    public final Object target;
    /**
     * Mode 0: the first EditText. Mode 1: the int[] selection flag, of which only index 0 is used.
     */
    public final Object input;
    public final Context context;
    /**
     * Mode 0: the second EditText. Mode 1: the DateSelectionListener that receives the picked
     * date.
     */
    public final Object companion;
    /**
     * Mode 0: the dialog closed on success. Mode 1: the start-date Calendar.
     */
    public final Object anchor;

    public DatePickerClickListener(com.bumptech.glide.d callback, EditText firstInput, EditText secondInput, Dialog dialog, Context context) {
        this.mode = 0;
        this.target = callback;
        this.input = firstInput;
        this.companion = secondInput;
        this.anchor = dialog;
        this.context = context;
    }

    /**
     * The flag written in onClick reaches the listener only when achievedDate is the same array
     * that the listener reads.
     */
    public DatePickerClickListener(TextView view, int[] achievedDate, Context context, DateSelectionListener listener, Calendar mySpinnerCalendar) {
        this.mode = 1;
        this.target = view;
        this.input = achievedDate;
        this.context = context;
        this.companion = listener;
        this.anchor = mySpinnerCalendar;
    }

}
