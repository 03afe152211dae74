package app.ralmeria;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lormetia.sms.R;

/**
 * Watches the phone field of the recharge screen: once nine digits are typed the operator is taken
 * from the prefix and its recharge options are shown.
 */
public final class OperatorTextWatcher implements TextWatcher {
    public final MobileRechargeFragment fragment;

    public OperatorTextWatcher(MobileRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        MobileRechargeFragment f = fragment;
        f.billsArticlesList.setVisibility(View.GONE);
        f.inquiryLayout.setVisibility(View.GONE);
        f.balanceText.setText("");
        if (s.length() != 9) {
            f.addFab.show();
            return;
        }
        String phone = s.toString().trim();
        if (phone.startsWith("77") || phone.startsWith("78")) {
            f.setupOperatorMode();
        } else if (phone.startsWith("71") || phone.startsWith("73")) {
            boolean sabafon = phone.startsWith("71");
            f.operatorLogo.setImageResource(sabafon ? R.drawable.spaphone : R.drawable.mtn);
            f.operatorLogo.setVisibility(View.VISIBLE);
            f.rechargeTypeGroup.setVisibility(View.VISIBLE);
            f.sendButton.setVisibility(View.GONE);
            f.isFixedAmount = true;
            f.rechargeMode = sabafon ? 1 : 2;
            f.loadArticles(sabafon ? "42101" : "42102");
        } else {
            f.operatorLogo.setImageResource(R.drawable.error_alert);
            f.phone.setError(f.getString(R.string.phone_error));
        }
        f.resetFields();
        f.addFab.hide();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
