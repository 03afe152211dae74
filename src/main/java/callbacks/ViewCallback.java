package callbacks;

import android.graphics.drawable.Drawable;

/**
 * Receives a drawable once it is ready to be shown.
 */
public interface ViewCallback {
    void onDrawableReady(Drawable drawable);
}
