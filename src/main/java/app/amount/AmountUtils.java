package app.amount;

import android.widget.EditText;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;

/**
 * Reads the amount typed into a field, the string helpers that build messages, and the call that
 * adds the last step of a help tour and starts it.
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

    public static void addAndShow(MaterialTapTargetPrompt.Builder builder, MaterialTapTargetSequence sequence, long millis) {
        builder.setBackButtonDismissEnabled(true);
        sequence.addPrompt(builder.create(), millis).show();
    }
}
