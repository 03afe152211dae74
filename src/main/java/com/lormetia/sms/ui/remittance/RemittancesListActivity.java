/*
 * Lets the user pick a remittance company. RType from the caller (default 1) selects
 * collect-capable companies for type 1 and send-capable ones otherwise. The cached list in Hawk
 * under "rem" is used only when it is non-empty and its stored version "vREM" equals the rem
 * version inside the stored "vCONFIG". Otherwise a loading dialog is shown and remConfig is called
 * with a fresh request id, with the response handed to ResponseCallback(4, this, d). Picking a
 * company returns it to the caller as RESULT_OK with the "RemSelect" extra, and search text
 * changes go to z2_2(14, this).
 */
package com.lormetia.sms.ui.remittance;

import androidx.appcompat.widget.z2_2;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.interfaces.APIInterface;
import api.modals.Version;
import api.modals.request.RemConfigRequest;
import api.modals.response.RemCompInfo;

import app.adapter.MultiTypeAdapter2;
import app.billing.ResponseCallback;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;

import network.ApiClientProvider;

import favorites.BaseSmsActivity;

import app.remittance.CompanySelectListener;
import app.remittance.RemCompInfoOrderExtractor;

import app.util.DialogUtils;

import java.util.ArrayList;
import java.util.Comparator;

public class RemittancesListActivity extends BaseSmsActivity implements CompanySelectListener {
    public RecyclerView remList;
    public EditText searchField;
    /**
     * Set from the launching intent in onCreate; 1 means collect-capable companies.
     */
    public int remType = 0;
    /**
     * Holds the full cached list when the cache is used; otherwise onCreate leaves it empty.
     */
    public ArrayList<RemCompInfo> remCompanies = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remittances_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.select_rem_network);

        } catch (Exception e) {

        }
        remList = findViewById(R.id.rvRem);
        searchField = findViewById(R.id.edSearch);


        Intent intent = getIntent();
        int bundle = 1;

        // A missing extra falls back to 1, the collect list.
        remType = intent.getIntExtra("RType", bundle);

        /** Load Remittance Network **/
        boolean updateRem = false;
        // updateRem ends up true only when the cached list can be shown as is; false triggers a
        // network fetch.
        ArrayList<RemCompInfo> REM_COMPANIES = Hawk.get("rem", null);

        if (REM_COMPANIES != null) {
            if (REM_COMPANIES.size() > 0) {
                long remVersion = Hawk.get("vREM", Long.valueOf(0));
                Version config = Hawk.get("vCONFIG", null);
                // A missing config yields -1, which never equals the stored default of 0, so a
                // fetch is forced. For example, vREM 5 with config rem 5 uses the cache, while
                // config rem 6 refetches.
                long checkVersion = (config == null ? -1 : config.getRem());

                if (remVersion == checkVersion) {
                    updateRem = true;
                }
            }
        }

        if (!updateRem) {
            String dialogMsg = getString(R.string.dialog_message);
            Dialog d = DialogUtils.showLoadingDialogForContext(this);
            RemConfigRequest request = new RemConfigRequest();
            request.setRequestId(RequestIdHelper.generateRequestId());
            APIInterface api2 = (APIInterface) ApiClientProvider.getInstance(getApplicationContext()).getApi();
            // The call is asynchronous, so the grid stays empty until the callback acts on the
            // response.
            api2.remConfig(request).enqueue(new ResponseCallback(4, this, d));

        } else {
            remCompanies = REM_COMPANIES;
            showCompanies(REM_COMPANIES);
        }


        // The search listener is attached in both branches, whether the data came from the cache
        // or will come from the network.
        searchField.addTextChangedListener(new z2_2(14, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {

            case android.R.id.home:
                finish();

                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }


    @Override
    public final void onCompanySelected(RemCompInfo selectedCompany) {

        // The company is put as a Serializable, matching getSerializableExtra("RemSelect") on the
        // receiving side.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("RemSelect", selectedCompany);
        setResult(RESULT_OK, resultIntent);
        finish();

    }


    /**
     * Filters the list passed in as the argument, not the field of the same name.
     */
    public final void showCompanies(ArrayList<RemCompInfo> remCompanies) {

        // A grid of 3 spans.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, 0, false);
        // The manager built above uses orientation 0, which is horizontal, so the three spans are
        // rows and the grid scrolls sideways.
        remList.setLayoutManager(layoutManager);
        ArrayList<RemCompInfo> filteredCompanies = new ArrayList<>();
        int collection = 1;
        // Type 1 keeps companies with isCollect(); type 2 or any other value keeps those with
        // isSend().
        if (remType == collection) {
            for (RemCompInfo r : remCompanies) {
                if (r.isCollect())
                    filteredCompanies.add(r);
            }
        } else {
            for (RemCompInfo r : remCompanies) {
                if (r.isSend())
                    filteredCompanies.add(r);
            }
        }
        int minSdk = 24;
        // List.sort and Comparator.comparingInt need API 24. Below that, a type-2 list keeps its
        // stored order.
        if (Build.VERSION.SDK_INT >= minSdk) {
            if (remType == 2)
                filteredCompanies.sort(Comparator.comparingInt(new RemCompInfoOrderExtractor()));
        }
        MultiTypeAdapter2 searchAdapter = new MultiTypeAdapter2(filteredCompanies, this, 3);
        remList.setAdapter(searchAdapter);
    }


}
