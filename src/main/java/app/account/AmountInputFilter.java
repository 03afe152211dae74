/*
 * Filters text as it is typed into input fields, with one rule set per mode. The modes are: an
 * amount pattern, digits only, letters and spaces only, and prefix and length checks for phone
 * numbers on several screens. The phone modes read the field's current length from the target
 * screen and can set an error on that field before rejecting the input. Returning an empty string
 * drops the inserted text, and returning null keeps it unchanged.
 */
package app.account;

import android.text.InputFilter;
import android.text.Spanned;

import com.lormetia.sms.R;
import com.lormetia.sms.ui.mobile.RalmeRiaActivity;
import com.lormetia.sms.ui.mobile.OffersActivity;

import app.bill.InternetBillFragment;
import app.bill.Yemen4gBillFragment;
import app.ralmeria.InvoiceRechargeFragment;
import app.ralmeria.MobileRechargeFragment;
import app.transfer.TransferFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AmountInputFilter
    implements InputFilter
{
  /**
   * mode picks the rule in filter(). target is the Pattern for mode 1, or else the screen whose
   * phone field is checked, and it is cast to the class that each mode expects.
   */
  public AmountInputFilter(int mode, Object target)
  {
    this.mode = mode;
    this.target = target;
  }

  /**
   * Mode 1 pattern accepts up to 8 digits with an optional point and at most 1 decimal digit, an
   * empty string, or a lone point. For example, 1234.5 passes, while 1234.56 and 123456789 fail.
   */
  public AmountInputFilter()
  {
    this.mode = 1;
    int decimalDigits = 1;
    int digits = 8;
    this.target = Pattern.compile("[0-9]{0," + (digits) + "}+((\\.[0-9]{0," + (decimalDigits) + "})?)||(\\.)?");
  }

  @Override
  public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
  {
    switch (mode)
    {
      default:
        // Any character outside 0-9 in source[start, end) drops the whole insertion, so pasting
        // 12a keeps nothing. This branch covers every mode without its own case.
        for (int i = start; i < end; i++)
        {
          if (!Pattern.compile("[1234567890]*").matcher(String.valueOf(source.charAt(i))).matches())
          {
            // Do not keep this character
            return "";
          }
        }

        // Keep original
        return null;
      case 1:
        // The pattern is matched against the text as it would be after source replaces
        // dest[dstart, dend).
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        Matcher matcher = ((Pattern) target).matcher(result);
        if (!matcher.matches())
        {
          return "";
        }
        return null;
      // Phone rules depend on the field's length before the edit and on the first inserted
      // character, not on dstart. At length 0 only 7 may start; at length 1 the next digit must be
      // 1, 3, 7, 0 or 8; at length 9 further input is dropped. For example, typing 5 into an empty
      // field sets an error and is rejected.
      case 12:
        // An empty source, as in a deletion, makes charAt(0) throw when a check reads it. The
        // exception is swallowed and the edit is accepted by the final return null.
        try
        {
          // Number must start with 7
          if (((TransferFragment) target).phoneInput.length() == 0 && source.charAt(0) != '7')
          {
            ((TransferFragment) target).phoneInput.setError("يجب ان يبدأ ب(77,73,71,70) ");
            return "";
          }
          if (((TransferFragment) target).phoneInput.length() == 1)
            if (source.charAt(0) == '1' || source.charAt(0) == '3' || source.charAt(0) == '7' || source.charAt(0) == '0' || source.charAt(0) == '8')
            {
            }
            else
            {
              ((TransferFragment) target).phoneInput.setError("يجب ان يبدأ ب(77,73,71,70) ");
              return "";
            }

          if (((TransferFragment) target).phoneInput.length() == 9)
          {
            return "";
          }
        }
        catch (Exception e)
        {
        }
        break;
      // Modes 10, 11 and 2 test only the last character of source. It must be a letter or a space,
      // so a typed digit is dropped.
      case 10:
        if (end >= 1)
        {
          if (!Character.isLetter(source.charAt(end - 1)) && !(source.charAt(end - 1) == ' '))
          {
            return "";
          }
        }
        break;
      case 11:
        if (end >= 1)
        {
          if (!Character.isLetter(source.charAt(end - 1)) && !(source.charAt(end - 1) == ' '))
          {
            return "";
          }
        }
        break;
      // Mode 8 rejects a first digit other than 7 with the It_start_with_73_71_70 error and drops
      // input once the field holds 9 characters.
      case 8:
        try
        {
          // Number must start with 7
          if (((MobileRechargeFragment) target).phone.length() == 0 && source.charAt(0) != '7')
          {
            ((MobileRechargeFragment) target).phone.setError(((MobileRechargeFragment) target).getString(R.string.It_start_with_73_71_70));
            return "";
          }
          if (((MobileRechargeFragment) target).phone.length() == 1)
          {
            if (source.charAt(0) == '1' || source.charAt(0) == '3' || source.charAt(0) == '0' || source.charAt(0) == '7')
            {
            }
            else
            {
              source.charAt(0);
            }
          }

          if (((MobileRechargeFragment) target).phone.length() == 9)
          {
            return "";
          }
        }
        catch (Exception e)
        {
        }
        break;
      // Internet bill numbers must start with 0 and stop at 8 characters; typing into a field that
      // already holds 8 characters is dropped.
      case 4:
        try
        {

          if (((InternetBillFragment) target).phoneInput.length() == 0 && source.charAt(0) != '0')
          {
            ((InternetBillFragment) target).phoneInput.setError(((InternetBillFragment) target).getString(R.string.It_begin_with_number_0));
            return "";
          }

          if (((InternetBillFragment) target).phoneInput.length() == 8)
          {
            return "";
          }
        }
        catch (Exception e)
        {
        }
        break;

      // Yemen4g numbers must start with 1 and stop at 9 characters.
      case 5:
        try
        {

          if (((Yemen4gBillFragment) target).phoneInput.length() == 0 && source.charAt(0) != '1')
          {
            ((Yemen4gBillFragment) target).phoneInput.setError(((Yemen4gBillFragment) target).getString(R.string.It_begin_with_number_1));
            return "";
          }

          if (((Yemen4gBillFragment) target).phoneInput.length() == 9)
          {
            return "";
          }
        }
        catch (Exception e)
        {
        }
        break;
      // Modes 6 and 7 allow 1, 7, 3 or 8 as the second digit. A 0 is refused with the
      // Entry_payment_beTop error, and any other digit is refused with no error.
      case 6:
        try
        {
          // Number must start with 7
          if (((RalmeRiaActivity) target).phoneInput.length() == 0 && source.charAt(0) != '7')
          {
            ((RalmeRiaActivity) target).phoneInput.setError(((RalmeRiaActivity) target).getString(R.string.It_start_with_77_71));
            return "";
          }
          if (((RalmeRiaActivity) target).phoneInput.length() == 1)
            if (source.charAt(0) == '1' || source.charAt(0) == '7' || source.charAt(0) == '3' || source.charAt(0) == '8')
            {
            }
            else if (source.charAt(0) == '0')
            {
              ((RalmeRiaActivity) target).phoneInput.setError(((RalmeRiaActivity) target).getString(R.string.Entry_payment_beTop));
              return "";
            }
            else
            {
              return "";
            }

          if (((RalmeRiaActivity) target).phoneInput.length() == 9)
          {
            return "";
          }
        }
        catch (Exception e)
        {
        }
        break;
      case 7:
        try
        {
          if (((InvoiceRechargeFragment) target).phoneInput.length() == 0 && source.charAt(0) != '7')
          {
            ((InvoiceRechargeFragment) target).phoneInput.setError(((InvoiceRechargeFragment) target).getString(R.string.It_start_with_77_71));
            return "";
          }
          if (((InvoiceRechargeFragment) target).phoneInput.length() == 1)
            if (source.charAt(0) == '1' || source.charAt(0) == '7' || source.charAt(0) == '3' || source.charAt(0) == '8')
            {
            }
            else if (source.charAt(0) == '0')
            {
              ((InvoiceRechargeFragment) target).phoneInput.setError(((InvoiceRechargeFragment) target).getString(R.string.Entry_payment_beTop));
              return "";
            }
            else
            {
              return "";
            }

          if (((InvoiceRechargeFragment) target).phoneInput.length() == 9)
          {
            return "";
          }
        }
        catch (Exception e)
        {
        }
        break;
      // Mode 9 keeps the mode 12 rules but reports mobile_start_validate on the phone field of an
      // OffersActivity.
      case 9:
        try
        {
          // Number must start with 7
          if (((OffersActivity) target).phone.length() == 0 && source.charAt(0) != '7')
          {
            ((OffersActivity) target).phone.setError(((OffersActivity) target).getString(R.string.mobile_start_validate));
            return "";
          }
          if (((OffersActivity) target).phone.length() == 1)
            if (source.charAt(0) == '1' || source.charAt(0) == '3' || source.charAt(0) == '7' || source.charAt(0) == '0' || source.charAt(0) == '8')
            {
            }
            else
            {
              ((OffersActivity) target).phone.setError(((OffersActivity) target).getString(R.string.mobile_start_validate));
              return "";
            }

          if (((OffersActivity) target).phone.length() == 9)
          {
            return "";
          }
        }
        catch (Exception e)
        {
        }
        break;
      case 2:
        if (end >= 1)
        {
          if (!Character.isLetter(source.charAt(end - 1)) && !(source.charAt(end - 1) == ' '))
          {
            return "";
          }
        }
        break;
      // Mode 0 applies the same rules to LoginFragment's phoneInput, using the
      // mobile_start_validate error.
      case 0:
        try
        {
          // Number must start with 7
          if (((LoginFragment) target).phoneInput.length() == 0 && source.charAt(0) != '7')
          {
            ((LoginFragment) target).phoneInput.setError(((LoginFragment) target).getString(R.string.mobile_start_validate));
            return "";
          }
          if (((LoginFragment) target).phoneInput.length() == 1)
            if (source.charAt(0) == '1' || source.charAt(0) == '3' || source.charAt(0) == '7' || source.charAt(0) == '0' || source.charAt(0) == '8')
            {
            }
            else
            {
              ((LoginFragment) target).phoneInput.setError(((LoginFragment) target).getString(R.string.mobile_start_validate));
              return "";
            }

          if (((LoginFragment) target).phoneInput.length() == 9)
          {
            return "";
          }
        }
        catch (Exception e)
        {
        }
        break;
    }
    // Every case that reaches break without rejecting the input accepts it.
    return null;
  }

  public final int mode;
  public final Object target;
}
