package com.lormetia.sms.ui.welvito;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.modals.Biller;

import app.adapter.MultiTypeAdapter;

import com.lormetia.sms.R;

import favorites.BaseSmsActivity;

/**
 * The services of the biller passed as "BILLERS"; a tapped service opens its payment form.
 */
public class MainServicesActivity extends BaseSmsActivity {
    public RecyclerView recyclerView;
    public Biller biller;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_services);
        biller = (Biller) getIntent().getSerializableExtra("BILLERS");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(biller.getBillerCorpName());
        toolbar.setNavigationOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new MultiTypeAdapter(biller.getServices(), this, this, 11));
    }
}
