/*
 * Handles clicks on the confirmation screen, with s_kind as wired in ConfirmFragment.onCreateView:
 * 0 is the policy text, 1 is the ber button, and 2 is the next button.
 */
package app.account.form;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.lormetia.sms.R;
import com.lormetia.sms.ui.account.FristActivity;

import favorites.AgreementDialog;

public final class ConfirmClickListener implements View.OnClickListener {

    public final int s_kind;
    public final ConfirmFragment s_owner;

    public ConfirmClickListener(ConfirmFragment owner, int kind) {
        this.s_kind = kind;
        this.s_owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.s_kind) {
            case 0:
                ConfirmFragment confirmFragment = this.s_owner;
                int i = ConfirmFragment.DEFAULT_INDEX;
                FragmentManager parentFragmentManager = confirmFragment.getParentFragmentManager();
                // show() only commits a fragment transaction, so mode is set before the dialog is
                // actually created.
                new AgreementDialog().show(parentFragmentManager, "");
                AgreementDialog.mode = 1;
                return;
            case 1:
                ((FristActivity) this.s_owner.host).returnToStep(4);
                return;
            default:
                if (this.s_owner.agreeBox.isChecked()) {
                    // Step 1 is set before the upload chain starts, and UploadCallback sets step 2
                    // on any upload failure.
                    this.s_owner.viewModel.setStep(1);
                    this.s_owner.submitUpgrade();
                    return;
                } else {
                    Toast.makeText(this.s_owner.getContext(), this.s_owner.getString(R.string.requird_agree), 0).show();
                    return;
                }
        }
    }
}
