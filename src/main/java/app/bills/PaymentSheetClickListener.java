/*
 * Handles the two clicks on BillPaymentSheet. Mode 0 opens AllowedSofSheet for operation type 8,
 * with the sheet as its listener. Any other mode confirms the payment: it requires a selected
 * source of funds, then either sends a charge-computation request when online or shows the SMS PIN
 * dialog when offline.
 */
package app.bills;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import api.modals.BillList;
import api.modals.DebitedActor;
import api.modals.request.ComputeChargeRequest;

import app.account.AllowedSofSheet;
import app.ui.actions.DispatchCallback;

import com.bumptech.glide.c_2;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;

import app.util.DialogUtils;

import session.SessionUtils;

import app.callback.PaymentCallback;

public final class PaymentSheetClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final BillPaymentSheet sheet;

    public PaymentSheetClickListener(BillPaymentSheet billPaymentSheet, int i) {
        this.mode = i;
        this.sheet = billPaymentSheet;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        BillPaymentSheet sheet = this.sheet;
        boolean z = true;
        switch (i) {
            case 0:
                new AllowedSofSheet(sheet, "from", 8).show(sheet.getChildFragmentManager(), "chFoS");
                break;
            default:
                // With no source selected, it shows a toast and animates the account image to
                // point at it, then stops before any request.
                if (sheet.selectedSof == null) {
                    Toast.makeText(sheet.getContext(), sheet.getString(R.string.merchant_select_wallet_from), Toast.LENGTH_SHORT).show();
                    DialogUtils.startRotateAnimation(sheet.getContext(), sheet.fromAccountImage);
                    z = false;
                }
                if (!z) {
                    return;
                }
                if (sheet.online) {
                    ComputeChargeRequest request = new ComputeChargeRequest();
                    DebitedActor debitedActor = new DebitedActor();
                    DebitedActor creditedActor = new DebitedActor();
                    BillList bill = sheet.bill;
                    // The issuer is the credited side, sent as an actor id with type ACTORID. The
                    // current user's MSISDN is the debited side.
                    creditedActor.setMSISDN(bill.getBillIssuer().getActorId() + "");
                    creditedActor.setType("ACTORID");
                    request.setCreditedActor(creditedActor);
                    debitedActor.setType("MSISDN");
                    SessionUtils.init(sheet.getContext());
                    debitedActor.setMSISDN(SessionUtils.getMsisdn() + "");
                    request.setDebitedActor(debitedActor);
                    // The amount is converted to text and back to a double, so 150 becomes "150"
                    // and then 150.0; text that is not numeric would throw NumberFormatException.
                    request.setAmount(Double.parseDouble(bill.getAmount() + ""));
                    request.setDebitedSofId(sheet.selectedSof.getSofId());
                    request.setCurrencyId(sheet.selectedSof.getSofCurrencyId());
                    request.setOperationType(8);
                    request.setRequestId(RequestIdHelper.generateRequestId());
                    Dialog progressDialog = DialogUtils.showLoadingDialogForContext(sheet.getContext());
                    // The callback receives operation type 8, the sheet, the loading dialog and
                    // the request itself.
                    c_2.d(request, sheet.getContext()).enqueue(new PaymentCallback(8, sheet, progressDialog, request));
                    return;
                } else {
                    // Offline, confirmation goes through the SMS PIN dialog with a callback given
                    // code 18 and the sheet.
                    DispatchCallback listener = new DispatchCallback(18, sheet);
                    DialogUtils.showPinConfirmDialog(sheet.getContext(), sheet.getString(R.string.sms_alert_title), sheet.getString(R.string.send_sms), listener);
                    return;
                }
        }
    }
}
