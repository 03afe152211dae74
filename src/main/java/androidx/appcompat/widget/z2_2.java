package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import api.modals.response.RemCompInfo;

import app.bill.AlWataniaFragment;
import app.bill.Yemen4gBillFragment;
import app.billing.MerchantPaymentFragment;
import app.cashout.CashOutByAgentFragment;
import app.cashout.CashOutByAtmFragment;
import app.donate.DonateFragment;
import app.pass.CollectPassFragment;
import app.ralmeria.MobileRechargeFragment;
import app.remittance.BillPaymentFragment;
import app.transfer.BankTransferFragment;

import com.lormetia.sms.R;
import com.lormetia.sms.ui.remittance.RemittancesListActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * TextWatcher shared by many screens; kind picks the screen in z_host. Kinds 4, 6, 7, 8, 11, 13,
 * 15 and 16 write the typed amount in words under the amount field, 5 and 9 react to the phone
 * number, 14 filters the remittance networks by name.
 */
public final class z2_2 implements TextWatcher {
    public final int z_kind;
    public final Object z_host;

    public z2_2(int kind, Object host) {
        this.z_kind = kind;
        this.z_host = host;
    }

    /** Empty text or text starting with "." clears the words; other text BigDecimal rejects throws. */
    static void showWords(EditText input, TextView words) {
        String text = input.getText().toString().trim();
        words.setText(!text.isEmpty() && !text.startsWith(".") ? com.bumptech.glide.c_2.e(new BigDecimal(text)) : "");
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (z_kind) {
            case 5: {
                // A changed number needs a new inquiry: the amount and details are hidden and the
                // first-step buttons come back.
                Yemen4gBillFragment f = (Yemen4gBillFragment) z_host;
                f.amountInput.setVisibility(View.GONE);
                f.sendButton.setVisibility(f.isOnline ? View.GONE : View.VISIBLE);
                f.selectButton.setVisibility(f.isOnline ? View.VISIBLE : View.GONE);
                f.detailsAllText.setVisibility(View.GONE);
                f.detailsText.setVisibility(View.GONE);
                if (s.length() == 9) {
                    f.collapseFabs();
                    f.addFab.hide();
                } else {
                    f.addFab.show();
                }
                return;
            }
            case 9: {
                // A complete 9-digit number picks the operator by prefix: 77/78 take the free
                // amount, 71, 73 and 70 the package grid of their operator code.
                MobileRechargeFragment f = (MobileRechargeFragment) z_host;
                if (s.length() != 9) {
                    f.addFab.show();
                    return;
                }
                f.resetFields();
                f.addFab.hide();
                String phone = f.phone.getText().toString().trim();
                if (phone.startsWith("77") || phone.startsWith("78")) {
                    f.setupOperatorMode();
                    return;
                }
                String operator;
                if (phone.startsWith("71")) {
                    operator = "42101";
                    f.operatorLogo.setImageResource(R.drawable.spaphone);
                    f.operatorLogo.setVisibility(View.VISIBLE);
                } else if (phone.startsWith("73")) {
                    operator = "42102";
                    f.operatorLogo.setImageResource(R.drawable.mtn);
                    f.operatorLogo.setVisibility(View.VISIBLE);
                } else if (phone.startsWith("70")) {
                    operator = "42104";
                    f.operatorLogo.setVisibility(View.GONE);
                } else {
                    return;
                }
                f.inquiryLayout.setVisibility(View.GONE);
                f.rechargeTypeGroup.setVisibility(View.VISIBLE);
                f.isFixedAmount = true;
                f.rechargeMode = 0;
                f.loadArticles(operator);
                return;
            }
            default:
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (z_kind) {
            case 4: {
                AlWataniaFragment f = (AlWataniaFragment) z_host;
                showWords(f.amountInput, f.amountWordText);
                return;
            }
            case 6: {
                CashOutByAtmFragment f = (CashOutByAtmFragment) z_host;
                showWords(f.amountInput2, f.amountWordText);
                return;
            }
            case 7: {
                CashOutByAgentFragment f = (CashOutByAgentFragment) z_host;
                showWords(f.amountInput, f.amountWordsView);
                return;
            }
            case 8: {
                DonateFragment f = (DonateFragment) z_host;
                showWords(f.amountInput, f.amountWordText);
                return;
            }
            case 11: {
                CollectPassFragment f = (CollectPassFragment) z_host;
                showWords(f.amountField, f.amountWordView);
                return;
            }
            case 13: {
                MerchantPaymentFragment f = (MerchantPaymentFragment) z_host;
                showWords(f.amountInput, f.amountWordText);
                return;
            }
            case 14: {
                // Keeps the networks whose name holds the typed text, ignoring case.
                RemittancesListActivity a = (RemittancesListActivity) z_host;
                String query = s.toString().trim().toLowerCase();
                ArrayList<RemCompInfo> found = new ArrayList<>();
                for (RemCompInfo company : a.remCompanies) {
                    if (("" + company.getCompName()).toLowerCase().contains(query)) {
                        found.add(company);
                    }
                }
                a.showCompanies(found);
                return;
            }
            case 15: {
                BillPaymentFragment f = (BillPaymentFragment) z_host;
                showWords(f.amountInput, f.amountWordText);
                return;
            }
            case 16: {
                BankTransferFragment f = (BankTransferFragment) z_host;
                showWords(f.amountInput, f.amountWordsView);
                return;
            }
            default:
        }
    }
}
