/*
 * Limits what can be typed into the contact sheet's phone field, enforcing a prefix and a maximum
 * length chosen by mode. As an InputFilter, it keeps the inserted text by returning null and drops
 * it by returning an empty string. Mode 0 requires a leading 0 and at most 8 characters. Mode 1
 * requires a leading 7, then a second digit of 0, 1, 3, 7 or 8, and at most 9 characters. Any
 * other mode requires a leading 1 and at most 9 characters.
 */
package app.account;

import android.text.InputFilter;
import android.text.Spanned;

import com.lormetia.sms.R;

public final class PhonePrefixFilter implements InputFilter {

    public final int mode;
    public final ContactBottomSheet owner;

    public PhonePrefixFilter(ContactBottomSheet owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public CharSequence filter(CharSequence source,
                               int start, int end, Spanned dest, int dstart, int dend) {
        String t = "";
        switch (mode) {
            case 0: {

                try {
                    // Only the first inserted character is checked, and it is tested against the
                    // field's current length rather than dest. A deletion has an empty source, so
                    // charAt throws, the catch swallows the exception, and the final null lets the
                    // deletion through.
                    if (owner.phoneInput.length() == 0 && source.charAt(0) != '0') {
                        owner.phoneInput.setError("يجب ان يبدأ برقم 0");
                        return t;

                    }

                    // At the limit the filter returns an empty string, so a ninth character is
                    // dropped. A deletion, whose source is already empty, still applies.
                    if (owner.phoneInput.length() == 8) {
                        return t;
                    }
                } catch (Exception e) {
                }

                break;
            }
            case 1: {

                try {
                    if (owner.phoneInput.length() == 0 && source.charAt(0) != '7') {
                        owner.phoneInput.setError(owner.getString(R.string.It_start_with_73_71_70_77));
                        return t;

                    }
                    // For example, with 7 already typed, inserting 3 returns null and the field
                    // holds 73, while inserting 5 sets the error and is dropped.
                    if (owner.phoneInput.length() == 1 && (source.charAt(0) == '1' || source.charAt(0) == '3'
                            || source.charAt(0) == '7' || source.charAt(0) == '0' || source.charAt(0) == '8')) {
                        return null;
                    } else if (owner.phoneInput.length() == 1) {
                        owner.phoneInput.setError(owner.getString(R.string.It_start_with_73_71_70_77));
                        return t;
                    }

                    if (owner.phoneInput.length() == 9) {
                        return t;
                    }
                } catch (Exception e) {
                }

                break;
            }
            default: {

                try {
                    if (this.owner.phoneInput.length() == 0 && source.charAt(0) != '1') {
                        this.owner.phoneInput.setError("يجب ان يبدأ برقم 1");
                        return t;

                    }

                    if (this.owner.phoneInput.length() == 9) {
                        return t;
                    }
                } catch (Exception e) {
                }

                break;
            }


        }

        return null;
    }
}
