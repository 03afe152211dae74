/*
 * Handles the cash-out screen's clicks; the confirm action checks the form in a fixed order and
 * sends a charge request chosen by atmType. A type-1 ATM sends a ComputeChargeRequest, answered in
 * CacCashOutResponseCallback mode 0. Any other non-zero type sends a CAC init request, answered in
 * CashOutResponseCallback mode 1, and both replies lead to the confirmation sheet. Validation
 * errors appear on the amount field or as toasts, and the flag salarySof is set only when every
 * check passes.
 */
package app.cashout;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import api.interfaces.APIInterface;
import api.modals.DebitedActor;
import api.modals.request.CacComputeChargeRequest;
import api.modals.request.ComputeChargeRequest;

import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;

import network.ApiClientProvider;

import app.account.AllowedSofSheet;
import app.ui.actions.DispatchCallback;

import validation.FieldValidator;
import app.util.DialogUtils;
import session.SessionUtils;
import app.amount.AmountUtils;

/**
 * One listener class for four actions: 0 validates and starts a charge request, 1 and 2 open the
 * source-of-fund picker, and any other value calls fragment.dismiss().
 */
public final class CashOutClickListener implements View.OnClickListener {

    public final CashOutByAtmFragment fragment;
    public final int action;

    public CashOutClickListener(CashOutByAtmFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        boolean salarySof = false;
        CashOutByAtmFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                // A field that fails its own validity test ends the click with no message from
                // this method.
                if (fragment.amountInput2.testValidity()) {
                    salarySof = false;
                    // Currencies 2 and 3 need multiples of 1000 up to 30000, currency 4 multiples of 100 up to 500
                    if (fragment.selectedSof == null) {
                        // A null source shows a long toast and restarts the rotate animation on
                        // the source image.
                        Toast.makeText(fragment.getContext(), fragment.getString(R.string.cashout_select_wallet_from_to), Toast.LENGTH_LONG).show();
                        DialogUtils.startRotateAnimation(fragment.getContext(), fragment.accountFromImage);
                    } else if (fragment.selectedSof.getSofId() == 0) {
                        Toast.makeText(fragment.getContext(), fragment.getString(R.string.cashout_select_wallet_from_to), Toast.LENGTH_SHORT).show();
                    } else if (FieldValidator.isEmpty(fragment.amountInput2)) {
                        fragment.amountInput2.setError(fragment.getString(R.string.not_empty));
                    } else if (!((fragment.selectedSof.getSofCurrencyId() == 2 || fragment.selectedSof.getSofCurrencyId() == 3) && Long.parseLong(fragment.amountInput2.getText().toString()) % 1000 != 0)) {
                        if (fragment.selectedSof.getSofCurrencyId() == 4 && Long.parseLong(fragment.amountInput2.getText().toString()) % 100 != 0) {
                            fragment.amountInput2.setError(fragment.getString(R.string.atm_amount_validate_dolar));
                        } else if ((fragment.selectedSof.getSofCurrencyId() != 2 && fragment.selectedSof.getSofCurrencyId() != 3) || Long.parseLong(fragment.amountInput2.getText().toString()) <= 30000) {
                            // Currency 4 with 600 passes the multiple-of-100 test but exceeds 500;
                            // currencies other than 2, 3 and 4 reach this point with no multiple
                            // or cap check.
                            if (fragment.selectedSof.getSofCurrencyId() != 4 || Long.parseLong(fragment.amountInput2.getText().toString()) <= 500) {
                                // A missing ATM type is reported only after the amount rules pass.
                                if (fragment.atmType == 0) {
                                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.select_atm_type), Toast.LENGTH_SHORT).show();
                                } else {
                                    // This is the only place where salarySof becomes true.
                                    salarySof = true;
                                }
                            } else {
                                fragment.amountInput2.setError(fragment.getString(R.string.atm_validate_amount_max_dolar));
                            }
                        } else {
                            fragment.amountInput2.setError(fragment.getString(R.string.atm_validate_max_amount_ryal));
                        }
                    } else {
                        fragment.amountInput2.setError(fragment.getString(R.string.atm_validat_amount_ryal));
                    }
                    if (salarySof) {
                        // An amount that is not above zero, such as 0, shows a confirm alert and
                        // sends nothing.
                        if (!(AmountUtils.parseAmount(fragment.amountInput2) > 0.0d)) {
                            DialogUtils.showConfirmAlertDialog(fragment.getContext(), "تحقق", "يجب ان يكون القيمة اكبر من الصفر", true, new DispatchCallback(22, this));
                            return;
                        } else if (fragment.atmType == 1) {
                            if (fragment.isOnline) {
                                // Credit is compared with the parsed amount before any request;
                                // for example, credit 4000 against 5000 shows the
                                // insufficient-balance warning.
                                if (fragment.selectedSof.getCredit() < AmountUtils.parseAmount(fragment.amountInput2)) {
                                    DialogUtils.showWarningDialog(fragment.getContext(), fragment.getString(R.string.not_have_bal_mes), false, new DispatchCallback(21, fragment));
                                    return;
                                }
                                ComputeChargeRequest computeChargeRequest = new ComputeChargeRequest();
                                DebitedActor debitedActor = new DebitedActor();
                                debitedActor.setType("MSISDN");
                                // SessionUtils is initialised before the MSISDN is read, so the
                                // debited actor carries the session's number.
                                SessionUtils.init(fragment.getContext());
                                debitedActor.setMSISDN(SessionUtils.getMsisdn());
                                computeChargeRequest.setDebitedActor(debitedActor);
                                computeChargeRequest.setAmount(Double.parseDouble(fragment.amountInput2.getText().toString()));
                                computeChargeRequest.setDebitedSofId(fragment.selectedSof.getSofId());
                                computeChargeRequest.setCurrencyId(fragment.selectedSof.getSofCurrencyId());
                                computeChargeRequest.setOperationType(48);
                                computeChargeRequest.setRequestId(RequestIdHelper.generateRequestId());
                                // The loading dialog is handed to the callback, which dismisses it
                                // on every reply or failure.
                                Dialog dialog = DialogUtils.showLoadingDialogForContext(fragment.getContext());
                                com.bumptech.glide.c_2.d(computeChargeRequest, fragment.getContext()).enqueue(new CacCashOutResponseCallback(fragment, dialog, 0));
                                return;
                            }
                            // While offline, the type-1 path ends here with no request and no
                            // message.
                            return;
                        } else if (fragment.isOnline) {
                            if (fragment.selectedSof.getCredit() < AmountUtils.parseAmount(fragment.amountInput2)) {
                                DialogUtils.showWarningDialog(fragment.getContext(), fragment.getString(R.string.not_have_bal_mes), false, new DispatchCallback(21, fragment));
                                return;
                            }
                            // The CAC charge carries no debited actor or operation type, only the
                            // amount, source, currency and request id.
                            Dialog dialog = DialogUtils.showLoadingDialogForContext(fragment.getContext());
                            CacComputeChargeRequest cacComputeChargeRequest = new CacComputeChargeRequest();
                            cacComputeChargeRequest.setAmount(Double.parseDouble(fragment.amountInput2.getText().toString()));
                            cacComputeChargeRequest.setDebitedSofId(fragment.selectedSof.getSofId());
                            cacComputeChargeRequest.setCurrencyId(fragment.selectedSof.getSofCurrencyId());
                            cacComputeChargeRequest.setRequestId(RequestIdHelper.generateRequestId());
                            ((APIInterface) ApiClientProvider.getInstance(fragment.getContext()).getApi()).cacInitCashOutByATM(cacComputeChargeRequest).enqueue(new CashOutResponseCallback(fragment, dialog, 1));
                            return;
                        } else {
                            // While offline, the CAC path also ends with no request and no
                            // message.
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            case 1: {
                int i = CashOutByAtmFragment.requestCode;
                // Tapping the label or the image opens the same picker for operation type 48 under
                // the tag coFoS, with the fragment as its listener.
                AllowedSofSheet longClickBottomSheet = new AllowedSofSheet(fragment, "from", 48);
                longClickBottomSheet.show(fragment.getChildFragmentManager(), "coFoS");
                return;
            }
            case 2: {
                int i2 = CashOutByAtmFragment.requestCode;
                AllowedSofSheet longClickBottomSheet2 = new AllowedSofSheet(fragment, "from", 48);
                longClickBottomSheet2.show(fragment.getChildFragmentManager(), "coFoS");
                return;
            }
            default: {
                // Reached by action 3 from the toolbar navigation.
                fragment.dismiss();
                return;
            }
        }
    }
}
