package com.lormetia.sms.ui.cashOut;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import api.interfaces.APIInterface;
import api.modals.request.PendingRequestsCashOutRequest;

import app.adapter.Marker;
import app.db.SofRepository;
import app.util.DialogUtils;

import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;

import favorites.BaseSmsActivity;

import network.ApiClientProvider;

/**
 * Lists the user's pending cash-out requests; a tapped row asks whether to cancel that request.
 */
public class ShowCashOut extends BaseSmsActivity implements Marker {
    public RecyclerView recyclerView;
    public LinearLayout emptyView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_cash_out);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.pending_cash_out);
        recyclerView = findViewById(R.id.rvCashOut);
        emptyView = findViewById(R.id.nodata);
        reload();
    }

    /**
     * Fetches the pending requests again; the response fills the list or shows the empty view.
     */
    public final void reload() {
        Dialog dialog = DialogUtils.showLoadingDialogForContext(this);
        PendingRequestsCashOutRequest request = new PendingRequestsCashOutRequest();
        request.setRequestId(RequestIdHelper.generateRequestId());
        ((APIInterface) ApiClientProvider.getInstance(this).getApi()).getCashOutPending(request)
                .enqueue(new SofRepository(22, this, dialog));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
