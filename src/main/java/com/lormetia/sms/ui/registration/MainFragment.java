/*
 * Shows the user's referral state inside a fragment. With no stored invite id it hides the
 * registration block and shows only the submit button. With an id it builds a share link, stores
 * it under "SHARE_URL", and fills the invitee count and per-currency commissions. Those come from
 * a server report when online, or from the cached "InviteData" report when offline. updateView is
 * the one place that switches between these states; it runs once the views are found in
 * onCreateView, and again when a result with request code 1 returns. Help, submit and share clicks
 * go to MainClickListener, which is given the fragment itself.
 */
package com.lormetia.sms.ui.registration;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import api.interfaces.APIInterface;
import api.modals.CommList;
import api.modals.request.InviteReportRequest;
import api.modals.response.InviteReportResponse;
import api.modals.response.SearchActorResponse;

import app.billing.ResponseCallback;
import app.invite.MainClickListener;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;

import app.util.DialogUtils;

import network.ApiClientProvider;

import java.util.ArrayList;

public class MainFragment extends Fragment {

    /**
     * Read from Hawk in onCreateView with false as the default; in updateView it chooses between
     * the network request and the cached report.
     */
    public boolean isOnline;

    /**
     * Null means the user has no invite yet. It can be replaced by the "idIN" extra returned to
     * onActivityResult.
     */
    public String inviteId;

    public Button submitButton, shareButton;
    public TextView urlText, inviteesText, totalYerText, sarText, usdText;
    public LinearLayout registrationLayout;
    public static final int NONE = 0;


    public MainFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_main, container, false);

        isOnline = Hawk.get("IS_ONLINE", false);
        // Hawk.get without a default gives null when the key is absent, which updateView treats as
        // not yet registered.
        inviteId = Hawk.get("InviteID");

        shareButton = (Button) root.findViewById(R.id.btShare);
        urlText = (TextView) root.findViewById(R.id.tvUrl);
        inviteesText = (TextView) root.findViewById(R.id.tvInvitees);
        totalYerText = (TextView) root.findViewById(R.id.tvTotalYer);
        sarText = (TextView) root.findViewById(R.id.tvSar);
        usdText = (TextView) root.findViewById(R.id.tvUsd);
        registrationLayout = (LinearLayout) root.findViewById(R.id.lyReg);
        submitButton = (Button) root.findViewById(R.id.btSub);
        ImageView helpButton = (ImageView) root.findViewById(R.id.ivHelp);

        // Codes 0, 1 and 2 tell MainClickListener whether help, submit or share was tapped.
        helpButton.setOnClickListener(new MainClickListener(this, 0));

        submitButton.setOnClickListener(new MainClickListener(this, 1));

        shareButton.setOnClickListener(new MainClickListener(this, 2));

        // Must run after every view field is assigned, since updateView writes to them.
        updateView();
        return root;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 1 refreshes the screen. If the intent is null or
        // lacks "idIN", the earlier inviteId is kept and the view is redrawn with it.
        if(resultCode == Activity.RESULT_OK) {
            if(requestCode == 1) {
                if (data != null) {
                    if(data.hasExtra("idIN")){
                        inviteId = data.getStringExtra("idIN");

                    }
                }
                updateView();
            }
        }
    }

    /**
     * Needs inviteId, isOnline and the views from onCreateView to be set first; calling it again
     * is how the screen is refreshed.
     */
    public final void updateView(){

        if (inviteId == null) {
            registrationLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
        } else {
            registrationLayout.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            String urlLink = "https://share.example/?code="+inviteId+"%26uc=tm%26um=share_app%26us=refer";
            urlText.setText(urlLink);
            Hawk.put("SHARE_URL", urlLink);

            if (isOnline) {
                getString(R.string.dialog_message);
                // The dialog is handed to ResponseCallback together with this fragment and code 2,
                // so the reply handler has both when the report arrives.
                Dialog progressDialog = DialogUtils.showLoadingDialogForContext(getContext());
                InviteReportRequest interModal = new InviteReportRequest();
                SearchActorResponse actorResponse = Hawk.get("ACTOR_INFO", null);
                if(actorResponse != null) {
                    interModal.setActorId(actorResponse.getActorId());
                } else {
                    // Without a stored actor the report is requested for actor id 0.
                    interModal.setActorId(0L);
                }

                interModal.setRequestId(RequestIdHelper.generateRequestId());
                APIInterface apiService = (APIInterface) ApiClientProvider.getInstance(getContext()).getApi();
                // enqueue returns at once; the invitee and commission fields are filled later by
                // the callback, not here.
                apiService.getInviteReports(interModal).enqueue(new ResponseCallback(2, this, progressDialog));
            } else {
                // When offline with no cached report, only the link is shown.
                InviteReportResponse localInvite = Hawk.get("InviteData", null);
                if (localInvite != null) {
                    inviteesText.setText("" + localInvite.getCustomerCount());
                    updateCommissions(localInvite.getCommList());
                }
            }
        }

    }



    /**
     * Sends each entry to one text field by currency name: "YER", "SAR" and "USD" each have their
     * own field, and other names are skipped. When a currency repeats, the later amount wins; for
     * example [USD 5, SAR 10, USD 7] leaves usdText "7" and sarText "10". An empty list changes
     * nothing. equals is called on the currency name, so each entry needs a non-null name.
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
