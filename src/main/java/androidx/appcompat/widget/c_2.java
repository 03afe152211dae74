package androidx.appcompat.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Button of the profile upgrade result dialog (kind 4): closes the dialog and leaves the upgrade
 * screen.
 */
public final class c_2 implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final Dialog dialog;

    public c_2(int kind, Activity activity, Dialog dialog) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
