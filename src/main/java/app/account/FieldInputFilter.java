/*
 * Input filter for the registration form with two modes: mode 0 guards the phone field, and any
 * other mode guards the name fields. Returning null keeps the typed text, and returning "" drops
 * it.
 */
package app.account;

import android.text.InputFilter;
import android.text.Spanned;

import com.lormetia.sms.R;

public final class FieldInputFilter
        implements InputFilter {
    public final int mode;
    public final CreateAccountFragment fragment;

    public FieldInputFilter(CreateAccountFragment a, int id) {
        mode = id;
        fragment = a;
    }

    @Override
    public final CharSequence filter(CharSequence source, int
            start, int end, Spanned dest, int dstart, int dend) {
        switch (mode) {
            case 0:
                // Phone number: must start with 7, allowed second digits, at most 9 digits
                CharSequence s1 = null;
                try {
                    // Checks depend on the field's current length: at 0 the first character must
                    // be '7', and at 1 the second must be 1, 3, 7, 0 or 8, so "75" is refused.
                    if (fragment.phoneField.length() == 0 &&

                            source.charAt(0) != '7') {
                        fragment.phoneField.setError(fragment.getString(R.string.It_start_with_73_71_70_77));
                        s1 = "";

                    } else if (fragment.phoneField.length() == 1) {
                        if (source.charAt(0) != '1' && source.charAt(0) != '3' && source.charAt(0) != '7' &&
                                source.charAt(0) != '0' && source.charAt(0) != '8') {
                            fragment.phoneField.setError(fragment.getString(R.string.It_start_with_73_71_70_77));
                            s1 = "";
                        }
                    } else if (fragment.phoneField.length() == 9) {
                        // At nine characters any further input is dropped, but a deletion still
                        // goes through because its source is already empty.
                        s1 = "";
                    }
                } catch (Exception e) {
                }
                // A deletion at length 1 makes charAt(0) throw, and the catch leaves s1 null, so
                // the deletion is kept.
                return s1;
            default:
                // Names: only letters and spaces
                if (end >= 1 && !Character.isLetter(source.charAt(end - 1)) && source.charAt(end - 1) != ' ') {
                    return "";
                }
                return null;
        }
    }

}
