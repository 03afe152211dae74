package sync;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Process-wide check whether the app runs in an emulator, from the build properties and the files
 * that emulators ship.
 */
public final class AppSession {
    public static AppSession instance;
    private static final String[] EMULATOR_FILES = {"/dev/socket/qemud", "/dev/qemu_pipe",
            "/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace", "/system/bin/qemu-props",
            "/dev/socket/genyd", "/dev/socket/baseband_genyd"};

    public final Context context;

    public AppSession(Context context) {
        this.context = context;
    }

    public boolean isEmulator() {
        if (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for") || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || Build.PRODUCT.contains("sdk_gphone") || "google_sdk".equals(Build.PRODUCT)
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")) {
            return true;
        }
        for (String path : EMULATOR_FILES) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
