/*
 * Shared handler for the confirm sheet's two buttons: action 0 reports "cancel" to the sheet's
 * tracker, any other action reports "ok", and the sheet is dismissed in both cases.
 */
package app.remittance;

import android.view.View;

public final class ConfirmDialogClickListener implements View.OnClickListener {

    public final int action;
    public final ConfirmRemittanceSheet dialog;

    public ConfirmDialogClickListener(ConfirmRemittanceSheet dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (action == 0) {
            dialog.tracker.onResult("cancel");
        } else {
            dialog.tracker.onResult("ok");
        }
        dialog.dismiss();
    }
}
