/*
 * Static wrappers around Context calls: the greyD1 colour, the UserManager system service returned
 * as Object, and a self-check of ACCESS_MEDIA_LOCATION that returns PackageManager's granted or
 * denied constant.
 */
package fingerprint;

import android.Manifest;
import android.content.Context;
import android.os.UserManager;

import com.lormetia.sms.R;

public abstract class ContextHelper {

    public static int getGreyColor(Context context) {
        return context.getColor(R.color.greyD1);
    }

    public static Object getUserManager(Context context) {
        return context.getSystemService(UserManager.class);
    }

    public static int checkMediaLocationPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION);
    }
}
