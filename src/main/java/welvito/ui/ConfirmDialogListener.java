/*
 * Handles the buttons of ConfirmDialogFragment. Mode 0 closes the sheet. Any other mode turns the
 * host activity's state into a bill payment request, sends it in the background behind a loading
 * dialog, and closes the sheet without waiting for the reply.
 */
package welvito.ui;

import android.app.Dialog;
import android.view.View;

import api.modals.billDataList;
import api.modals.request.PayExternalBillRequest;

import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.FieldData;
import com.lormetia.sms.ui.welvito.InputServiceActivity;

import app.db.SofRepository;

import network.BillApi;

import app.util.DialogUtils;

public final class ConfirmDialogListener implements View.OnClickListener {

    public final int mode;
    public final ConfirmDialogFragment dialog;

    public ConfirmDialogListener(ConfirmDialogFragment dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                final int i = ConfirmDialogFragment.DEFAULT_MODE;
                dialog.dismiss();
                return;
            default:
                // Requires the sheet's host to be an InputServiceActivity.
                InputServiceActivity activity = (InputServiceActivity) dialog.activity;
                PayExternalBillRequest request = new PayExternalBillRequest();

                // These entries are appended to the list that ServiceActionListener cleared and
                // refilled before opening the sheet. That same list becomes the request's bill
                // data below.
                if (activity.services.getServiceType() != null) {
                    activity.optionalFields.add(new billDataList("serviceType", activity.services.getServiceType()));
                }

                // dueAmount is sent only when the payment type is not V and partial payment is
                // off. getServicePayment() must not be null here.
                if (!activity.services.getServicePayment().equals("V") && !activity.services.isAllowPart()) {
                    activity.optionalFields.add(new billDataList("dueAmount", activity.dueAmount));
                }

                activity.optionalFields.add(new billDataList("billerCode", activity.services.getBillerCode()));
                activity.optionalFields.add(new billDataList("paymentMethod", activity.services.getServicePayment()));
                request.setLanguage(com.bumptech.glide.d.u(activity));
                request.setBillPayerSof(activity.selectedSof.getSofId() + "");
                request.setBillPaymentTypeCode("WELVITO");
                request.setBillCurrencyCode(String.valueOf(activity.selectedSof.getSofCurrencyId()));
                // The bill amount is the one typed in the service's amount field, else the due
                // amount of the inquiry.
                String amount = activity.dueAmount;
                // Any type-4 field overrides dueAmount, and when there are several, the last one
                // wins.
                for (FieldData field : activity.fieldData) {
                    if (field.getType() == 4) {
                        amount = field.getValue();
                    }
                }
                // A null amount becomes 0, and a non-numeric one makes parseDouble throw
                // NumberFormatException.
                request.setBillAmount(amount == null ? 0 : Double.parseDouble(amount));
                request.setRequestId(RequestIdHelper.generateRequestId());
                request.setBillDataList(activity.optionalFields);
                Dialog progressDialog = DialogUtils.showLoadingDialogForContext(activity);
                BillApi.payExternalBill(request, activity).enqueue(new SofRepository(25, activity, progressDialog));
                // The sheet closes at once, and the progress dialog is handed to the response
                // callback.
                dialog.dismiss();
                return;
        }
    }
}
