package app.transfer;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Click listener for a dialog fragment. Only kind 1 does anything: it dismisses the dialog.
 */
public final class DismissClickListener implements View.OnClickListener {

    public final int kind;
    public final DialogFragment bottomSheetDialog;

    public DismissClickListener(DialogFragment bottomSheetDialog, int kind) {
        this.kind = kind;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                this.bottomSheetDialog.dismiss();
                break;
        }
    }
}
