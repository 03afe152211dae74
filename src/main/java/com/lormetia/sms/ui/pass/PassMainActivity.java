package com.lormetia.sms.ui.pass;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.interfaces.APIInterface;
import api.modals.request.PassVerifyRequest;
import api.modals.response.PassConfirmResponse;

import app.actions.ActionHandler;
import app.adapter.MultiTypeAdapter;
import app.adapter.PassListener;
import app.callback.PaymentCallback;
import app.pass.CancelPassFragment;
import app.pass.CancelPassListener;
import app.pass.CollectPassFragment;
import app.pass.CreatePassFragment;
import app.util.DialogUtils;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;

import favorites.BaseSmsActivity;

import network.ApiClientProvider;

import java.util.ArrayList;

/**
 * Pass code hub: send, collect or cancel a pass, plus the passes sent from this device, kept in
 * "pass_Trans".
 */
public class PassMainActivity extends BaseSmsActivity implements View.OnClickListener, PassListener, CancelPassListener {
    public RecyclerView passList;
    public LinearLayout noDataLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.pass_title);
        findViewById(R.id.lyCreate).setOnClickListener(this);
        findViewById(R.id.lyCollection).setOnClickListener(this);
        findViewById(R.id.lyCancel).setOnClickListener(this);
        noDataLayout = findViewById(R.id.nodata);
        passList = findViewById(R.id.rvPass);
        passList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        refreshList();
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        DialogFragment fragment = id == R.id.lyCreate ? new CreatePassFragment()
                : id == R.id.lyCollection ? new CollectPassFragment() : new CancelPassFragment();
        fragment.show(getSupportFragmentManager(), "");
    }

    public final void refreshList() {
        ArrayList<PassConfirmResponse> passes = Hawk.get("pass_Trans", null);
        boolean empty = passes == null || passes.isEmpty();
        noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        passList.setAdapter(empty ? null : new MultiTypeAdapter(this, passes, this));
    }

    /**
     * With verify set, asks the server for the code of a pass that was sent without one; otherwise
     * offers to cancel the pass.
     */
    public final void showPass(PassConfirmResponse pass, boolean verify) {
        if (verify) {
            Dialog dialog = DialogUtils.showLoadingDialogForContext(this);
            PassVerifyRequest request = new PassVerifyRequest();
            request.setTransId(pass.getTransactionReference());
            request.setRequestId(RequestIdHelper.generateRequestId());
            ((APIInterface) ApiClientProvider.getInstance(this).getApi()).verifyPassCode(request)
                    .enqueue(new PaymentCallback(this, dialog, pass, 11));
        } else {
            String details = getString(R.string.wasil_rem_number) + pass.getPassCode() + "\n"
                    + getString(R.string.wasel_amount) + pass.getAmount() + " " + pass.getCurrency();
            DialogUtils.showConfirmAlertDialog(this, getString(R.string.cancel_pass_payment), details, true,
                    new ActionHandler(6, this, pass));
        }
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
