package app.transfer;

import android.view.View;

/**
 * Click listener for TransferBottomSheet. Only kind 1 does anything: it dismisses the sheet with
 * both flags false.
 */
public final class DismissClickListener implements View.OnClickListener {

    public final int kind;
    public final TransferBottomSheet bottomSheetDialog;

    public DismissClickListener(TransferBottomSheet bottomSheetDialog, int kind) {
        this.kind = kind;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                this.bottomSheetDialog.dismissSheet(false, false);
                break;
        }
    }
}
