/*
 * Main screen for remittances: send and collection entries, a chip group that picks a history
 * type, and a list of locally stored history. On creation it scans the stored sources of funds to
 * set hasCredit. It then wires the two entries to RemittanceMenuClickListener and the chip group
 * to MultiCallback with code 6, and lists type 1 history. Tapping a history item opens an info
 * dialog backed by ActivationCallback. A source-of-funds result broadcasts a balance update to
 * UpdateBalanceReceiver.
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

import app.adapter.MultiTypeAdapter;
import app.adapter.RemittanceListener;
import app.db.SofRepository;

import com.google.android.material.chip.ChipGroup;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.Broadcast.UpdateBalanceReceiver;
import com.lormetia.sms.R;

import favorites.BaseSmsActivity;

import app.remittance.ActivationCallback;
import app.remittance.RemittanceMenuClickListener;
import app.sorting.RemittanceComparator;

import java.util.ArrayList;
import java.util.Collections;

import app.util.DialogUtils;

import settings.AppSettings;

import app.account.form.MultiCallback;

public class OtherRemittanceMainActivity extends BaseSmsActivity implements RemittanceListener, AppSettings {

    public LinearLayout sendLayout, collectionLayout, noDataLayout;
    public RecyclerView historyList;
    /**
     * False until onCreate finds a stored source of funds with a credit above zero.
     */
    public boolean hasCredit;

    public static final int NONE = 0;

    public OtherRemittanceMainActivity() {
        hasCredit = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_remittance_main);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarl);
        try {

            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.remittance_network);
        } catch (Exception e) {
        }

        // check if have credit in wallet.
        ArrayList<ListOfAllSof> sofList = new SofRepository(this).loadSofList();
        if (sofList.size() > 0) {
            // The scan stops at the first positive credit; an empty list leaves hasCredit false.
            for (ListOfAllSof sof : sofList) {
                if (sof.getCredit() > 0) {
                    hasCredit = true;
                    break;
                }
            }
        }

        sendLayout = (LinearLayout) findViewById(R.id.lySend);
        collectionLayout = (LinearLayout) findViewById(R.id.lyCollection);
        historyList = (RecyclerView) findViewById(R.id.rvHistory);
        noDataLayout = (LinearLayout) findViewById(R.id.nodata);

        // Codes 0 and 1 pick send and collection actions in RemittanceMenuClickListener.
        sendLayout.setOnClickListener(new RemittanceMenuClickListener(this, 0));
        collectionLayout.setOnClickListener(new RemittanceMenuClickListener(this, 1));

        ChipGroup historyGroup = (ChipGroup) findViewById(R.id.chgType);
        // Code 6 selects how MultiCallback handles chip changes; it receives this activity, whose
        // loadHistory is public.
        historyGroup.setOnCheckedChangeListener(new MultiCallback(6, this));

        // History of type 1 is listed first.
        loadHistory(1);

    }

    @Override
    public final void onRemittanceSelected(HistoryRemittance item) {
        // The dialog gets this remittance and an ActivationCallback built with this activity and
        // code 1.
        DialogUtils.showRemittanceInfoDialog(this, item, new ActivationCallback(this, 1));
    }

    @Override
    public final void onSofItemAction(int result, ListOfAllSof sof, int operation) {
        Log.d("onResultOther", "ok");
        //update balance
        Intent intent = new Intent(this, UpdateBalanceReceiver.class);
        intent.putExtra("type", 1);
        sendBroadcast(intent);

    }

    @Override
    public final boolean onOptionsItemSelected (MenuItem item){
        int id = item.getItemId();
        // Up finishes the activity and returns true; every other item goes to the base class.
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        } else {
            finish();
        }
        return true;
    }

    
    /**
     * Rebuilds the list from the cached "RemHistory" entry. It keeps entries whose type equals the
     * argument and whose company is 2, sorts them with RemittanceComparator code 13, and sets a
     * new adapter. With type 1, for example, an entry of type 1 and company 2 is kept, while one
     * of type 2, or of company 1, is dropped. If the cache is missing or empty, the no-data view
     * shows and the old adapter stays. If entries exist but none match, an empty adapter is set
     * and the no-data view stays hidden. Any exception is swallowed.
     */
    public final void loadHistory(int type) {
        try {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            // The layout manager is replaced on every call, including each chip change.
            historyList.setLayoutManager(layoutManager);

            ArrayList<HistoryRemittance> localHistory = Hawk.get("RemHistory", null);

            ArrayList<HistoryRemittance> filterList = new ArrayList<>();
            if (localHistory != null && localHistory.size() > 0) {
                noDataLayout.setVisibility(View.GONE);
                for (HistoryRemittance history : localHistory) {
                    if (history.getType() == type) {
                        if (history.getCompany() == 2) {
                            filterList.add(history);
                        }
                    }
                }
                if (!filterList.isEmpty()) {
                    Collections.sort(filterList, new RemittanceComparator(13));

                }
                MultiTypeAdapter adapter = new MultiTypeAdapter(this, filterList, this);
                historyList.setAdapter(adapter);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }

    }
}
