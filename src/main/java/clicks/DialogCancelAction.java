package clicks;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button of a confirmation dialog: reports "not confirmed" to the callback and closes the
 * dialog.
 */
public final class DialogCancelAction implements View.OnClickListener {
    public final com.bumptech.glide.d callback;
    public final Dialog dialog;
    public final int kind;

    public DialogCancelAction(com.bumptech.glide.d callback, Dialog dialog, int kind) {
        this.callback = callback;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        callback.F(false);
        dialog.dismiss();
    }
}
