package actionmode;

import android.content.Context;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

/**
 * Framework action mode wrapping a support action mode; handle is the wrapped mode.
 */
public final class ModeWrapper extends SupportActionModeWrapper {
    public final ActionMode handle;

    public ModeWrapper(Context context, ActionMode handle) {
        super(context, handle);
        this.handle = handle;
    }
}
