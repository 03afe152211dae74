package androidx.appcompat.widget;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Editor action of a search field. Kind 1 (service points map) has no search of its own, so it
 * returns false and the keyboard action keeps its default handling.
 */
public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final int f_kind;
    public final Object f_host;

    public SearchActionListener(Object host, int kind) {
        this.f_kind = kind;
        this.f_host = host;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (f_kind) {
            case 1:
            default:
                return false;
        }
    }
}
