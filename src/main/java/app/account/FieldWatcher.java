/*
 * Watches the login screen's two fields. Mode 0 is on the phone field: at exactly nine characters
 * it asks PhoneValidator and either moves focus to the PIN field or shows the phone error. Any
 * other mode is on the PIN field: at four characters it hides the soft keyboard and clears focus.
 * It reaches into LoginFragment's phoneInput and pinInput directly, so both must be bound before
 * text changes.
 */
package app.account;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

import com.lormetia.sms.R;

import app.phone.PhoneValidator;

public final class FieldWatcher implements TextWatcher {
    public final int mode;
    public final LoginFragment owner;

    @Override
    public final void beforeTextChanged(final CharSequence s,
                                        final int start,
                                        final int count,
                                        final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence s,
                                    final int start,
                                    final int before,
                                    final int count) {
        if (mode == 0) {
            // Only a length of exactly nine triggers the check; shorter or longer input is
            // ignored.
            if (s.length() == 9) {
                if (PhoneValidator.isValidPhone(owner.phoneInput.getText().toString())) {
                    if (owner.phoneInput.getText().length() == 9) {
                        owner.pinInput.requestFocus();
                    }
                } else {
                    owner.phoneInput.setError(owner.getString(R.string.phone_error));
                }
            }
        } else {
            if (s.length() == 4) {
                final int defaultMode = LoginFragment.DEFAULT_MODE;
                // BEGIN: dismiss-soft-keyboard
                try {
                    // getContext() is null once the fragment is detached; the catch absorbs the
                    // resulting exception, so clearFocus still runs.
                    final InputMethodManager inputMethodManager = (InputMethodManager) owner.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(owner.pinInput.getWindowToken(), 0);
                } catch (final Exception ignore) {
                }
                // END: dismiss-soft-keyboard
                owner.pinInput.clearFocus();
            }
        }
    }

    @Override
    public final void afterTextChanged(final Editable s) {
    }

    public FieldWatcher(final LoginFragment owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
