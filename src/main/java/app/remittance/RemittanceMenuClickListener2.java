/*
 * Routes the remittance main menu buttons by action code. Action 0 starts PassMainActivity, 1
 * shows BillPaymentFragment as a dialog, 2 starts RemittanceActivity, and any other value starts
 * CancelRemittanceActivity. Each branch returns at once, so one click opens exactly one screen.
 */
package app.remittance;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.lormetia.sms.ui.pass.PassMainActivity;
import com.lormetia.sms.ui.remittance.CancelRemittanceActivity;
import com.lormetia.sms.ui.remittance.RemittanceActivity;
import com.lormetia.sms.ui.remittance.RemittanceMainActivity;

public final class RemittanceMenuClickListener2 implements View.OnClickListener {
  public final int action;
  public final RemittanceMainActivity activity;

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0: {
        int n = RemittanceMainActivity.DEFAULT_VALUE;
        this.activity.startActivity(new Intent(this.activity, PassMainActivity.class));
        return;
      }
      case 1: {
        int n = RemittanceMainActivity.DEFAULT_VALUE;
        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        BillPaymentFragment billPaymentDialog = new BillPaymentFragment();
        // The static field is set before show so that it holds this activity while the fragment
        // runs. Because it is static, each later open replaces it.
        BillPaymentFragment.sharedStatic = this.activity;
        // The fragment is shown with an empty tag.
        billPaymentDialog.show(fragmentManager, "");
        return;
      }
      case 2: {
        int n = RemittanceMainActivity.DEFAULT_VALUE;
        this.activity.startActivity(new Intent(this.activity, RemittanceActivity.class));
        return;
      }
    }
    int n = RemittanceMainActivity.DEFAULT_VALUE;
    this.activity.startActivity(new Intent(this.activity, CancelRemittanceActivity.class));
  }

  public RemittanceMenuClickListener2(RemittanceMainActivity remittanceMainActivity, int n) {
    this.action = n;
    this.activity = remittanceMainActivity;
  }
}
