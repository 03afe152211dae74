/*
 * Restricts what can be typed into one EditText, according to mode, judging from its current
 * length and the first inserted character. Returning null keeps the edit, and an empty string
 * drops it. A deletion has no inserted character, so charAt(0) throws and the catch lets it
 * through.
 */
package welvito.ui;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.lormetia.sms.R;
import com.lormetia.sms.ui.welvito.InputServiceActivity;

public final class PhoneNumberInputFilter implements InputFilter {
    public final int mode;
    public final InputServiceActivity context;
    public final EditText editText;

    public PhoneNumberInputFilter(InputServiceActivity host, EditText editText, int mode) {
        this.mode = mode;
        this.context = host;
        this.editText = editText;
    }

    @Override
    public final CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
        // Only the first character of src is examined, whatever its length.
        switch (mode) {
            case 0:
                try {
                    // In mode 0 the first digit must be 7 and the second one of 1, 3, 7, 0 or 8,
                    // and input stops at 9 characters. Any other start sets the error and drops
                    // the digit.
                    if (editText.length() != 0 || src.charAt(0) == '7') {
                        if (editText.length() == 1) {
                            if (src.charAt(0) == '1' || src.charAt(0) == '3' || src.charAt(0) == '7' || src.charAt(0) == '0' || src.charAt(0) == '8') {
                                return null;
                            }
                        } else {
                            if (editText.length() == 9) return "";
                            return null;
                        }
                    }

                    editText.setError(context.getString(R.string.mobile_start_validate));
                    return "";
                } catch (Exception ignored) {
                }
                return null;
            case 1:
                try {
                    // In mode 1 the input must start with 0 and stops at 8 characters.
                    if (editText.length() == 0 && src.charAt(0) != '0') {
                        editText.setError(context.getString(R.string.It_begin_with_number_0));
                        return "";
                    } else if (editText.length() == 8) {
                        return "";
                    }
                } catch (Exception ignored) {
                }
                return null;
            default:
                try {
                    // In other modes the input must start with 1 and stops at 9 characters.
                    if (editText.length() == 0 && src.charAt(0) != '1') {
                        editText.setError(context.getString(R.string.It_begin_with_number_1));
                        return "";
                    } else if (editText.length() == 9) {
                        return "";
                    }
                } catch (Exception ignored) {
                }
                return null;
        }
    }
}
