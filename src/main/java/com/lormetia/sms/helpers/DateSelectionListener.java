/*
 * Receives the date chosen in a DatePickerDialog and formats it as day/month/year. The shared flag
 * in selected[0] routes it either to the start date, which also updates the shared Calendar and
 * clears the end date, or to the end-date view.
 */
package com.lormetia.sms.helpers;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

public final class DateSelectionListener implements DatePickerDialog.OnDateSetListener {
    public final int[] selected;
    public final Calendar calendar;
    public final TextView display;
    public final TextView target;

    public DateSelectionListener(int[] selected, Calendar calendar, TextView display, TextView target) {
        this.selected = selected;
        this.calendar = calendar;
        this.display = display;
        this.target = target;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Picker months are 0-based, so 0 for January becomes 1 and the seventh of January reads
        // 7/1/ followed by the year.
        int correctMonth = monthOfYear + 1;
        // Any flag value other than 1, including the 2 that DatePickerClickListener writes, sends
        // this text to target only.
        String date = dayOfMonth + "/" + correctMonth + "/" + year;
        // 1 means the start date is being picked; it resets the end date
        if (selected[0] == 1) {
            // correctMonth - 1 is the picker's own 0-based month, which is what Calendar.set
            // expects.
            calendar.set(year, correctMonth - 1, dayOfMonth);
            display.setText(date);
            // Clearing the end date makes the user pick it again against the new start.
            target.setText("");
        } else
            target.setText(date);
    }
}
