/*
 * Handles clicks on the identity-card step of the profile flow, using kind to choose between Back,
 * Next, and opening a picker for the birth, issue or expiry date. All pickers share the fragment's
 * dateSetListener, so each writes pickerMode on the fragment before showing its dialog, and
 * DateSetListener reads that mode to decide which field the chosen date fills. Next copies the
 * validated card fields into a CardInfo, posts it to the shared view model and asks the host
 * activity to advance.
 */
package app.account.form;

import android.app.DatePickerDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Toast;

import com.lormetia.sms.R;
import com.lormetia.sms.ui.account.FristActivity;

import app.account2.CardInfo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DatePickerClickListener implements android.view.View.OnClickListener {

    public DatePickerClickListener(ProfileFragment profilefragment, int i) {
        kind = i;
        fragment = profilefragment;
    }

    @Override
    public final void onClick(View view) {
        int i = kind;
        Calendar calendar;
        int j;
        int k;
        int l;
        DatePickerDialog datepickerdialog;
        ProfileFragment profilefragment = fragment;
        // Kinds: 0 Back, 1 Next, 2 birth-date picker, 3 issue-date picker, and any other value the
        // expiry-date picker.
        switch (i) {
        case 0:
            ((FristActivity)((ProfileFragment) (profilefragment)).activity).returnToStep(2);
            break;

        case 1:
            CardInfo cardinfo = new CardInfo();
            try {
                // Only a form that passes validateForm is converted; the three date fields go
                // through parseDate before they are stored.
                if (profilefragment.validateForm()) {
                    cardinfo.setPlaceBirth(profilefragment.placeOfBirthField.getText().toString());
                    cardinfo.setNationalId(profilefragment.nationalIdField.getText().toString());
                    cardinfo.setDateBirth(ProfileFragment.parseDate(profilefragment.dateOfBirthField.getText().toString()));
                    cardinfo.setCardIssuance(profilefragment.cardIssuanceField.getText().toString());
                    cardinfo.setCardDateExpire(ProfileFragment.parseDate(profilefragment.dateOfExpiryField.getText().toString()));
                    cardinfo.setCardDateIssuance(ProfileFragment.parseDate(profilefragment.dateOfIssuanceField.getText().toString()));
                    // postValue may be called from any thread and delivers the value to observers
                    // later on the main thread, not during this call.
                    profilefragment.viewModel.cardInfo.postValue(cardinfo);
                    ((FristActivity)((ProfileFragment) (profilefragment)).activity).advanceToStep(2);
                }
            }
            catch(Exception exception) {
            }
            break;

        case 2:
            profilefragment.pickerMode = 1;
            calendar = Calendar.getInstance();
            // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH, so the
            // dialog opens on today.
            j = calendar.get(1);
            k = calendar.get(2);
            l = calendar.get(5);
            datepickerdialog = new DatePickerDialog(profilefragment.getContext(), android.R.style.Theme_Holo_Light_Dialog_MinWidth, profilefragment.dateSetListener, j, k, l);
            // The current time is the upper limit, so a future birth date cannot be picked; the
            // minimum-age check happens later in DateSetListener.
            datepickerdialog.getDatePicker().setMaxDate((new Date()).getTime());
            // ColorDrawable(0) is fully transparent, so only the themed dialog content is drawn.
            datepickerdialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            datepickerdialog.setCancelable(false);
            datepickerdialog.show();
            break;

        case 3:
            // Mode 2 makes DateSetListener fill the issue date and derive a default expiry from
            // it; the issue date also cannot be in the future.
            profilefragment.pickerMode = 2;
            calendar = Calendar.getInstance();
            j = calendar.get(1);
            k = calendar.get(2);
            l = calendar.get(5);
            datepickerdialog = new DatePickerDialog(profilefragment.getContext(), android.R.style.Theme_Holo_Light_Dialog_MinWidth, profilefragment.dateSetListener, j, k, l);
            datepickerdialog.getDatePicker().setMaxDate((new Date()).getTime());
            datepickerdialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            datepickerdialog.setCancelable(false);
            datepickerdialog.show();
            break;

        default:
            // The expiry picker's range depends on a known issue date, so while issueDate is empty
            // only a toast is shown.
            if (!profilefragment.issueDate.isEmpty()) {
                profilefragment.pickerMode = 3;
                Calendar calendar1 = Calendar.getInstance();
                j = calendar1.get(1);
                k = calendar1.get(2);
                l = calendar1.get(5);
                DatePickerDialog datepickerdialog1 = new DatePickerDialog(profilefragment.getContext(), android.R.style.Theme_Holo_Light_Dialog_MinWidth, profilefragment.dateSetListener, j, k, l);
                Calendar calendar2 = Calendar.getInstance();
                // issueDate is parsed as dd/MM/yyyy. If parsing fails, date stays at now, so the
                // upper limit becomes ten years from today.
                DateFormat dateformat = new SimpleDateFormat("dd/MM/yyyy");
                Date date = new Date();
                if (profilefragment.issueDate != null && !profilefragment.issueDate.isEmpty()) {
                    try {
                        date = dateformat.parse(profilefragment.issueDate);
                    }
                    catch(ParseException parseexception) {
                        parseexception.printStackTrace();
                    }
                }
                calendar2.setTime(date);
                // Field 1 is YEAR, so this adds ten years: an issue date of 20/6/Y limits expiry
                // choices to 20/6/(Y+10) at most.
                calendar2.add(1, 10);
                datepickerdialog1.getDatePicker().setMaxDate(calendar2.getTimeInMillis());
                // A lower limit is applied only when getMinDateMillis is positive; zero or a
                // negative value leaves the picker unbounded below.
                if (profilefragment.getMinDateMillis() > 0L) {
                    datepickerdialog1.getDatePicker().setMinDate(profilefragment.getMinDateMillis());
                }
                datepickerdialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                datepickerdialog1.setCancelable(false);
                datepickerdialog1.show();
            } else {
                Toast.makeText(profilefragment.getContext(), profilefragment.getString(R.string.please_select_date_issu), Toast.LENGTH_SHORT).show();
            }
            break;
        }
    }

    public final int kind;
    public final ProfileFragment fragment;
}
