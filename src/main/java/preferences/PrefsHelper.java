package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Private preferences of the welcome slides, with their editor.
 */
public final class PrefsHelper {
    public final int kind;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public PrefsHelper(Context context, int kind) {
        this.kind = kind;
        prefs = context.getSharedPreferences("welcome", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }
}
