/*
 * Shows the latest operations for a source of funds (SOF) and lets the user switch to another SOF.
 * In onCreate, if Hawk's "IS_ONLINE" flag is true, the SOF name and icon get SofClickListener
 * handlers, the top SOF from SofRepository is shown, and loadLastOperations fetches its
 * operations. Otherwise the screen only shows a confirm dialog backed by a DispatchCallback with
 * code 6. loadLastOperations shows a loading dialog, builds a LastTransRequest and enqueues it.
 * The response goes asynchronously to a SofRepository callback built with code 10, the activity
 * and that dialog.
 */
package com.lormetia.sms.lastOperation;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.account.SofSelectionListener;

import app.ui.actions.DispatchCallback;

import app.adapter.OperationListener;

import api.interfaces.APIInterface;
import api.modals.ListOfAllSof;
import api.modals.SourceOfFundList;
import api.modals.request.LastTransRequest;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;

import app.db.SofRepository;

import app.util.DialogUtils;

import favorites.BaseSmsActivity;

import listeners.SofClickListener;

import network.ApiClientProvider;

public class LastCustomerOperationActivity extends BaseSmsActivity implements SofSelectionListener, OperationListener {
    public TextView sofNameText;
    public RecyclerView recyclerView;
    public LinearLayout noDataLayout;
    public ImageView sofIcon;
    public final static int DEFAULT_VALUE = 0;

    /**
     * Read from Hawk in onCreate before any load; loadLastOperations calls equals on it, so it
     * must be assigned before the first request.
     */
    public String operationType;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_customer_operation);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarl);
        setSupportActionBar(toolbar);
        // Any exception from the action bar calls is caught, so the screen still builds, only
        // without the title or up arrow.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.last_opereation);

        } catch (Exception e) {
            ;
        }
        this.recyclerView = findViewById(R.id.rvLastOPeration);
        this.sofNameText = findViewById(R.id.tvSelectSOF);
        this.sofIcon = findViewById(R.id.ivSelectSOF);
        TextView mTextView = (TextView) findViewById(R.id.foundOpeText);
        this.noDataLayout = (LinearLayout) findViewById(R.id.nodata);
        // Must run before the load below, because the result-count choice depends on this value.
        operationType = Hawk.get("Type", "");
        if (Hawk.get("IS_ONLINE", false)) {
            // The two listeners differ only in the int passed: 0 for the name text, 1 for the
            // icon.
            sofNameText.setOnClickListener(new SofClickListener(this, 0));
            sofIcon.setOnClickListener(new SofClickListener(this, 1));

            SofRepository mSofRepository = new SofRepository(this);
            // The returned SOF is used directly for both its name and its id.
            SourceOfFundList sof = mSofRepository.loadTopSof();
            sofNameText.setText(sof.getSofName());
            loadLastOperations(sof.getSofId());
        } else {
            DialogUtils.showConfirmDialog(this, "استخدام الرسائل", "هل تريد اكمال العملية باستخدام الرسائل ", new DispatchCallback(6, this));
        }


    }

    public final void loadLastOperations(long sofId) {
        final Dialog mLoadingDialog = DialogUtils.showLoadingDialogForContext(this);
        LastTransRequest mLastTransRequest = new LastTransRequest();
        // Type "C" asks for at most 12 results; any other value, including the "" default, asks
        // for 30.
        mLastTransRequest.setMaxReturnResults(operationType.equals("C") ? 12L : 30L);
        mLastTransRequest.setSourceOfFundsId(sofId);
        // Each call gets a new request id, so every SOF switch sends a distinct request.
        mLastTransRequest.setRequestId(RequestIdHelper.generateRequestId());
        APIInterface mAPInterface = (APIInterface) ApiClientProvider.getInstance(this).getApi();
        // This method does not close the loading dialog; it is handed to the callback together
        // with code 10.
        mAPInterface.getLastTran(mLastTransRequest).enqueue(new SofRepository(10, this, mLoadingDialog));
    }


    @Override
    public final void onSofListSelected(ListOfAllSof listOfAllSof, String tag) {
        this.sofNameText.setText(listOfAllSof.getSofName());
        loadLastOperations(listOfAllSof.getSofId());

    }

    @Override
    public final void onSofSelected(SourceOfFundList listOfAllSof, String tag) {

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
