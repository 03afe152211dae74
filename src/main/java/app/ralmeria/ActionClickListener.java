/*
 * Dispatches the mobile recharge screen's clicks by an action code fixed at construction: 0 closes
 * the fragment, 1 validates the form and prepares a charge request, 2 opens the phone contact
 * picker, 3 opens the source-of-funds sheet, and any other code opens the contact bottom sheet.
 * All state it reads or writes lives on the shared MobileRechargeFragment, so fields such as
 * phone, amount, selectedSof, selectedArticle, isOnline and isFixedAmount must be set before
 * action 1 runs. When offline, action 1 switches to an SMS path instead of building a request.
 */
package app.ralmeria;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import api.modals.DebitedActor;
import api.modals.request.ComputeChargeRequest;

import com.andreabaccega.widget.FormEditText;
import com.lormetia.sms.R;

import validation.FieldValidator;

import app.account.AllowedSofSheet;
import app.account.ContactBottomSheet;

import com.lormetia.sms.helpers.RequestIdHelper;

import app.util.DialogUtils;

import session.SessionUtils;

import app.amount.AmountUtils;

/**
 * One listener class serves several views, and each instance is bound to a single behaviour
 * through action.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final MobileRechargeFragment fragment;

    public ActionClickListener(MobileRechargeFragment mobileRechargeFragment, int i) {
        this.action = i;
        this.fragment = mobileRechargeFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MobileRechargeFragment mobileRechargeFragment = this.fragment;
        // i2 first holds the running validity flag and, once validation has passed, is still 1
        // when it is handed to OtpCallback as its action code.
        int i2 = 1;
        switch (i) {
            case 0:
                mobileRechargeFragment.dismiss();
                return;
            case 1:
                FormEditText[] formEditTextArr = {mobileRechargeFragment.phone, mobileRechargeFragment.amount};
                // testValidity runs before the && check, so both fields are validated and show
                // their errors even when the phone has already failed; an invalid phone with a
                // valid amount gives 1 then 0, and the click stops.
                for (int i3 = 0; i3 < 2; i3++) {
                    i2 = formEditTextArr[i3].testValidity() && i2 != 0 ? 1 : 0;
                }
                if (i2 != 0) {
                    // Mode 3 enforces a minimum of 100: an amount of 99.5 sets an error on the
                    // amount field and nothing else happens.
                    if (mobileRechargeFragment.rechargeMode == 3 && AmountUtils.parseAmount(mobileRechargeFragment.amount) < 100.0d) {
                        mobileRechargeFragment.amount.setError(mobileRechargeFragment.getString(R.string.yemen_mobile_minimam_amount));
                        return;
                    }
                    ComputeChargeRequest computeChargeRequest = null;
                    // Fixed-amount mode charges the selected article's price, while the other mode
                    // charges the typed amount.
                    if (mobileRechargeFragment.isFixedAmount) {
                        // validateWallet is checked before validatePhone, and a false from either
                        // ends the click with no further feedback from this method.
                        if (!mobileRechargeFragment.validateWallet() || !mobileRechargeFragment.validatePhone()) {
                            return;
                        }
                        // When offline, the fixed-amount path only shows the SMS alert and never
                        // builds the request.
                        if (!mobileRechargeFragment.isOnline) {
                            mobileRechargeFragment.showSmsAlert();
                            return;
                        }
                        if (mobileRechargeFragment.selectedArticle == null) {
                            return;
                        }
                        // The wallet must hold at least the article price; credit exactly equal to
                        // it is enough.
                        if (mobileRechargeFragment.selectedSof.getCredit() < mobileRechargeFragment.selectedArticle.getAmount()) {
                            mobileRechargeFragment.showInsufficientBalance();
                            return;
                        }
                        // The credited actor is the typed phone and the debited actor is the
                        // session user's MSISDN; SessionUtils.init runs before getMsisdn so the
                        // session is read with this fragment's context.
                        computeChargeRequest = new ComputeChargeRequest();
                        DebitedActor debitedActor = new DebitedActor();
                        DebitedActor debitedActor2 = new DebitedActor();
                        StringBuilder creditedBuilder = new StringBuilder();
                        creditedBuilder.append((Object) mobileRechargeFragment.phone.getText());
                        debitedActor2.setMSISDN(creditedBuilder.toString());
                        debitedActor2.setType("MSISDN");
                        computeChargeRequest.setCreditedActor(debitedActor2);
                        debitedActor.setType("MSISDN");
                        SessionUtils.init(mobileRechargeFragment.getContext());
                        StringBuilder debitedBuilder = new StringBuilder();
                        debitedBuilder.append(SessionUtils.getMsisdn());
                        debitedActor.setMSISDN(debitedBuilder.toString());
                        computeChargeRequest.setDebitedActor(debitedActor);
                        StringBuilder amountBuilder = new StringBuilder();
                        // The int cast drops any fraction before the value is turned back into a
                        // double, so an article priced 250.75 is charged as 250.0.
                        amountBuilder.append((int) mobileRechargeFragment.selectedArticle.getAmount());
                        computeChargeRequest.setAmount(Double.parseDouble(amountBuilder.toString()));
                    } else {
                        // Free-amount mode accepts only phones that start with 77 or 78 and are
                        // exactly 9 characters long, and returns silently otherwise.
                        if (!mobileRechargeFragment.validateWallet() || (!FieldValidator.startsWith(mobileRechargeFragment.phone, "77") && !FieldValidator.startsWith(mobileRechargeFragment.phone, "78"))) {
                            return;
                        }
                        if (mobileRechargeFragment.phone.getText().length() != 9) {
                            return;
                        }
                        // When offline, a PIN confirmation dialog opens with OtpCallback action 1,
                        // which sends the typed-amount top-up by SMS.
                        if (!mobileRechargeFragment.isOnline) {
                            DialogUtils.showPinConfirmDialog(mobileRechargeFragment.getContext(), mobileRechargeFragment.getString(R.string.sms_alert_title), mobileRechargeFragment.getString(R.string.send_sms), new OtpCallback(mobileRechargeFragment, i2));
                            return;
                        }
                        // The raw text is parsed directly here, while the balance check below uses
                        // AmountUtils.parseAmount; a zero or negative amount gets a long toast.
                        if (!(Double.parseDouble("" + ((Object) mobileRechargeFragment.amount.getText())) > 0.0d)) {
                            Toast.makeText(mobileRechargeFragment.getContext(), "يجب ان يكون القيمة اكبر من الصفر", 1).show();
                            return;
                        } else if (mobileRechargeFragment.selectedSof.getCredit() < AmountUtils.parseAmount(mobileRechargeFragment.amount)) {
                            mobileRechargeFragment.showInsufficientBalance();
                            return;
                        } else {
                            computeChargeRequest = new ComputeChargeRequest();
                            DebitedActor debitedActor3 = new DebitedActor();
                            DebitedActor debitedActor4 = new DebitedActor();
                            StringBuilder creditedBuilder2 = new StringBuilder();
                            creditedBuilder2.append((Object) mobileRechargeFragment.phone.getText());
                            debitedActor4.setMSISDN(creditedBuilder2.toString());
                            debitedActor4.setType("MSISDN");
                            computeChargeRequest.setCreditedActor(debitedActor4);
                            debitedActor3.setType("MSISDN");
                            SessionUtils.init(mobileRechargeFragment.getContext());
                            StringBuilder debitedBuilder2 = new StringBuilder();
                            debitedBuilder2.append(SessionUtils.getMsisdn());
                            debitedActor3.setMSISDN(debitedBuilder2.toString());
                            computeChargeRequest.setDebitedActor(debitedActor3);
                            StringBuilder amountBuilder2 = new StringBuilder();
                            amountBuilder2.append((Object) mobileRechargeFragment.amount.getText());
                            computeChargeRequest.setAmount(Double.parseDouble(amountBuilder2.toString()));
                        }
                    }
                    // These settings apply to both modes: the source of funds and its currency,
                    // operation type 46, and a fresh request id.
                    computeChargeRequest.setDebitedSofId(mobileRechargeFragment.selectedSof.getSofId());
                    computeChargeRequest.setCurrencyId(mobileRechargeFragment.selectedSof.getSofCurrencyId());
                    computeChargeRequest.setOperationType(46);
                    computeChargeRequest.setRequestId(RequestIdHelper.generateRequestId());
                    mobileRechargeFragment.confirmRecharge();
                    return;
                }
                return;
            case 2:
                // The picker opens only when checkContactsPermission returns true. The phone_v2
                // type limits it to phone-number entries, and the result goes to the launcher
                // registered on the fragment.
                if (DialogUtils.checkContactsPermission(mobileRechargeFragment.getActivity())) {
                    Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
                    intent.setType("vnd.android.cursor.dir/phone_v2");
                    mobileRechargeFragment.contactPickerLauncher.launch(intent);
                    return;
                }
                return;
            case 3:
                // The sheet gets the fragment, the "from" role and the same operation type 46 used
                // for the charge request, and is tagged coFoS in the child fragment manager.
                new AllowedSofSheet(mobileRechargeFragment, "from", 46).show(mobileRechargeFragment.getChildFragmentManager(), "coFoS");
                return;
            default:
                new ContactBottomSheet(0).show(mobileRechargeFragment.getChildFragmentManager(), "chFoS");
                return;
        }
    }
}
