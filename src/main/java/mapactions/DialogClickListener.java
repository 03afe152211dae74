package mapactions;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.lormetia.sms.points.MapTabActivity;

/**
 * Location prompt buttons of the points screen; kind 0 only dismisses, any other kind opens the
 * system location settings (request code 1).
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final MapTabActivity activity;
    public final int kind;

    public DialogClickListener(MapTabActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            default:
                activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
                break;
        }
    }
}
