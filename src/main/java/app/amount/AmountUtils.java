package app.amount;

import android.widget.EditText;

/**
 * Reads the amount typed into a field, and the string helpers that build messages.
 */
public final class AmountUtils {

    private AmountUtils() {
    }

    public static double parseAmount(EditText field) {
        return Double.parseDouble(field.getText().toString());
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String describe(Object value) {
        return String.valueOf(value);
    }
}
