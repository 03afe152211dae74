package com.lormetia.sms.ui.welvito;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import api.interfaces.APIInterface;
import api.modals.request.GetWelvitoListRequest;

import app.billing.ResponseCallback;

import com.google.protobuf.j_2;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;

import favorites.BaseSmsActivity;

import network.ApiClientProvider;

/**
 * The billers whose bills can be paid; a tapped biller opens its services.
 */
public class MainBillersActivity extends BaseSmsActivity {
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_billers);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.recyclerView);
        ResponseCallback loading = new ResponseCallback(this);
        loading.showLoadingDialog();
        GetWelvitoListRequest request = new GetWelvitoListRequest();
        request.setRequestId(RequestIdHelper.generateRequestId());
        ((APIInterface) ApiClientProvider.getInstance(this).getApi()).getWelvitoConfig(request).enqueue(new j_2(this, loading, 23));
    }
}
