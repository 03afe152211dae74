/*
 * Handles the clicks for the bill confirmation dialog, with one listener per button chosen by the
 * id passed in. Id 0 opens a source-of-fund sheet and id 1 closes the confirmation fragment. Any
 * other id builds a charge-computation request from the fragment's bill and selected source of
 * fund, shows a loading dialog, and enqueues the request.
 */
package app.billing;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import api.modals.BillList;
import api.modals.DebitedActor;
import api.modals.request.ComputeChargeRequest;

import app.account.AllowedSofSheet;

import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;

import app.util.DialogUtils;

public final class DialogClickListener implements View.OnClickListener {
    // 0: pick the source of fund, 1: cancel, otherwise: compute the charge
    public final int $id;
    /**
     * Read at click time, so a source of fund picked after this listener was created is still
     * seen.
     */
    public final ConfirmBillFragment fragment;

    public DialogClickListener(ConfirmBillFragment fragment, int id) {
        this.$id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ConfirmBillFragment fragment = this.fragment;
        switch (this.$id) {
            case 0:
                new AllowedSofSheet(fragment, "from").show(fragment.getChildFragmentManager(), "coFoS");
                return;
            case 1:
                BillPaymentRequestFragment host = (BillPaymentRequestFragment) fragment.host;
                Log.d("conf", "cancel");
                if ("cancel".equals("ok")) {
                    host.dismiss();
                }
                fragment.dismiss();
                return;
            default:
                // The source of fund must be selected first; otherwise only a toast appears and no
                // request is built.
                if (fragment.sourceOfFund != null) {
                    ComputeChargeRequest part = new ComputeChargeRequest();
                    DebitedActor debitedActor = new DebitedActor();
                    DebitedActor creditedActor = new DebitedActor();
                    BillList billList = fragment.bill;
                    // The bill issuer is the credited side and the recipient the debited side,
                    // both identified by actor id written into the MSISDN field.
                    creditedActor.setMSISDN(String.valueOf(billList.getBillIssuer().getActorId()));
                    creditedActor.setType("ACTORID");
                    part.setCreditedActor(creditedActor);
                    debitedActor.setType("ACTORID");
                    debitedActor.setMSISDN(String.valueOf(billList.getBillRecipient().getActorId()));
                    part.setDebitedActor(debitedActor);
                    // The amount goes through its string form, so a null amount becomes "null" and
                    // parseDouble throws.
                    part.setAmount(Double.parseDouble("" + billList.getAmount()));
                    part.setCreditedSofId(billList.getBillIssuer().getSofId());
                    part.setDebitedSofId(fragment.sourceOfFund.getSofId());
                    // The currency comes from the chosen source of fund, not from the bill.
                    part.setCurrencyId(fragment.sourceOfFund.getSofCurrencyId());
                    part.setOperationType(8);
                    part.setRequestId(RequestIdHelper.generateRequestId());
                    // The loading dialog is not dismissed here; it is passed with the fragment to
                    // the callback below.
                    Dialog dialog = DialogUtils.showLoadingDialogForContext(fragment.getContext());
                    com.bumptech.glide.c_2.d(part, fragment.getContext()).enqueue(new com.google.protobuf.j_2(fragment, dialog, 28));
                } else {
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.merchant_select_wallet_from), 0).show();
                }
                return;
        }
    }
}
