package windows;

import android.graphics.Color;
import android.view.Window;

public final class WindowHelper {
    private WindowHelper() {
    }

    /** Lets the slides show through a transparent status bar. */
    public static void styleSystemBars(Window window) {
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
