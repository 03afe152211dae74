package app.remittance;

import android.text.Editable;
import android.text.TextWatcher;

import api.modals.response.RemCompInfo;

import com.lormetia.sms.ui.remittance.RemittancesListActivity;

import java.util.ArrayList;

/**
 * Narrows the network list to the companies whose name contains the typed text.
 */
public final class CompanySearchWatcher implements TextWatcher {
    public final RemittancesListActivity activity;

    public CompanySearchWatcher(RemittancesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String query = editable.toString().trim().toLowerCase();
        ArrayList<RemCompInfo> matches = new ArrayList<>();
        for (RemCompInfo company : activity.remCompanies) {
            if (company.getCompName() != null && company.getCompName().toLowerCase().contains(query)) {
                matches.add(company);
            }
        }
        activity.showCompanies(matches);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
