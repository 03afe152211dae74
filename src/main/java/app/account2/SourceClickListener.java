/*
 * Handles a tap on one of the two rows of ImageSourceDialog. Mode 0, the camera row, reports
 * source 1, and any other mode, the gallery row, reports source 2. Each passes the sheet's
 * "item_count" argument as imageId to the sheet's listener and then closes the sheet.
 */
package app.account2;

import android.view.View;

public final class SourceClickListener implements View.OnClickListener {
    public final ImageSourceDialog agency;
    public final int _wholeMask;

    public SourceClickListener(ImageSourceDialog dialog, int mode) {
        this.agency = dialog;
        this._wholeMask = mode;
    }

    public final void onClick(View view) {
        int source;
        ImageSourceDialog dialog;
        int itemCount;
        switch(this._wholeMask) {
        case 0:
            source = 1;
            dialog = this.agency;
            itemCount = this.agency.getArguments().getInt("item_count");
            dialog.listener.onImageSourceSelected(source, itemCount);
            this.agency.dismiss();
            break;
        default:
            source = 2;
            dialog = this.agency;
            itemCount = this.agency.getArguments().getInt("item_count");
            dialog.listener.onImageSourceSelected(source, itemCount);
            this.agency.dismiss();
        }

    }
}
