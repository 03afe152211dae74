/*
 * Runs the remittance hub: four tiles are wired to RemittanceMenuClickListener2 with indices 0–3,
 * and the type chips report through MultiCallback(7, this). loadHistory reads records stored in
 * Hawk under "RemHistory" and keeps those of one type with company 1. It sorts them with
 * RemittanceComparator(14) and binds them to a MultiTypeAdapter that reports taps back to
 * onRemittanceSelected. That method opens an info dialog with a CallbackDispatcher bound to this
 * activity. onSofItemAction reloads the type-1 history and sends a balance-update broadcast.
 */
package com.lormetia.sms.ui.remittance;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.modals.HistoryRemittance;
import api.modals.ListOfAllSof;

import app.account.form.MultiCallback;
import app.adapter.MultiTypeAdapter;
import app.adapter.RemittanceListener;
import app.pass.CallbackDispatcher;

import com.google.android.material.chip.ChipGroup;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.Broadcast.UpdateBalanceReceiver;
import com.lormetia.sms.R;

import favorites.BaseSmsActivity;

import app.remittance.RemittanceMenuClickListener2;
import app.sorting.RemittanceComparator;

import java.util.ArrayList;
import java.util.Collections;

import settings.AppSettings;

import app.util.DialogUtils;

public class RemittanceMainActivity extends BaseSmsActivity implements AppSettings, RemittanceListener {
    public LinearLayout sendLayout, cancelLayout, collectionLayout, noDataLayout;
    public RecyclerView historyList;
    public static final int DEFAULT_VALUE = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remittance_main);

        Toolbar toolbar = findViewById(R.id.toolbarl);

        // Action-bar failures are swallowed, so the tiles and the history still get set up.
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.remittance_title));

        } catch (Exception e) {

        }

        sendLayout = findViewById(R.id.lySend);
        cancelLayout = findViewById(R.id.lyCancel);
        collectionLayout = findViewById(R.id.lyCollection);
        historyList = findViewById(R.id.rvHistory);
        noDataLayout = findViewById(R.id.nodata);
        LinearLayout payLayout = findViewById(R.id.lyWasel);

        payLayout.setOnClickListener(new RemittanceMenuClickListener2(this, 0));
        sendLayout.setOnClickListener(new RemittanceMenuClickListener2(this, 1));
        collectionLayout.setOnClickListener(new RemittanceMenuClickListener2(this, 2));
        cancelLayout.setOnClickListener(new RemittanceMenuClickListener2(this, 3));

        ChipGroup chipGroup = findViewById(R.id.chgType);
        // Chip changes are routed through MultiCallback with id 7 and this activity, rather than
        // handled in this class.
        chipGroup.setOnCheckedChangeListener( new MultiCallback(7, this));

        // The screen opens on type-1 history.
        int sendType = 1;
        loadHistory(sendType);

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
    public final void onSofItemAction(int main, ListOfAllSof response, int dialogId) {
        // Reloads the type-1 history, the same view shown on creation, so the list reflects the
        // stored records after the action.
        loadHistory(1);
        Log.d("onResultCash", "ok");

        // The intent names the receiver class, so the broadcast targets that one component, with
        // "type" set to 1.
        Intent intent = new Intent(this, UpdateBalanceReceiver.class);
        intent.putExtra("type", 1);
        sendBroadcast(intent);
    }

    @Override
    public final void onRemittanceSelected(HistoryRemittance remRequest) {
        DialogUtils.showRemittanceInfoDialog(this, remRequest, new CallbackDispatcher(5, this));

    }


    public final void loadHistory(int type) {
        try {
            // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal
            // top-to-bottom order.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
            historyList.setLayoutManager(layoutManager);
            // Hawk returns the null default when nothing has been stored yet, and that case shows
            // the no-data view.
            ArrayList<HistoryRemittance> history = Hawk.get("RemHistory", null);
            ArrayList<HistoryRemittance> currentHistory = new ArrayList<>();

            // The no-data view depends on the stored list as a whole, not on the filtered one. If
            // records exist but none match the type, the view stays hidden and the adapter gets an
            // empty list.
            if (history != null) {
                if (history.size() > 0) {
                    noDataLayout.setVisibility(View.GONE);
                    for (HistoryRemittance h : history) {
                        // A record is kept only if both match. For example, with type 1, a record
                        // of type 1 and company 1 is kept, while type 2 or company 0 is dropped.
                        if (h.getType() == type && h.getCompany() == 1) {
                            currentHistory.add(h);

                        }
                    }
                    // Sorting is skipped when nothing matched.
                    if (!currentHistory.isEmpty()) {
                        Collections.sort(currentHistory, new RemittanceComparator(14));
                    }

                    MultiTypeAdapter peersAdapter = new MultiTypeAdapter(this, currentHistory, this);
                    historyList.setAdapter(peersAdapter);

                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {

        }

    }
}
