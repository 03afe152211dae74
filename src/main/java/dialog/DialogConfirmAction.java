package dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Confirm button of a dialog: closes it and hands the given layout to the callback.
 */
public final class DialogConfirmAction implements View.OnClickListener {
    public final com.bumptech.glide.d callback;
    public final LinearLayout layout;
    public final Dialog dialog;
    public final int kind;

    public DialogConfirmAction(com.bumptech.glide.d callback, LinearLayout layout, Dialog dialog, int kind) {
        this.callback = callback;
        this.layout = layout;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.z(layout);
    }
}
