package com.lormetia.sms.ui.donate;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.interfaces.APIInterface;
import api.modals.ListOfAllSof;
import api.modals.Version;
import api.modals.request.GetDonateRequest;

import app.adapter.DonationListener;
import app.adapter.MultiTypeAdapter;
import app.db.SofRepository;
import app.util.DialogUtils;

import com.lormetia.sms.Broadcast.UpdateBalanceReceiver;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.DonateModel;
import com.orhanobut.hawk.Hawk;

import favorites.BaseSmsActivity;

import java.util.ArrayList;

import network.ApiClientProvider;

import settings.AppSettings;

/**
 * The charities a donation can be paid to. The list is kept in Hawk and fetched again only when the
 * configuration names a newer donate version.
 */
public class DonateMainActivity extends BaseSmsActivity implements DonationListener, AppSettings {
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.recyclerView);
        ArrayList<DonateModel> donateList = Hawk.get("DonateList", null);
        Version version = Hawk.get("vCONFIG", null);
        if (donateList != null && version != null && version.getDonate() == Hawk.get("donate", 0L)) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3, 0, false));
            recyclerView.setAdapter(new MultiTypeAdapter(donateList, this, this, 4));
            return;
        }
        Dialog progress = DialogUtils.showLoadingDialogForContext(this);
        GetDonateRequest request = new GetDonateRequest();
        request.setRequestId(RequestIdHelper.generateRequestId());
        ((APIInterface) ApiClientProvider.getInstance(this).getApi()).getDonateList(request).enqueue(new SofRepository(23, this, progress));
    }

    @Override
    public void onSofItemAction(int position, ListOfAllSof sof, int action) {
        Intent intent = new Intent(this, UpdateBalanceReceiver.class);
        intent.putExtra("type", 1);
        sendBroadcast(intent);
    }
}
