/*
 * Closes a dialog when clicked, after telling the callback which button was pressed. Mode 0 calls
 * F(true) and any other mode calls F(false). A null callback is skipped, but the dialog is still
 * dismissed.
 */
package app.pass;

import android.app.Dialog;
import android.view.View;

import app.actions.ActionHandler;

public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final com.bumptech.glide.d callback;
    public final Dialog dialog;

    public DialogDismissListener(ActionHandler callback, Dialog dialog, int mode) {
        this.mode = mode;
        // The ActionHandler is stored as the base type, so the click can only reach its F method.
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                if (callback != null) {
                    callback.F(true);
                }
                dialog.dismiss();
                break;

            default:
                if (callback != null) {
                    callback.F(false);
                }
                dialog.dismiss();
                break;
        }
    }
}
