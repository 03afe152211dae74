package textfield;

import android.text.TextWatcher;

/**
 * End icon delegate; its text watcher is removed when the field is detached.
 */
public final class PasswordToggleDelegate {
    public final TextWatcher textWatcher;

    public PasswordToggleDelegate(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }
}
