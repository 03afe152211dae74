/*
 * Shows today's report for a merchant and lets the user tap the SOF name or icon. onCreate gives
 * the RecyclerView a vertical LinearLayoutManager and hides the "show all" button. It attaches
 * MerchantClickListener instances with codes 0, 1 and 2 to the button, the SOF name and the SOF
 * icon. When Hawk's "IS_ONLINE" is true it immediately calls loadTodayReport(0L); otherwise it
 * shows a confirm dialog backed by a DispatchCallback with code 7. loadTodayReport shows a loading
 * dialog, sends a GetTodayReportRequest and passes the reply to j_2 with that dialog and code 8.
 */
package com.lormetia.sms.lastOperation;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.SofSelectionListener;

import app.ui.actions.DispatchCallback;

import app.adapter.MerchantOperationHost;
import app.adapter.MultiTypeAdapter;

import api.interfaces.APIInterface;
import api.modals.ListOfAllSof;
import api.modals.SourceOfFundList;
import api.modals.request.GetTodayReportRequest;

import com.google.protobuf.j_2;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;

import app.util.DialogUtils;

import favorites.BaseSmsActivity;

import java.util.ArrayList;

import listeners.MerchantClickListener;

import network.ApiClientProvider;

public class LastMerchantOperationActivity extends BaseSmsActivity implements MerchantOperationHost, SofSelectionListener {
    public TextView sofNameText;
    public RecyclerView recyclerView;
    public LinearLayout noDataLayout;
    public MultiTypeAdapter adapter;
    public ArrayList items = new ArrayList();
    public Button showAllButton;
    public  ImageView sofIcon ;
    public final static int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_merchant_operation);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarl);
        setSupportActionBar(toolbar);
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.last_opereation);

        } catch (Exception e) {
            ;
        }
        this.recyclerView = findViewById(R.id.rvLastOPeration);
        this.sofNameText = findViewById(R.id.tvSelectSOF);

        this.showAllButton = findViewById(R.id.lastmarchent);
        this.noDataLayout = (LinearLayout) findViewById(R.id.nodata);
        this.sofIcon = (ImageView) findViewById(R.id.ivSof);
        // Set up layout manager.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // The button starts hidden, yet its click listener is attached just below, so it responds
        // once something makes it visible.
        showAllButton.setVisibility(View.GONE);
        String operationType = Hawk.get("Type", "");
        // Code 0 marks the "show all" button; codes 1 and 2 below mark the name text and the icon.
        showAllButton.setOnClickListener(new MerchantClickListener(this, 0));


        if (Hawk.get("IS_ONLINE", false)) {
            // The name and icon listeners are attached only when online; offline they stay inert.
            sofNameText.setOnClickListener(new MerchantClickListener(this, 1));
            sofIcon.setOnClickListener(new MerchantClickListener(this, 2));
            // The first load passes 0L instead of an id taken from a stored SOF.
            loadTodayReport(0L);
        } else {
            DialogUtils.showConfirmDialog(this, "استخدام الرسائل", "هل تريد اكمال العملية باستخدام الرسائل ", new DispatchCallback(7, this));
        }

    }

    /**
     * The argument goes into the request's operation id field, not a source-of-funds field; with
     * 0L from onCreate, the request carries operation id 0.
     */
    public final void loadTodayReport(Long sofId) {
        final Dialog mLoadingDialog = DialogUtils.showLoadingDialogForContext(LastMerchantOperationActivity.this);
        GetTodayReportRequest mGetTodayReportRequest = new GetTodayReportRequest();
        mGetTodayReportRequest.setOperationId(sofId);
        // Each request gets a fresh id from RequestIdHelper.
        mGetTodayReportRequest.setRequestId(RequestIdHelper.generateRequestId());
        APIInterface mAPInterface = (APIInterface) ApiClientProvider.getInstance(this).getApi();

        // The loading dialog shown above is not closed here; it is passed to j_2 with code 8.
        mAPInterface.GetTodayReport(mGetTodayReportRequest).enqueue(new j_2(LastMerchantOperationActivity.this, mLoadingDialog, 8));
    }

    @Override
    public final void onSofListSelected(ListOfAllSof listOfAllSof, String tag) {
        // Only the label text changes; unlike the customer screen, no new report is requested
        // here.
        this.sofNameText.setText(listOfAllSof.getSofName());
    }

    @Override
    public final void onSofSelected(SourceOfFundList listOfAllSof, String tag) {
        listOfAllSof.getSofId();
        throw null;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
