/*
 * Shows one main card's image, optional description and its sub-cards, and pays for a chosen one.
 * onCreate reads the MainCardRequest from the "MainCard" extra, fills the header, then enqueues
 * getSubCardList for that card's id with a j_2 callback holding this activity and a loading
 * dialog. Chip selection changes on cgGroup go to a MultiCallback built with this activity.
 * onResult is the StringCallback hook: on "ok" it sends payRequest through
 * BillApi.payExternalBill, and PaymentCallback gets the response. This class's own methods never
 * assign payRequest, so it is sent with whatever value it holds at that moment.
 */
package com.lormetia.sms.ui.cardStore;

import network.BillApi;
import app.ui.PaymentCallback;
import purchases.PaymentResultListener;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import api.interfaces.APIInterface;
import api.modals.SubCard;
import api.modals.request.MainCardRequest;
import api.modals.request.PayExternalBillRequest;
import api.modals.request.SubCardRequest;

import app.account.StringCallback;
import app.account.form.MultiCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.d;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.protobuf.j_2;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.view.TextViewExpandableAnimation;

import favorites.BaseSmsActivity;

import network.ApiClientProvider;

import java.util.ArrayList;

import cards.SubCardClickListener;

public class SubCategoryActivity extends BaseSmsActivity implements SubCardClickListener, PaymentResultListener, StringCallback {

    public RecyclerView recyclerView;
    public ImageView imageView;
    public TextViewExpandableAnimation descriptionView;
    public ArrayList regions = new ArrayList();
    public ArrayList subCardList;
    public ChipGroup chipGroup;
    public MainCardRequest mainCard;
    public SubCard selectedCard;
    public FirebaseAnalytics mFirebaseAnalytics;
    public PayExternalBillRequest payRequest;

    @Override
    public final void onResult(String result) {
        // Only the exact string "ok" starts payment; any other value does nothing, and a null
        // result throws NullPointerException.
        if (result.equals("ok")) {
            // A new loading dialog for each payment, handed to PaymentCallback along with this
            // activity.
            Dialog progress = app.util.DialogUtils.showLoadingDialogForContext(this);
            BillApi.payExternalBill(payRequest, this).enqueue(new PaymentCallback(this, progress));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);

        recyclerView = findViewById(R.id.rvSubCategory);
        imageView = findViewById(R.id.imageView46);
        chipGroup = findViewById(R.id.cgGroup);
        descriptionView = findViewById(R.id.tv_expand);
        // The caller must supply "MainCard": without it mainCard is null and the description check
        // below throws.
        mainCard = (MainCardRequest) getIntent().getSerializableExtra("MainCard");

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // A non-null but empty description still makes the view visible; only null hides it.
        if (mainCard.getMainCardDescription() != null) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(mainCard.getMainCardDescription());
            // refresh() comes after setText so the expandable view redraws with the new text.
            descriptionView.refresh();

        } else {
            descriptionView.setVisibility(View.GONE);

        }

        // no_image shows until the main card's image loads, and also shows if it fails.
        Glide.with(this).load(mainCard.getMainCardImg()).apply(new RequestOptions().placeholder(R.drawable.no_image).centerCrop()).into(imageView);
        Toolbar toolbar = findViewById(R.id.toolbar);

        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(mainCard.getMainCardName());

        } catch (Exception ignored) {
        }
        String requestId = RequestIdHelper.generateRequestId();


        String message = getString(R.string.dialog_message);
        Dialog progress = app.util.DialogUtils.showLoadingDialogForContext(this);
        SubCardRequest subCardRequest = new SubCardRequest();
        subCardRequest.setRequestId(requestId);

        // Sub-cards are requested only for this main card's id, with the lang value that d.u(this)
        // returns.
        subCardRequest.setMainCardId(mainCard.getMainCardId());
        subCardRequest.setLang(d.u(this));


        APIInterface apiInterface = (APIInterface) ApiClientProvider.getInstance(this).getApi();
        apiInterface.getSubCardList(subCardRequest).enqueue(new j_2(this, progress, 18));

        chipGroup.setOnCheckedChangeListener(new MultiCallback(2, this));

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The Up arrow closes the screen and reports the item as handled; other items go to
            // the superclass.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);

    }

}
