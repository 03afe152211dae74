/*
 * Base activity that replaces the context it is attached to and offers an SMS permission check.
 * The check also starts the permission request when the permission is missing.
 */
package favorites;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public abstract class BaseSmsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public final void attachBaseContext(Context newBase) {
        // The context handed to the superclass is whatever Q returns for newBase and u(newBase),
        // not newBase itself, so the activity's resources come from that returned context.
        super.attachBaseContext(com.bumptech.glide.d.Q(newBase, com.bumptech.glide.d.u(newBase)));
    }


    /**
     * Returns true below API 23 or when SEND_SMS is granted (0 is
     * PackageManager.PERMISSION_GRANTED). Otherwise it logs, fires a request with code 100 and
     * returns false at once, because the user's answer arrives later through the permission
     * callback; a false result means "not yet", so callers have to try again after that callback.
     */
    public final boolean hasSmsPermission() {
        boolean has_permission = true;
        if (Build.VERSION.SDK_INT >= 23 && ActivityCompat.checkSelfPermission(this, "android.permission.SEND_SMS") != 0) {
            Log.d("sms Permission", "permission_not_granted");
            has_permission = false;
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.SEND_SMS"}, 100);
        }
        return has_permission;
    }
}
