/*
 * Observes profile-upgrade data for AccountFormFragment in one of two roles picked by kind. Kind 0
 * turns an InitProfilerUpgradeResponse into a UserInfo2, filling most missing strings with
 * defaults, and posts it to the fragment view model's upgradeStatus. Any other kind writes a
 * UserInfo2 into the form: text fields, gender radio buttons, and country and city spinners chosen
 * by position. The defaults set in kind 0 mean the form step gets strings, not nulls, for gender,
 * address, email, country and city.
 */
package app.account.form;

import android.util.Log;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import androidx.lifecycle.Observer;

import api.modals.response.InitProfilerUpgradeResponse;

import com.lormetia.sms.R;

import app.account2.UserInfo2;

public final class ProfileDataObserver
implements Observer {
    /**
     * 0 selects the response-to-UserInfo2 conversion; any other value fills the form.
     */
    public final int kind;
    public final AccountFormFragment fragment;

    public ProfileDataObserver(AccountFormFragment accountFormFragment, int n) {
        this.kind = n;
        this.fragment = accountFormFragment;
    }

    @Override
    public final void onChanged(Object object) {
        // Fallback country for kind 0; the form step compares against the same fixed text, so a
        // missing country ends at spinner position 0.
        String defaultCountry = "\u0627\u0644\u064a\u0645\u0646";
        AccountFormFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                InitProfilerUpgradeResponse response = (InitProfilerUpgradeResponse) object;
                Log.d("Personal Data", "response");
                // A null response or null actor data posts nothing, so the form keeps its current
                // values.
                if (response != null && response.getActorData() != null) {
                    UserInfo2 userInfo2 = new UserInfo2();
                    String firstName = response.getActorData().getFirstName();
                    String empty = "";
                    userInfo2.setFirstName(firstName == null ? "" : response.getActorData().getFirstName());
                    // Second, middle and last names are copied as they are, null included, while
                    // the other text fields get an empty string or a fixed default.
                    userInfo2.setSecondName(response.getActorData().getSecondName());
                    userInfo2.setMiddleName(response.getActorData().getMiddelName());
                    userInfo2.setLastName(response.getActorData().getLastName());
                    // Title is filled from the address, the same value setAddress receives below.
                    userInfo2.setTitle(response.getActorData().getAddress() == null ? "" : response.getActorData().getAddress());
                    userInfo2.setEmail(response.getActorData().getEmail() == null ? "" : response.getActorData().getEmail());
                    userInfo2.setGender(response.getActorData().getGender() == null ? "" : response.getActorData().getGender());
                    userInfo2.setNationality(response.getActorData().getNationality() == null ? "\u064a\u0645\u0646\u064a"
                            : response.getActorData().getNationality());
                    userInfo2.setMsisdn(response.getActorData().getMsisdn() == null ? "" : response.getActorData().getMsisdn());
                    // Only actorData is null-checked, so getCloudInfo() must return non-null here
                    // or a NullPointerException follows.
                    userInfo2.setUrl(response.getCloudInfo().getStorageUrl());
                    userInfo2.setToken(response.getCloudInfo().getStorageToken());
                    userInfo2.setAddress(response.getActorData().getAddress() == null ? "" : response.getActorData().getAddress());
                    userInfo2.setCountry(response.getActorData().getCountry() != null ? response.getActorData().getCountry() : defaultCountry);
                    userInfo2.setApartment(response.getActorData().getApartment() == null ? ""
                            : response.getActorData().getApartment());
                    userInfo2.setCity(response.getActorData().getCity() != null ? response.getActorData().getCity() : empty);
                    // postValue hands the result to upgradeStatus observers later on the main
                    // thread, not within this call.
                    fragment.viewModel.upgradeStatus.postValue(userInfo2);
                }
                return;
            }
            default: {
                UserInfo2 userInfo2 = (UserInfo2) object;
                Log.d("gender", userInfo2.getGender());
                Log.d("Adress", userInfo2.getAddress());
                Log.d("email", userInfo2.getEmail());
                fragment.edFirstName.setText(userInfo2.getFirstName());
                fragment.edSecondName.setText(userInfo2.getSecondName());
                fragment.edThirdName.setText(userInfo2.getMiddleName());
                fragment.edLastName.setText(userInfo2.getLastName());
                // edTitle shows the address, matching kind 0, where the title also came from the
                // address.
                fragment.edTitle.setText(userInfo2.getAddress());
                fragment.edEmail.setText(userInfo2.getEmail());
                fragment.edNationality.setText(userInfo2.getNationality());
                String gender = userInfo2.getGender();
                int n = 0;
                // A null or empty gender leaves the radio buttons untouched; Female or Male, or a
                // second fixed string for each, checks that button through the group, and any
                // other text unchecks both.
                if (gender != null && !userInfo2.getGender().isEmpty()) {
                    RadioGroup group;
                    int buttonId;
                    if (!userInfo2.getGender().equals("Female") && !userInfo2.getGender().equals("\u0623\u0646\u062b\u0649")) {
                        if (!userInfo2.getGender().equals("Male") && !userInfo2.getGender().equals("\u0630\u0643\u0631")) {
                            fragment.rbFemale.setChecked(false);
                            fragment.rbMale.setChecked(false);
                        } else {
                            group = fragment.rgGender;
                            buttonId = R.id.rbMale;
                            group.check(buttonId);
                        }
                    } else {
                        group = fragment.rgGender;
                        buttonId = R.id.rbFemale;
                        group.check(buttonId);
                    }
                }
                // Position 0 when the country equals the default text, otherwise 1; a response
                // without a country got that default in kind 0 and so lands at 0.
                fragment.spinnerCountry.setSelection(!userInfo2.getCountry().equals("\u0627\u0644\u064a\u0645\u0646") ? 1 : 0);
                AdapterView citySpinner = fragment.spinnerCity;
                String city = userInfo2.getCity();
                // Switching on a null city throws NullPointerException; kind 0 turns a missing
                // city into an empty string.
                switch (city) {
                    case "\u0627\u0644\u0645\u062d\u0648\u064a\u062a":
                        n = 21;
                        break;
                    case "\u0627\u0644\u0636\u0627\u0644\u0639":
                        n = 17;
                        break;
                    case "\u0627\u0644\u0645\u0647\u0631\u0629":
                        n = 14;
                        break;
                    case "\u062d\u0636\u0631\u0645\u0648\u062a":
                        n = 4;
                        break;
                    case "\u0625\u0628":
                        n = 7;
                        break;
                    case "\u062a\u0639\u0632":
                        n = 5;
                        break;
                    case "\u062d\u062c\u0629":
                        n = 16;
                        break;
                    case "\u0639\u062f\u0646":
                        n = 3;
                        break;
                    case "\u0644\u062d\u062c":
                        n = 10;
                        break;
                    case "\u0627\u0628\u064a\u0646":
                        n = 8;
                        break;
                    case "\u0630\u0645\u0627\u0631":
                        n = 19;
                        break;
                    case "\u0631\u064a\u0645\u0629":
                        n = 20;
                        break;
                    case "\u0634\u0628\u0648\u0629":
                        n = 12;
                        break;
                    case "\u0635\u0639\u062f\u0629":
                        n = 15;
                        break;
                    case "\u0645\u0623\u0631\u0628":
                        n = 11;
                        break;
                    case "\u0627\u0645\u0627\u0646\u0629 \u0627\u0644\u0639\u0627\u0635\u0645\u0629":
                        n = 1;
                        break;
                    case "\u0627\u0644\u062c\u0648\u0641":
                        n = 13;
                        break;
                    case "\u0633\u0642\u0637\u0631\u0649":
                        n = 22;
                        break;
                    case "\u0635\u0646\u0639\u0627\u0621":
                        n = 2;
                        break;
                    case "\u0639\u0645\u0631\u0627\u0646":
                        n = 18;
                        break;
                    case "\u0627\u0644\u0628\u064a\u0636\u0627\u0621":
                        n = 9;
                        break;
                    case "\u0627\u0644\u062d\u062f\u064a\u062f\u0629":
                        n = 6;
                        break;
                    // Each known city text maps to one spinner position from 1 to 22, none
                    // repeated; anything else, including the empty string, keeps n at 0.
                    default:
                        break;
                }
                // Only the index is set, so the spinner's entries must be in the order these
                // positions assume.
                citySpinner.setSelection(n);
                return;
            }
        }
    }
}
