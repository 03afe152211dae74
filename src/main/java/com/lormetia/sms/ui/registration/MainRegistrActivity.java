/*
 * Activity form of the referral summary. With no stored invite id it redirects to InviteActivity
 * and finishes itself. Otherwise it shows the share link, saves it under "SHARE_URL", and fills
 * the invitee count and commission amounts from a server report when online or from the cached
 * "InviteData" when offline. The online reply goes to StoryResponseListener with code 5 and this
 * activity, and the share button goes to ClickHandler with code 7. The help menu item opens
 * ShowWebActivity with type 1.
 */
package com.lormetia.sms.ui.registration;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import api.interfaces.APIInterface;
import api.modals.CommList;
import api.modals.request.InviteReportRequest;
import api.modals.response.InviteReportResponse;
import api.modals.response.SearchActorResponse;

import app.account.ClickHandler;
import app.billing.StoryResponseListener;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;

import app.util.DialogUtils;

import favorites.BaseSmsActivity;

import network.ApiClientProvider;

import java.util.ArrayList;

public class MainRegistrActivity extends BaseSmsActivity{

    public boolean isOnline;

    public String inviteId;

    public Button shareButton;
    public TextView urlText, inviteesText, totalYerText, sarText, usdText;
    public static final int NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_registr);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        try {

            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.register_network);
        } catch (Exception e) {
        }

        // Both values are read once per creation; inviteId stays null when no "InviteID" entry
        // exists.
        isOnline = Hawk.get("IS_ONLINE", false);
        inviteId = Hawk.get("InviteID");

        shareButton = (Button) findViewById(R.id.btShare);
        urlText = (TextView) findViewById(R.id.tvUrl);
        inviteesText = (TextView) findViewById(R.id.tvInvitees);
        totalYerText = (TextView) findViewById(R.id.tvTotalYer);
        sarText = (TextView) findViewById(R.id.tvSar);
        usdText = (TextView) findViewById(R.id.tvUsd);


        // finish() does not stop this method, so code after the if/else still runs, and
        // shareButton gets its listener in both branches.
        if (inviteId == null) {
            startActivity(new Intent(MainRegistrActivity.this, InviteActivity.class));
            finish();

        } else {
            // Same link layout as in MainFragment: the invite id follows "code=" and the other
            // parameters are joined by "%26".
            String urlLink = "https://share.example/?code="+inviteId+"%26uc=tm%26um=share_app%26us=refer";
            urlText.setText(urlLink);
            Hawk.put("SHARE_URL", urlLink);

            if (isOnline) {
                getString(R.string.dialog_message);
                Dialog progressDialog = DialogUtils.showLoadingDialogForContext(this);
                InviteReportRequest interModal = new InviteReportRequest();
                SearchActorResponse actorResponse = Hawk.get("ACTOR_INFO", null);
                if(actorResponse != null) {
                    interModal.setActorId(actorResponse.getActorId());
                } else {
                    // A missing stored actor sends actor id 0.
                    interModal.setActorId(0L);
                }

                interModal.setRequestId(RequestIdHelper.generateRequestId());
                APIInterface apiService = (APIInterface) ApiClientProvider.getInstance(this).getApi();
                // The request runs in the background; StoryResponseListener receives code 5, this
                // activity and the loading dialog for when the reply arrives.
                apiService.getInviteReports(interModal).enqueue(new StoryResponseListener(5, this, progressDialog));
            } else {
                InviteReportResponse localInvite = Hawk.get("InviteData", null);
                if (localInvite != null) {
                    inviteesText.setText("" + localInvite.getCustomerCount());
                    updateCommissions(localInvite.getCommList());
                }
            }
        }

        // Code 7 tells ClickHandler which action the share button triggers; the handler is given
        // this activity.
        shareButton.setOnClickListener(new ClickHandler(7, this));

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.help_menu_light, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected (MenuItem item){
        int id = item.getItemId();
        Intent intent;

        // Help opens ShowWebActivity with type 1, which selects the first of its two pages.
        if(id == R.id.action_help){
            intent = new Intent(this, ShowWebActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
        else if (id == android.R.id.home) {
            finish();
        }
        // Handled items are still passed on, and the base class's return value is used.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Same rules as MainFragment.updateCommissions: YER, SAR and USD fill their own fields, other
     * names are skipped, and a repeated currency leaves the last amount shown.
     */
    public final void updateCommissions(ArrayList<CommList> commissions) {
        for (int i = 0; i < commissions.size(); i++) {
            CommList commList = commissions.get(i);
            TextView commissionText = null;
            if (commList.getCurrencyName().equals("YER")) {
                commissionText = totalYerText;
            } else if (commList.getCurrencyName().equals("SAR")) {
                commissionText = sarText;
            } else if (commList.getCurrencyName().equals("USD")) {
                commissionText = usdText;
            }
            if (commissionText != null)
                commissionText.setText(commList.getAmount() + "");
        }
    }
}
