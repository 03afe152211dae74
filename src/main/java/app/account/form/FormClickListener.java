/*
 * Handles Back and Next on the personal-details step of AccountFormFragment. Next runs every check
 * before deciding, so each invalid field gets its error mark in the same pass instead of stopping
 * at the first one. Only when all checks pass does it build a UserInfo2 from the fragment's
 * fields, post it to the shared view model's upgradeStatus and tell the host activity to move on.
 * Which location fields are read depends on countryIndex, which SpinnerSelectionListener sets.
 */
package app.account.form;

import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.andreabaccega.widget.FormEditText;
import com.lormetia.sms.R;
import com.lormetia.sms.ui.account.FristActivity;

import app.account2.UserInfo2;
import validation.FieldValidator;

public final class FormClickListener implements android.view.View.OnClickListener {

    public FormClickListener(AccountFormFragment fragment, int i) {
        kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = kind;
        AccountFormFragment accountformfragment = fragment;
        switch (i) {
        // Kind 0 is Back; any other kind is handled as Next.
        case 0:
            ((FristActivity)((AccountFormFragment) (accountformfragment)).activity).returnToStep(3);
            break;

        default:
            int k = AccountFormFragment.DEFAULT_TAG;
            UserInfo2 userinfo = new UserInfo2();
            boolean flag = true;
            // These six fields run their own FormEditText validators; email gets a separate check
            // below.
            FormEditText aformedittext[] = new FormEditText[6];
            aformedittext[0] = accountformfragment.edFirstName;
            aformedittext[1] = accountformfragment.edSecondName;
            aformedittext[2] = accountformfragment.edThirdName;
            aformedittext[3] = accountformfragment.edLastName;
            aformedittext[4] = accountformfragment.edNationality;
            aformedittext[5] = accountformfragment.edTitle;
            FormEditText aformedittext1[] = aformedittext;
            int l = aformedittext1.length;
            for (int j1 = 0; j1 < l; j1++) {
                boolean flag2 = aformedittext1[j1].testValidity();
                // testValidity is called before the && so every field still shows its error after
                // an earlier field has failed.
                flag = flag && flag2;
            }

            // Each of the four name parts needs at least two characters; a one-letter name fails
            // here even if its own validator accepted it.
            if (accountformfragment.edFirstName.getText().length() < 2) {
                accountformfragment.edFirstName.setError(accountformfragment.getString(R.string.minmum_input_tow_char));
                flag = false;
            }
            if (accountformfragment.edSecondName.getText().length() < 2) {
                accountformfragment.edSecondName.setError(accountformfragment.getString(R.string.minmum_input_tow_char));
                flag = false;
            }
            if (accountformfragment.edThirdName.getText().length() < 2) {
                accountformfragment.edThirdName.setError(accountformfragment.getString(R.string.minmum_input_tow_char));
                flag = false;
            }
            if (accountformfragment.edLastName.getText().length() < 2) {
                accountformfragment.edLastName.setError(accountformfragment.getString(R.string.minmum_input_tow_char));
                flag = false;
            }
            // Email is optional: an empty field passes, and a non-empty one must match the
            // platform EMAIL_ADDRESS pattern.
            if (!FieldValidator.isEmpty(accountformfragment.edEmail) && !Patterns.EMAIL_ADDRESS.matcher(accountformfragment.edEmail.getText().toString()).matches()) {
                accountformfragment.edEmail.setError(accountformfragment.getContext().getString(R.string.enter_valid_email));
                flag = false;
            }
            if (accountformfragment.genderSelection == 0) {
                Toast.makeText(accountformfragment.getContext(), accountformfragment.getString(R.string.please_select_gender_type), Toast.LENGTH_SHORT).show();
                flag = false;
            }
            // With countryIndex 0, both the city and apartment spinners must be past their first
            // entry. For other countries, the free-text country and city must be filled and no
            // apartment is required.
            if (accountformfragment.countryIndex == 0) {
                if (accountformfragment.cityIndex == 0) {
                    Toast.makeText(accountformfragment.getContext(), accountformfragment.getString(R.string.please_select_city), Toast.LENGTH_SHORT).show();
                    flag = false;
                }
                if (accountformfragment.apartmentIndex == 0) {
                    Toast.makeText(accountformfragment.getContext(), accountformfragment.getString(R.string.please_select_apartment), Toast.LENGTH_SHORT).show();
                    flag = false;
                }
            } else {
                if (FieldValidator.isEmpty(accountformfragment.edCountry)) {
                    accountformfragment.edCountry.setError(accountformfragment.getString(R.string.empty_input_valedition));
                    flag = false;
                }
                if (FieldValidator.isEmpty(accountformfragment.edCity)) {
                    accountformfragment.edCity.setError(accountformfragment.getString(R.string.empty_input_valedition));
                    flag = false;
                }
            }
            if (flag) {
                userinfo.setFirstName(accountformfragment.edFirstName.getText().toString());
                userinfo.setSecondName(accountformfragment.edSecondName.getText().toString());
                userinfo.setMiddleName(accountformfragment.edThirdName.getText().toString());
                userinfo.setLastName(accountformfragment.edLastName.getText().toString());
                userinfo.setEmail(accountformfragment.edEmail.getText().toString());
                userinfo.setNationality(accountformfragment.edNationality.getText().toString());
                String s;
                // Only 1 or 2 can reach this point because 0 was rejected above; 2 maps to
                // "Female".
                if (accountformfragment.genderSelection == 1) {
                    s = "Male";
                } else {
                    s = "Female";
                }
                userinfo.setGender(s);
                userinfo.setAddress(accountformfragment.edTitle.getText().toString());
                if (accountformfragment.countryIndex == 0) {
                    // At index 0 a fixed country string is stored instead of reading the hidden
                    // free-text field.
                    s = "\u0627\u0644\u064A\u0645\u0646";
                } else {
                    s = accountformfragment.edCountry.getText().toString();
                }
                userinfo.setCountry(s);
                if (accountformfragment.countryIndex == 0) {
                    // The selected spinner items are cast to String, so their adapters must hold
                    // strings; SpinnerSelectionListener fills the apartment spinner from a string
                    // array.
                    s = (String)accountformfragment.spinnerCity.getSelectedItem();
                } else {
                    s = accountformfragment.edCity.getText().toString();
                }
                userinfo.setCity(s);
                Object obj;
                if (accountformfragment.countryIndex == 0) {
                    obj = (String)accountformfragment.spApartment.getSelectedItem();
                } else {
                    // Other countries have no apartment choice, so an empty string is stored.
                    obj = "";
                }
                userinfo.setApartment(((String) (obj)));
                // The user info is posted before the step change so the next step can read it from
                // the activity-scoped view model.
                accountformfragment.viewModel.upgradeStatus.postValue(userinfo);
                ((FristActivity)((AccountFormFragment) (accountformfragment)).activity).advanceToStep(3);
                // Email and address text are written to the debug log on each successful submit.
                Log.d("ema", accountformfragment.edEmail.getText().toString());
                Log.d("adrr", accountformfragment.edTitle.getText().toString());
            }
            break;
        }
        return;
    }

    public final int kind;
    public final AccountFormFragment fragment;
}
