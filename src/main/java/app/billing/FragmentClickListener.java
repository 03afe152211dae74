/*
 * Handles clicks for the water bill dialog; the index fixed at construction picks the action.
 * Dismissal acts on the owner directly. The wallet-choice path enqueues an eligibility request for
 * operation type 157 and opens the picker sheet without waiting for the reply. The confirm path
 * reads the session MSISDN and the owner's selectedSof, which must already hold a wallet with a
 * nonzero id, and then enqueues a charge computation.
 */
package app.billing;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import api.modals.DebitedActor;
import api.modals.OpsCodes;
import api.modals.request.ComputeChargeRequest;
import api.modals.request.MyEligibleSoFRequest;

import com.lormetia.sms.helpers.RequestIdHelper;

import eligibility.EligibilityService;

import java.util.ArrayList;

import session.SessionUtils;

import app.account.AllowedSofSheet;

import app.util.DialogUtils;

public final class FragmentClickListener implements View.OnClickListener {
    public final int index;
    public final WaterBillFragment owner;

    // 0: close, 1: choose the source of funds, otherwise: compute the charge
    @Override
    public final void onClick(View view) {
        int currentIndex = this.index;
        WaterBillFragment target = this.owner;
        switch (currentIndex) {
            case 0:
                target.dismiss();
                return;
            case 1:
                MyEligibleSoFRequest request = new MyEligibleSoFRequest();
                Dialog dialog = DialogUtils.showLoadingDialogForContext(target.getContext());
                OpsCodes codes = new OpsCodes();
                Context ctx = target.getContext();
                codes.setOperation(1);
                codes.setOperationType(157);
                codes.setService(1);
                request.setOpsCodes(codes);
                // The sheet below opens as soon as this request is queued, so the list it shows
                // and the log line prints are what the owner held before this reply arrives.
                EligibilityService.getEligibleSof(request, target.getContext()).enqueue(new StoryResponseListener(3, target, dialog));
                ArrayList list = target.sofList;
                Log.d("Sof List", list != null ? list.toString() : "There is no SOF");
                new AllowedSofSheet(target, "from", 22).show(target.getChildFragmentManager(), "coFoS");
                return;
            default:
                ComputeChargeRequest request2 = new ComputeChargeRequest();
                DebitedActor sender = new DebitedActor();
                DebitedActor beneficiary = new DebitedActor();
                new SessionUtils(target.getContext(), 27);
                SessionUtils.init(target.getContext());
                Object msisdn = SessionUtils.getMsisdn();
                SessionUtils.init(target.getContext());
                // Credited and debited actors both carry the session MSISDN, and init is called
                // again before each read.
                beneficiary.setMSISDN(SessionUtils.getMsisdn());
                beneficiary.setType("MSISDN");
                request2.setCreditedActor(beneficiary);
                sender.setType("MSISDN");
                SessionUtils.init(target.getContext());
                // Concatenating with an empty string turns a null MSISDN into the text "null"
                // rather than leaving it null.
                sender.setMSISDN("" + SessionUtils.getMsisdn());
                request2.setDebitedActor(sender);
                // A wallet must be selected before the charge is computed.
                if (target.selectedSof == null || target.selectedSof.getSofId() == 0) {
                    Toast.makeText(target.getContext(), "please select Account From", Toast.LENGTH_SHORT).show();
                    return;
                }
                request2.setDebitedSofId(target.selectedSof.getSofId());
                request2.setCurrencyId(target.selectedSof.getSofCurrencyId());
                // 157 is the same operation type sent in the wallet-choice path's eligibility
                // request.
                request2.setOperationType(157);
                request2.setRequestId(RequestIdHelper.generateRequestId());

                Dialog inquiryDialog = DialogUtils.showLoadingDialogForContext(target.getContext());
                // The reply goes to a ResponseCallback with index 1, which receives the owner and
                // the loading dialog shown just above.
                com.bumptech.glide.c_2.d(request2, target.getContext())
                        .enqueue(new ResponseCallback(1, target, inquiryDialog));




        }
    }

    public FragmentClickListener(WaterBillFragment fragment, int i) {
        index = i;
        owner = fragment;
    }
}
