/*
 * One radio-group listener shared by several screens: kind picks the screen, and target is cast to
 * that screen's fragment, activity or int array. Each branch turns the checked button id into a
 * mode field on the target. Some branches also update hints, visibility or input filters, or
 * request data. The caller must pass a target of the type its kind expects, or the cast throws
 * ClassCastException.
 */
package app.account.form;

import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.lormetia.sms.R;
import com.lormetia.sms.ui.mobile.OffersActivity;

import app.bill.AlWataniaFragment;
import app.cashout.CashOutByAtmFragment;
import app.cashout.CashOutByAgentFragment;
import app.ralmeria.MobileRechargeFragment;
import app.pass.CollectPassFragment;
import app.transfer.BankTransferFragment;
import app.transfer.AcceptAllInputFilter;
import app.bill.FieldFilter;
import app.transfer.TransferFragment;

public final class RadioCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    public RadioCheckedListener(int i, Object obj) {
        kind = i;
        target = obj;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int i) {
        int j = kind;
        Object obj = target;
        switch (j) {
        // Gender becomes 1 for male, 2 for female and 0 for any other id, including the -1 a
        // RadioGroup reports when it is cleared.
        case 0:
            if (i == R.id.rbMale) {
                j = 1;
            } else if (i == R.id.rbFemale) {
                j = 2;
            } else {
                j = 0;
            }
            ((AccountFormFragment)obj).genderSelection = j;
            return;

        case 1:
            // Any id other than rbPhone counts as type 2, and the input hint switches from phone
            // number to account number.
            if (i == R.id.rbPhone) {
                j = 1;
            } else {
                j = 2;
            }
            ((AlWataniaFragment)obj).selectedType = j;
            if (((AlWataniaFragment)obj).selectedType == 1) {
                ((AlWataniaFragment)obj).phoneInput.setHint(((AlWataniaFragment)obj).getString(R.string.phone_number));
                return;
            } else {
                ((AlWataniaFragment)obj).phoneInput.setHint(((AlWataniaFragment)obj).getString(R.string.account_no));
                return;
            }

        case 2:
            // atmType is 1 for the ykp button and 2 for any other button.
            if (i == R.id.ykp) {
                j = 1;
            } else {
                j = 2;
            }
            ((CashOutByAtmFragment)obj).atmType = j;
            return;

        case 3:
            // Visibility 0 is VISIBLE and 8 is GONE. TSN mode shows the TSN input, hides the agent
            // input and sets identifierMode 1; any other button does the reverse and sets mode 0.
            if (i == R.id.rdTSN) {
                ((CashOutByAgentFragment)obj).tsnInput.setVisibility(0);
                ((CashOutByAgentFragment)obj).agentInput.setVisibility(8);
                ((CashOutByAgentFragment)obj).identifierMode = 1;
                return;
            } else {
                ((CashOutByAgentFragment)obj).tsnInput.setVisibility(8);
                ((CashOutByAgentFragment)obj).agentInput.setVisibility(0);
                ((CashOutByAgentFragment)obj).identifierMode = 0;
                return;
            }

        case 4:
            // The spinner layout is hidden when radioButton is checked and shown for any other
            // choice.
            obj = ((MobileRechargeFragment)obj).spinnerLayout;
            j = 0;
            if (i == R.id.radioButton) {
                j = 8;
            }
            ((View) (obj)).setVisibility(j);
            return;

        case 5:
            // Both branches set the two type fields and then request offers by the phone's
            // two-digit prefix: 71 and 73 each request one operator code, 77 or 78 request bill
            // offers, and any other prefix requests nothing.
            if (i == R.id.radioButton) {
                ((OffersActivity)obj).mobileType = 1;
                ((OffersActivity)obj).selectedType = 1;
                if (((OffersActivity)obj).phone.getText().toString().trim().startsWith("71")) {
                    ((OffersActivity)obj).loadOffersForOperator("42101");
                }
                if (((OffersActivity)obj).phone.getText().toString().trim().startsWith("73")) {
                    ((OffersActivity)obj).loadOffersForOperator("42102");
                }
                if (((OffersActivity)obj).phone.getText().toString().trim().startsWith("77") || ((OffersActivity)obj).phone.getText().toString().trim().startsWith("78")) {
                    OffersActivity.loadBillOffers((OffersActivity)obj);
                }
            } else {
                ((OffersActivity)obj).mobileType = 0;
                ((OffersActivity)obj).selectedType = 2;
                if (((OffersActivity)obj).phone.getText().toString().trim().startsWith("71")) {
                    ((OffersActivity)obj).loadOffersForOperator("42101");
                }
                if (((OffersActivity)obj).phone.getText().toString().trim().startsWith("73")) {
                    ((OffersActivity)obj).loadOffersForOperator("42102");
                }
                if (((OffersActivity)obj).phone.getText().toString().trim().startsWith("77") || ((OffersActivity)obj).phone.getText().toString().trim().startsWith("78")) {
                    OffersActivity.loadBillOffers((OffersActivity)obj);
                }
            }
            // The help is shown after the offer request in both branches.
            int k = OffersActivity.DEFAULT_STATE;
            ((OffersActivity)obj).showOffersHelp();
            return;

        case 6:
            // identifierType is 1 for the phone button and 2 for any other button.
            if (i == R.id.phone) {
                j = 1;
            } else {
                j = 2;
            }
            ((CollectPassFragment)obj).identifierType = j;
            return;

        case 7:
            ImageView qrImage;
            // Bank mode sets selectionType 2, uses an accept-all filter and hides the QR image.
            // Wallet mode sets selectionType 1, uses FieldFilter kind 4 and shows the QR image.
            // Both modes show the three layouts.
            if (i == R.id.bank) {
                ((BankTransferFragment)obj).bankNumberInput.setHint(R.string.bank_number);
                ((BankTransferFragment)obj).selectionType = 2;
                InputFilter inputfilter = new AcceptAllInputFilter();
                ((BankTransferFragment)obj).bankNumberInput.setFilters(new InputFilter[] {
                    inputfilter
                });
                ((BankTransferFragment)obj).selectLayout.setVisibility(0);
                ((BankTransferFragment)obj).amountLayout.setVisibility(0);
                ((BankTransferFragment)obj).numberLayout.setVisibility(0);
                qrImage = ((BankTransferFragment)obj).qrImage;
                j = 8;
                // i is reused to carry the selection type into showSelectionDialog, replacing the
                // checked id after it has been tested.
                i = 2;
            } else {
                ((BankTransferFragment)obj).bankNumberInput.setHint(R.string.phone_wallte_number);
                ((BankTransferFragment)obj).selectionType = 1;
                InputFilter fieldfilter = new FieldFilter(4, (BankTransferFragment)obj);
                ((BankTransferFragment)obj).bankNumberInput.setFilters(new InputFilter[] {
                    fieldfilter
                });
                ((BankTransferFragment)obj).selectLayout.setVisibility(0);
                ((BankTransferFragment)obj).amountLayout.setVisibility(0);
                ((BankTransferFragment)obj).numberLayout.setVisibility(0);
                qrImage = ((BankTransferFragment)obj).qrImage;
                j = 0;
                i = 1;
            }
            qrImage.setVisibility(j);
            ((BankTransferFragment)obj).bankNumberInput.requestFocus();
            ((BankTransferFragment)obj).showSelectionDialog(i);
            return;

        case 8:
            View contactLayout = ((TransferFragment)obj).contactLayout;
            // TSN mode hides the contact layout and phone input and sets numberMode 1; any other
            // button shows them, hides the TSN input and sets mode 0.
            if (i == R.id.rdTSN) {
                contactLayout.setVisibility(8);
                ((TransferFragment)obj).tsnInput.setVisibility(0);
                ((TransferFragment)obj).phoneInput.setVisibility(8);
                ((TransferFragment)obj).numberMode = 1;
                return;
            } else {
                contactLayout.setVisibility(0);
                ((TransferFragment)obj).tsnInput.setVisibility(8);
                ((TransferFragment)obj).phoneInput.setVisibility(0);
                ((TransferFragment)obj).numberMode = 0;
                return;
            }

        // The default kind treats target as a one-element int array and stores 0 to 3 by button
        // id; an unmatched id leaves the stored value unchanged.
        default:
            if (i == R.id.fav_contact) {
                ((int[])target)[0] = 0;
            } else if (i == R.id.preferred_service_points) {
                ((int[])target)[0] = 1;
            } else if (i == R.id.fav_internt) {
                ((int[])target)[0] = 2;
            } else if (i == R.id.fav_4g) {
                ((int[])target)[0] = 3;
            }
            break;
        }
    }

    public final int kind;
    public final Object target;

}
