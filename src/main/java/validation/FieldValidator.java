package validation;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * Checks on form fields, plus the view-inflating and string-joining helpers the forms and lists
 * share.
 */
public final class FieldValidator {

    private FieldValidator() {
    }

    public static boolean isEmpty(EditText field) {
        return TextUtils.isEmpty(field.getText());
    }

    public static boolean startsWith(EditText field, String prefix) {
        return field.getText().toString().startsWith(prefix);
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static StringBuilder messageBuilder(String start, int value, String end) {
        return new StringBuilder(start).append(value).append(end);
    }
}
