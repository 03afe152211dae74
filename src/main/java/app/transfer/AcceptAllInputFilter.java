package app.transfer;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Returning null from filter keeps the typed text unchanged, so every input passes through.
 */
public final class AcceptAllInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        return null;
    }
}
