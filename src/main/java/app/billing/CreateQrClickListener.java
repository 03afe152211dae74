/*
 * Handles clicks for CreateQrFragment, chosen by index. Index 0 and every index other than 1
 * dismiss the fragment. Index 1 validates and parses the amount field. A positive amount stores a
 * loading dialog in the host's progressDialog and starts an ImageTask on the host. A parsed value
 * of 0 or less shows a warning alert instead.
 */
package app.billing;

import android.content.Context;
import android.view.View;

import app.account2.ImageTask;
import app.amount.AmountUtils;
import app.util.DialogUtils;
import app.pass.CallbackDispatcher;

import com.lormetia.sms.R;

public final class CreateQrClickListener implements View.OnClickListener {

    public final CreateQrFragment host;
    public final int index;

    public CreateQrClickListener(CreateQrFragment host, int index) {
        this.index = index;
        this.host = host;
    }


    @Override
    public void onClick(View v) {
        CreateQrFragment host = this.host;
        switch (index) {
            case 0:
                host.dismiss();
                break;
            case 1:
                // If the field fails its validity test, nothing happens here and neither the task
                // nor the alert runs.
                if (host.amountInput.testValidity()) {
                    double number = AmountUtils.parseAmount(host.amountInput);
                    // The check is strict, so a parsed amount of exactly 0 goes to the alert, just
                    // as a negative one does.
                    if (number > 0) {
                        Context context = host.getContext();
                        host.getString(R.string.dialog_message);
                        // The dialog is kept in the host's field rather than a local, so code that
                        // has the host can reach it after this method returns.
                        host.progressDialog= DialogUtils.showLoadingDialogForContext(context);
                        new ImageTask(host).execute(new Void[0]);
                    } else {
                        // The alert shows a fixed Arabic title and message, and its callback is a
                        // CallbackDispatcher built with 1 and this listener.
                        DialogUtils.showConfirmAlertDialog(host.getContext(), "تحقق", "يجب ان يكون القيمة اكبر من الصفر", true, new CallbackDispatcher(1, this));
                    }
                }
                break;
            default:
                host.dismiss();
                break;
        }
    }
}
