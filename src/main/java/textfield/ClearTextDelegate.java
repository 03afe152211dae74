package textfield;

import android.text.TextWatcher;

/**
 * End icon delegate; its text watcher is removed when the field is detached.
 */
public final class ClearTextDelegate {
    public final TextWatcher textWatcher;

    public ClearTextDelegate(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }
}
