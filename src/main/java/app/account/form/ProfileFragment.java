package app.account.form;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.andreabaccega.widget.FormEditText;
import com.lormetia.sms.R;

import app.account2.ConfirmHost;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Second step of the profile upgrade: the ID card data (national ID, issuance, dates and place of
 * birth). Dates are entered through pickers as d/M/yyyy.
 */
public class ProfileFragment extends Fragment {
    public static final int TAG = 0;

    public ConfirmHost activity;
    public ProfileUpgradeViewModel viewModel;
    public FormEditText nationalIdField, cardIssuanceField, placeOfBirthField;
    public FormEditText dateOfBirthField, dateOfIssuanceField, dateOfExpiryField;
    /**
     * 1 birth, 2 issuance, 3 expiry: the field the shared date listener fills.
     */
    public int pickerMode;
    public String issueDate = "";
    public final DateSetListener dateSetListener = new DateSetListener(0, this);

    public ProfileFragment() {
    }

    public ProfileFragment(ConfirmHost activity) {
        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (activity == null && context instanceof ConfirmHost) {
            activity = (ConfirmHost) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        nationalIdField = view.findViewById(R.id.edNationalId);
        cardIssuanceField = view.findViewById(R.id.edIssuance);
        placeOfBirthField = view.findViewById(R.id.edPlaceBirth);
        dateOfBirthField = view.findViewById(R.id.edDateBirth);
        dateOfIssuanceField = view.findViewById(R.id.edDateIssuance);
        dateOfExpiryField = view.findViewById(R.id.edDateExpire);
        view.findViewById(R.id.btBer).setOnClickListener(new DatePickerClickListener(this, 0));
        view.findViewById(R.id.btNext).setOnClickListener(new DatePickerClickListener(this, 1));
        dateOfBirthField.setOnClickListener(new DatePickerClickListener(this, 2));
        dateOfIssuanceField.setOnClickListener(new DatePickerClickListener(this, 3));
        dateOfExpiryField.setOnClickListener(new DatePickerClickListener(this, 4));
        viewModel = new ViewModelProvider(requireActivity()).get(ProfileUpgradeViewModel.class);
        viewModel.upgradeResponse.observe(getViewLifecycleOwner(), new ProfileObserver2(this, 0));
        viewModel.cardInfo.observe(getViewLifecycleOwner(), new ProfileObserver2(this, 1));
        return view;
    }

    /**
     * Every field is tested so each shows its own error.
     */
    public final boolean validateForm() {
        boolean valid = true;
        for (FormEditText field : new FormEditText[]{nationalIdField, cardIssuanceField, placeOfBirthField,
                dateOfBirthField, dateOfIssuanceField, dateOfExpiryField}) {
            valid = field.testValidity() && valid;
        }
        return valid;
    }

    /**
     * The expiry picker starts at the issuance date; 0 when none was picked.
     */
    public final long getMinDateMillis() {
        try {
            return issueDate.isEmpty() ? 0L : parseDate(issueDate);
        } catch (ParseException e) {
            return 0L;
        }
    }

    public final String formatDate(long milliseconds) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(milliseconds);
    }

    public static long parseDate(String date) throws ParseException {
        return new SimpleDateFormat("d/M/yyyy", Locale.US).parse(date).getTime();
    }

    /**
     * Whole years from the given birth date (month 1 to 12) to today.
     */
    public static int calculateAge(int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - year;
        int monthNow = today.get(Calendar.MONTH) + 1;
        if (monthNow < month || (monthNow == month && today.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return age;
    }
}
