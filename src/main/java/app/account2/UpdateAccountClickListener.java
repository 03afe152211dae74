/*
 * Serves three controls of UpdateAccountActivity, chosen by bit. Bits 0 and 1 open an
 * ImageSourceDialog with "item_count" set to 1 or 2; the sheet labels this as the back or front ID
 * and passes it back with the user's choice. Any other value starts the camera capture intent with
 * request code 70.
 */
package app.account2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lormetia.sms.ui.account.UpdateAccountActivity;

public final class UpdateAccountClickListener implements View.OnClickListener {
    public final UpdateAccountActivity agency;
    public final int bit;

    public UpdateAccountClickListener(UpdateAccountActivity activity, int mode) {
        this.agency = activity;
        this.bit = mode;
    }

    public final void onClick(View finalFrontIdStatus) {
        UpdateAccountActivity activity;

        switch (this.bit) {
            case 0:
                activity = agency;
                ImageSourceDialog backDialog = new ImageSourceDialog(activity);
                Bundle backArgs = new Bundle();
                // The argument must be set before show, since the sheet reads it in onViewCreated
                // and again on each click.
                backArgs.putInt("item_count", 1);
                backDialog.setArguments(backArgs);
                backDialog.show(activity.getSupportFragmentManager(), "dialog");
                break;
            case 1:
                activity = agency;
                ImageSourceDialog frontDialog = new ImageSourceDialog(activity);
                Bundle frontArgs = new Bundle();
                frontArgs.putInt("item_count", 2);
                frontDialog.setArguments(frontArgs);
                frontDialog.show(activity.getSupportFragmentManager(), "dialog");
                break;
            default:
                Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                try {
                    // The photo comes back to the activity's result callback under code 70. If no
                    // app handles the capture intent, the exception is dropped and the tap does
                    // nothing.
                    agency.startActivityForResult(captureIntent, 70);
                } catch (ActivityNotFoundException e) {
                    ;
                }
        }
    }
}
