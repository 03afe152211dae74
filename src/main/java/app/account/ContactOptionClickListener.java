/*
 * Reports the source the user picked to the ContactSelector kept in the OptionsBottomSheet's arg
 * field: "contact" for action 0, "qr" for any other action. The sheet is dismissed after the
 * selector has been told.
 */
package app.account;

import android.view.View;

public final class ContactOptionClickListener implements View.OnClickListener {

    public final int action;
    public final OptionsBottomSheet dialog;

    public ContactOptionClickListener(OptionsBottomSheet owner, int action) {
        this.action = action;
        this.dialog = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: // pick from contacts
            {

                ((ContactSelector) dialog.arg).pickSource("contact");
                dialog.dismiss();
                break;
            }
            default: // pick by QR code
            {

                ((ContactSelector) dialog.arg).pickSource("qr");

                dialog.dismiss();

                break;
            }
        }
    }
}
