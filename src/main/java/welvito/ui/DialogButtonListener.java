/*
 * Handles ReceiptDialog buttons. Modes 0 and 1 both finish the host activity and close the dialog.
 * Any other mode draws the dialog's content view into a bitmap and passes it to
 * ReceiptDialog.saveScreenshot.
 */
package welvito.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lormetia.sms.ui.welvito.InputServiceActivity;

public final class DialogButtonListener implements View.OnClickListener {

    public final int mode;
    public final ReceiptDialog dialog;

    public DialogButtonListener(ReceiptDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ((InputServiceActivity) dialog.activity).finish();
                dialog.dismiss();
                return;
            case 1:
                ((InputServiceActivity) dialog.activity).finish();
                dialog.dismiss();
                return;
            default:
                try {
                    View vw = dialog.contentView;
                    // The sizes come from the last layout pass. A view not yet laid out reports 0,
                    // createBitmap then throws, and the catch leaves nothing saved.
                    int measuredWidth = vw.getWidth();
                    int measuredHeight = vw.getHeight();
                    Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    vw.draw(canvas);
                    ReceiptDialog.saveScreenshot(dialog, bitmap, dialog.getContext());
                } catch (Exception ignored) {
                }
        }
    }
}
