/*
 * Limits what can be typed into a number field on one of five screens, chosen by mode, by applying
 * the same digit rules to the target's field. Android calls filter for each edit. Returning null
 * keeps the incoming text as it is, and returning "" drops it. A bad first or second digit also
 * puts an error message on the field before the edit is dropped. Each branch reads the field's
 * current length, so the rule that applies depends on how many characters the view already holds.
 */
package app.bill;

import android.text.InputFilter;
import android.text.Spanned;

import com.lormetia.sms.R;
import com.lormetia.sms.ui.remittance.SendRemittanceActivity;

import app.remittance.BillPaymentFragment;
import settings.AppSettings;
import app.transfer.BankTransferFragment;

public final class FieldFilter implements InputFilter {
    /**
     * mode picks the cast applied to target: 0 AlWataniaFragment, 1 BillCreateFragment, 2
     * SendRemittanceActivity, 3 BillPaymentFragment, and anything else BankTransferFragment. The
     * cast sits outside each try, so a target of the wrong type makes filter throw
     * ClassCastException.
     */
    public final int mode;
    public final Object target;

    public FieldFilter(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    // Phone numbers must start with 7, then 0, 1, 3, 7 or 8, and are at most nine digits long.
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        switch (this.mode) {
            case 0:
                // Only selectedType 1 is checked here; with any other type every edit is accepted
                // unchanged.
                AlWataniaFragment alWataniaFragment = (AlWataniaFragment) this.target;
                if (alWataniaFragment.selectedType != 1) {
                    return null;
                }
                try {
                    // Trace: with an empty field, typing "7" passes the first test. At one digit,
                    // typing "1" passes the second. From two to eight digits everything passes,
                    // and at nine digits every further insert returns "" and is dropped. Typing
                    // "5" first fails the first test and falls through to the error below. Only
                    // the first character of source is examined, so a paste of several characters
                    // is judged by its first one.
                    if (alWataniaFragment.phoneInput.length() != 0 || source.charAt(0) == '7') {
                        if (alWataniaFragment.phoneInput.length() != 1 || source.charAt(0) == '1' || source.charAt(0) == '3' || source.charAt(0) == '7' || source.charAt(0) == '0' || source.charAt(0) == '8') {
                            if (alWataniaFragment.phoneInput.length() == 9) {
                                return "";
                            }
                            return null;
                        }
                    }
                    alWataniaFragment.phoneInput.setError(alWataniaFragment.getString(R.string.It_start_with_73_71_70_77));
                    return "";
                } catch (Exception e) {
                    return null;
                }
            case 1:
                BillCreateFragment billCreateFragment = (BillCreateFragment) this.target;
                int defaultMode = BillCreateFragment.defaultMode;
                try {
                    // Same rules as mode 0, applied to BillCreateFragment.phoneInput, with no
                    // account-type guard.
                    if (billCreateFragment.phoneInput.length() != 0 || source.charAt(0) == '7') {
                        if (billCreateFragment.phoneInput.length() != 1 || source.charAt(0) == '1' || source.charAt(0) == '3' || source.charAt(0) == '7' || source.charAt(0) == '0' || source.charAt(0) == '8') {
                            if (billCreateFragment.phoneInput.length() == 9) {
                                return "";
                            }
                            return null;
                        }
                    }
                    billCreateFragment.phoneInput.setError(billCreateFragment.getString(R.string.It_start_with_73_71_70_77));
                    return "";
                } catch (Exception e) {
                    return null;
                }
            case 2:
                SendRemittanceActivity sendRemittanceActivity = (SendRemittanceActivity) this.target;
                int defaultIndex = SendRemittanceActivity.DEFAULT_INDEX;
                try {
                    // Same rules again, for SendRemittanceActivity.phoneInput.
                    if (sendRemittanceActivity.phoneInput.length() != 0 || source.charAt(0) == '7') {
                        if (sendRemittanceActivity.phoneInput.length() != 1 || source.charAt(0) == '1' || source.charAt(0) == '3' || source.charAt(0) == '7' || source.charAt(0) == '0' || source.charAt(0) == '8') {
                            if (sendRemittanceActivity.phoneInput.length() == 9) {
                                return "";
                            }
                            return null;
                        }
                    }
                    sendRemittanceActivity.phoneInput.setError(sendRemittanceActivity.getString(R.string.It_start_with_73_71_70_77));
                    return "";
                } catch (Exception e) {
                    return null;
                }
            case 3:
                BillPaymentFragment billPaymentFragment = (BillPaymentFragment) this.target;
                AppSettings appSettings = BillPaymentFragment.sharedStatic;
                try {
                    // Same rules, for BillPaymentFragment.phoneInput.
                    if (billPaymentFragment.phoneInput.length() != 0 || source.charAt(0) == '7') {
                        if (billPaymentFragment.phoneInput.length() != 1 || source.charAt(0) == '1' || source.charAt(0) == '3' || source.charAt(0) == '7' || source.charAt(0) == '0' || source.charAt(0) == '8') {
                            if (billPaymentFragment.phoneInput.length() == 9) {
                                return "";
                            }
                            return null;
                        }
                    }
                    billPaymentFragment.phoneInput.setError(billPaymentFragment.getString(R.string.It_start_with_73_71_70_77));
                    return "";
                } catch (Exception e) {
                    return null;
                }
            default:
                BankTransferFragment bankTransferFragment = (BankTransferFragment) this.target;
                AppSettings sofPicker = BankTransferFragment.sofPicker;
                try {
                    // The default branch applies the same digit and length rules to
                    // BankTransferFragment.bankNumberInput and shows the same error text there.
                    if (bankTransferFragment.bankNumberInput.length() != 0 || source.charAt(0) == '7') {
                        if (bankTransferFragment.bankNumberInput.length() != 1 || source.charAt(0) == '1' || source.charAt(0) == '3' || source.charAt(0) == '7' || source.charAt(0) == '0' || source.charAt(0) == '8') {
                            if (bankTransferFragment.bankNumberInput.length() == 9) {
                                return "";
                            }
                            return null;
                        }
                    }
                    bankTransferFragment.bankNumberInput.setError(bankTransferFragment.getString(R.string.It_start_with_73_71_70_77));
                    return "";
                } catch (Exception e) {
                    return null;
                }
        }
    }
}
