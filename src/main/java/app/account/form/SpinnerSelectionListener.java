/*
 * Reacts to the country, city and apartment spinners of AccountFormFragment, selected by kinds 0,
 * 1 and any other value. Each branch stores the chosen position on the fragment for
 * FormClickListener's checks. The country choice also switches between spinner-based and free-text
 * location inputs, and the city choice refills the apartment spinner with the string array for
 * that city's position.
 */
package app.account.form;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.lormetia.sms.R;

public final class SpinnerSelectionListener implements android.widget.AdapterView.OnItemSelectedListener {

    public SpinnerSelectionListener(AccountFormFragment accountformfragment, int i) {
        kind = i;
        fragment = accountformfragment;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int i, long l) {
        int j = kind;
        AccountFormFragment accountformfragment = fragment;
        switch (j) {
        case 0:
            fragment.countryIndex = i;
            View hiddenView;
            // Position 0 shows the city spinner and hides only edCountry. Any other position shows
            // the free-text country and city and hides both the city and apartment spinners.
            if (i == 0) {
                accountformfragment.spinnerCity.setVisibility(0);
                hiddenView = fragment.edCountry;
            } else {
                fragment.edCountry.setVisibility(0);
                fragment.edCity.setVisibility(0);
                fragment.spinnerCity.setVisibility(8);
                hiddenView = fragment.spApartment;
            }
            hiddenView.setVisibility(8);
            return;

        case 1:
            fragment.cityIndex = i;
            // Position 0 leaves the apartment spinner as it is; any later position shows it and
            // gives it a new adapter.
            if (i > 0) {
                accountformfragment.spApartment.setVisibility(0);
                String[] stringArray;
                switch (i) {
                // The default case covers position 1 and any position above 22, which all load the
                // same first array.
                default:
                    stringArray = fragment.getResources().getStringArray(R.array.Sanaa_Capital);
                    break;

                case 2:
                    stringArray = fragment.getResources().getStringArray(R.array.Sanaa);
                    break;

                case 3:
                    stringArray = fragment.getResources().getStringArray(R.array.Aden);
                    break;

                case 4:
                    stringArray = fragment.getResources().getStringArray(R.array.Hadhramout);
                    break;

                case 5:
                    stringArray = fragment.getResources().getStringArray(R.array.Taiz);
                    break;

                case 6:
                    stringArray = fragment.getResources().getStringArray(R.array.Hodiedah);
                    break;

                case 7:
                    stringArray = fragment.getResources().getStringArray(R.array.Ibb);
                    break;

                case 8:
                    stringArray = fragment.getResources().getStringArray(R.array.Abian);
                    break;

                case 9:
                    stringArray = fragment.getResources().getStringArray(R.array.Baidhaa);
                    break;

                case 10:
                    stringArray = fragment.getResources().getStringArray(R.array.Lahj);
                    break;

                case 11:
                    stringArray = fragment.getResources().getStringArray(R.array.Maareb);
                    break;

                case 12:
                    stringArray = fragment.getResources().getStringArray(R.array.Shabwah);
                    break;

                case 13:
                    stringArray = fragment.getResources().getStringArray(R.array.AlJawf);
                    break;

                case 14:
                    stringArray = fragment.getResources().getStringArray(R.array.Maharah);
                    break;

                case 15:
                    stringArray = fragment.getResources().getStringArray(R.array.Saadah);
                    break;

                case 16:
                    stringArray = fragment.getResources().getStringArray(R.array.Hajjah);
                    break;

                case 17:
                    stringArray = fragment.getResources().getStringArray(R.array.dhalea);
                    break;

                case 18:
                    stringArray = fragment.getResources().getStringArray(R.array.Amran);
                    break;

                case 19:
                    stringArray = fragment.getResources().getStringArray(R.array.Dhamar);
                    break;

                case 20:
                    stringArray = fragment.getResources().getStringArray(R.array.Raimah);
                    break;

                case 21:
                    stringArray = fragment.getResources().getStringArray(R.array.Mahweet);
                    break;

                case 22:
                    stringArray = fragment.getResources().getStringArray(R.array.Socotra);
                    break;
                }
                // A new adapter is built on each city change, so the apartment list always matches
                // the current city position.
                ArrayAdapter adapter = new ArrayAdapter(fragment.getContext(), android.R.layout.simple_list_item_1, stringArray);
                accountformfragment.spApartment.setAdapter(adapter);
            }
            break;

        default:
            // With countryIndex 0, Next rejects apartmentIndex 0, so the first apartment entry
            // counts as no choice.
            accountformfragment.apartmentIndex = i;
            break;
        }
    }

    /**
     * When nothing is selected, the stored indexes are left unchanged.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterview) {
    }

    public final int kind;
    public final AccountFormFragment fragment;
}
