/*
 * Receives the date chosen in a picker dialog and writes it as day/month/year text into the
 * matching field. Kind 0 serves the profile card step, where the fragment's pickerMode, set by
 * DatePickerClickListener before the dialog opens, selects birth, issue or expiry. Any other kind
 * writes into a bill form's date input.
 */
package app.account.form;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.lormetia.sms.R;

import app.bill.BillCreateClickListener;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        switch (kind) {
            case 0:
                // DatePicker months are zero-based, so one is added before formatting: day 5 with
                // month index 2 becomes "5/3/" followed by the year.
                month = month + 1;
                String date = dayOfMonth + "/" + month + "/" + year;

                ProfileFragment fragment = (ProfileFragment) target;

                if (fragment.pickerMode == 1) {
                    // DOB
                    int age = ProfileFragment.calculateAge(year, month, dayOfMonth);

                    // A birth date giving an age below 16 clears the field and shows a toast
                    // instead of storing the date.
                    if (age < 16) {
                        Toast.makeText(fragment.getContext(), R.string.age_minimam_16, Toast.LENGTH_SHORT).show();
                        fragment.dateOfBirthField.setText("");
                        return;
                    }

                    ((ProfileFragment) target).dateOfBirthField.setText(date);

                } else if (fragment.pickerMode == 2) {

                    ((ProfileFragment) target).dateOfIssuanceField.setText(date);
                    // DOE
                    fragment.issueDate = dayOfMonth + "/" + month + "/" + year;
                    // The default expiry is ten years after issue minus one day, so issue 20/6/Y
                    // gives expiry 19/6/(Y+10). On day 1 the method returns early and the expiry
                    // field is left as it was, because subtracting one would give day 0.
                    int exYear = year + 10;
                    if (dayOfMonth == 1) {
                        return;
                    }
                    ((ProfileFragment) target).dateOfExpiryField.setText((dayOfMonth - 1) + "/" + month + "/" + exYear);

                } else if (fragment.pickerMode == 3) {
                    ((ProfileFragment) target).dateOfExpiryField.setText(date);
                }
                break;
            // Any non-zero kind expects target to be a BillCreateClickListener; here the month is
            // incremented inline instead.
            default:
                ((BillCreateClickListener) target).fragment.dateInput
                        .setText(dayOfMonth + "/" + (month + 1) + "/" + year);
                break;
        }

    }

    public final int kind;
    public final Object target;

    public DateSetListener(int i, Object obj) {
        kind = i;
        target = obj;
    }
}
