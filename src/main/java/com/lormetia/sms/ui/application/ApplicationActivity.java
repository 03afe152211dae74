/*
 * Shows the list of applications: on creation it shows a loading dialog, builds an
 * ApplicationsRequest with a new request id, and sends it through the API client from
 * ApiClientProvider, handing the reply to a MultiCallback with code 1 and this activity.
 * dismissLoadingDialog is public, and onDestroy also calls it so the dialog is closed before the
 * activity is torn down.
 */
package com.lormetia.sms.ui.application;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import api.interfaces.APIInterface;
import api.modals.request.ApplicationsRequest;

import app.account.form.MultiCallback;
import app.adapter.AppClickListener;

import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.view.TextViewExpandableAnimation;

import network.ApiClientProvider;

import favorites.BaseSmsActivity;

import dialogs.LoadingDialog;

public class ApplicationActivity extends BaseSmsActivity implements AppClickListener {

    public RecyclerView applicationList;
    public TextViewExpandableAnimation expandableDescription;
    public LoadingDialog loadingDialog;
    public static final int DEFAULT_FLAG=0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application);

        applicationList = findViewById(R.id.rvApp);
        expandableDescription = findViewById(R.id.tv_expand);
        expandableDescription.setText(getString(R.string.applications_desc));
        expandableDescription.refresh();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // If setting the toolbar or the action bar fails, the empty catch lets the screen load
        // without a title or Up arrow.
        try {
            setSupportActionBar(toolbar);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.applications);
        } catch (Exception e) {

        }
        this.loadingDialog=new LoadingDialog(this);
        // The dialog was just created and is not showing yet, so the show branch is the one taken
        // here.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        } else {
            loadingDialog.show();
        }

        ApplicationsRequest request =new ApplicationsRequest();
        String requestId = RequestIdHelper.generateRequestId();
        request.setRequestId(requestId);
        APIInterface client = (APIInterface) ApiClientProvider.getInstance(this).getApi();
        // MultiCallback is given code 1 and this activity to handle the reply.
        client.getAppList(request).enqueue(new MultiCallback(1, this));

    }

    @Override
    public final void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the activity window.
        dismissLoadingDialog();
        super.onDestroy();
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing when the dialog is null or already hidden, so more than one call does no harm.
     */
    public final void dismissLoadingDialog(){
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
