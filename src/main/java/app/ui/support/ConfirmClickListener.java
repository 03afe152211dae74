/*
 * Routes a view click to one of five behaviours picked by the constructor's mode value, reusing
 * the generic fields source, argument, host and extra with a different meaning in each mode. Mode
 * 0 finds a public method by name on the view's context chain the first time it is clicked, caches
 * it in extra, and invokes it on every click. Mode 1 checks two text fields, hands their text to a
 * listener and dismisses a dialog. Mode 2 opens a date picker that cannot go past today. Mode 3
 * checks three PIN fields and sends a change-PIN request. Any other mode passes a language code
 * and an optional password to a listener.
 */
package app.ui.support;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import api.interfaces.APIInterface;
import api.modals.request.ChangePinRequest;

import app.util.DialogUtils;

import validation.FieldValidator;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.DateSelectionListener;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.ui.ChangePinActivity;

import network.ApiClientProvider;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;

/**
 * One listener type covers several screens, so the meaning of each field depends on mode; casts in
 * onClick assume the constructor for that mode was used.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; 1 selects case 1, while 4 or any value other than 0 to 3 falls
     * to the default branch.
     */
    public final int mode;
    public final Object source;
    public final Object argument;
    /**
     * Not final because mode 0 fills it on the first click with the context that declares the
     * handler method.
     */
    public Object host;
    /**
     * Not final because mode 0 caches the resolved Method here, and null means it has not been
     * resolved yet.
     */
    public Object extra;

    // Mode 0:
    public ConfirmClickListener(View view, String name) {
        // host and extra stay null until the first click resolves them.
        this.mode = 0;
        this.source = view;
        this.argument = name;
    }

    // Modes 1 and 4:
    public ConfirmClickListener(com.bumptech.glide.d dialogListener, EditText usernameEdit, Object passwordEdit, Dialog targetDialog, int mode) {
        // The same field layout serves two modes: in mode 1 extra must be an EditText, while in
        // the default branch it must be an int[] whose slot 0 chooses the language.
        this.mode = mode;
        this.source = dialogListener;
        this.argument = usernameEdit;
        this.extra = passwordEdit;
        this.host = targetDialog;
    }

    // Mode 2:
    public ConfirmClickListener(TextView boundedView, int[] isOpened, Context mContext, DateSelectionListener calendar) {
        // The int[] acts as a flag shared with the caller, and onClick writes 1 into slot 0.
        this.mode = 2;
        this.source = boundedView;
        this.argument = isOpened;
        this.host = mContext;
        this.extra = calendar;
    }

    // Mode 3:
    public ConfirmClickListener(ChangePinActivity activity, EditText oldEdit, EditText newEdit, EditText confirmEdit) {
        // The activity is kept in host for string lookup and for building the API call.
        this.mode = 3;
        this.host = activity;
        this.source = oldEdit;
        this.argument = newEdit;
        this.extra = confirmEdit;
    }

    @Override
    public void onClick(final View view) {
        switch (this.mode) {
            case 0:
                Method method = (Method) extra;
                // Only the first click pays for the reflective search; later clicks reuse the
                // Method cached in extra.
                if (method == null) {
                    View viewScan = (View) source;
                    Context contextScan = viewScan.getContext();
                    Method invokeMethod = null;
                    // Walks outward from the view's context, unwrapping each ContextWrapper to its
                    // base, and stops at the first non-restricted context whose class has a public
                    // method named argument that takes one View. getMethod also finds inherited
                    // public methods.
                    while (contextScan != null) {
                        try {
                            if (!contextScan.isRestricted()) {
                                Method executeMethod = contextScan.getClass().getMethod((String) argument, View.class);
                                if (executeMethod != null) {
                                    invokeMethod = executeMethod;
                                    // The invoke target has to be the context whose class matched,
                                    // so it is stored together with the method.
                                    host = contextScan;
                                    break;
                                }
                            }
                        } catch (NoSuchMethodException ignored) {
                        }
                        if (contextScan instanceof ContextWrapper) {
                            contextScan = ((ContextWrapper) contextScan).getBaseContext();
                        } else {
                            contextScan = null;
                        }
                    }
                    // If no context matches, the error names the method and the view class, plus
                    // the view's resource entry name when the view has an id.
                    if (invokeMethod == null) {
                        int id = viewScan.getId();
                        String noIdMsg = id == View.NO_ID ? "" : " with id '" + viewScan.getContext().getResources().getResourceEntryName(id) + "'";
                        throw new IllegalStateException("Could not find method " + argument + "(View) in a parent or ancestor Context for android:onClick attribute defined on view " + viewScan.getClass() + noIdMsg);
                    }
                    extra = invokeMethod;
                }
                Method method2 = (Method) extra;
                try {
                    // Checked exceptions from reflection, including exceptions thrown inside the
                    // handler, are rethrown as IllegalStateException.
                    method2.invoke((Context) host, view);
                } catch (IllegalAccessException ex) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", ex);
                } catch (InvocationTargetException ex) {
                    throw new IllegalStateException("Could not execute method for android:onClick", ex);
                }
                break;
            case 1:
                com.bumptech.glide.d dialogListener = (com.bumptech.glide.d) source;
                // With a null listener the click does nothing and the dialog stays open.
                if (dialogListener != null) {
                    EditText usernameEdit = (EditText) argument;
                    EditText passwordEdit = (EditText) extra;
                    // If either field is empty, both fields are re-enabled, an error is shown on
                    // the username field only, and the dialog stays open.
                    if (FieldValidator.isEmpty(usernameEdit) || FieldValidator.isEmpty(passwordEdit)) {
                        usernameEdit.setEnabled(true);
                        passwordEdit.setEnabled(true);
                        usernameEdit.setError("الرجاء ادخال كلمة السر");
                    } else {
                        // Both texts go to the listener before the dialog in host is dismissed.
                        dialogListener.C("" + usernameEdit.getText().toString(), "" + passwordEdit.getText().toString());
                        ((Dialog) host).dismiss();
                    }
                }
                break;
            case 2:
                ((TextView) source).setError(null);
                ((int[]) argument)[0] = 1;
                // The picker opens on today's date.
                final Calendar calendar = Calendar.getInstance();
                final int year = calendar.get(Calendar.YEAR);
                final int month = calendar.get(Calendar.MONTH);
                final int day = calendar.get(Calendar.DAY_OF_MONTH);
                // The listener stored in extra receives the chosen date.
                DatePickerDialog dialog = new DatePickerDialog(((Context) host), android.R.style.Theme_Holo_Light_Dialog_MinWidth, (DatePickerDialog.OnDateSetListener) extra, year, month, day);
                Calendar instants = Calendar.getInstance();
                instants.add(Calendar.MONTH, -3);
                // Capping the max date at now keeps future dates out of the picker.
                dialog.getDatePicker().setMaxDate(new Date().getTime());
                // A transparent window background lets the Holo dialog theme draw without the
                // default frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                break;
            case 3:
                EditText oldEdit = (EditText) source;
                EditText newEdit = (EditText) argument;
                EditText confirmEdit = (EditText) extra;
                // Each PIN must be four digits; only the first invalid field is flagged.
                if (FieldValidator.isEmpty(oldEdit) || oldEdit.getText().toString().length() != 4) {
                    oldEdit.setError(((ChangePinActivity) host).getString(R.string.empty_input_valedition));
                    return;
                } else if (FieldValidator.isEmpty(newEdit) || newEdit.getText().toString().length() != 4) {
                    newEdit.setError(((ChangePinActivity) host).getString(R.string.empty_input_valedition));
                    return;
                } else if (FieldValidator.isEmpty(confirmEdit) || confirmEdit.getText().toString().length() != 4) {
                    confirmEdit.setError(((ChangePinActivity) host).getString(R.string.empty_input_valedition));
                    return;
                }
                if (!FieldValidator.isEmpty(newEdit) && !FieldValidator.isEmpty(oldEdit) && !FieldValidator.isEmpty(confirmEdit)) {
                    // The three length checks above have already passed, so the only check left is
                    // that the trimmed confirmation equals the trimmed new PIN.
                    if (!confirmEdit.getText().toString().trim().equals(newEdit.getText().toString().trim())) {
                        confirmEdit.setError(((ChangePinActivity) host).getString(R.string.newpin_not_match));
                    } else {
                        ChangePinActivity activity = (ChangePinActivity) host;
                        String oldPin = oldEdit.getText().toString();
                        String newPin = newEdit.getText().toString();
                        activity.getString(R.string.dialog_message);
                        // The loading dialog is passed to the enqueued callback along with the
                        // activity.
                        Dialog progressDialog = DialogUtils.showLoadingDialog(activity);
                        ChangePinRequest request = new ChangePinRequest();
                        request.setNewPin(newPin);
                        request.setOldPin(oldPin);
                        // Each request gets a new request id and carries the activity's external
                        // session id.
                        request.setRequestId(RequestIdHelper.generateRequestId());
                        request.setExternalSessionId(activity.externalSessionId);
                        ((APIInterface) ApiClientProvider.getInstance(activity).getApi()).changePin(request)
                                .enqueue(new com.google.protobuf.j_2(activity, progressDialog, 9));
                    }
                }
                break;
            default:
                // Reached for mode 4 and any other mode not handled above.
                com.bumptech.glide.d dialogListener2 = (com.bumptech.glide.d) source;
                if (dialogListener2 != null) {
                    // The password is required only when the IS_ONLINE value stored in Hawk is
                    // false (false if missing). Online, the field is ignored and an empty string
                    // is sent.
                    if (!Hawk.get("IS_ONLINE", false) && FieldValidator.isEmpty((EditText) argument)) {
                        ((EditText) argument).setEnabled(true);
                        ((EditText) argument).setError("ادخل كلمة السر");
                        // Returning here skips the dismiss below, so the dialog stays open for the
                        // user to try again.
                        return;
                    } else {
                        // Slot 0 equal to 0 sends "en" and any other value sends "ar". For
                        // example, offline with slot 0 equal to 1 and password field "abc", the
                        // listener gets ("ar", "abc").
                        if (((int[]) extra)[0] == 0) {
                            if (Hawk.get("IS_ONLINE", false)) {
                                dialogListener2.C("en", "");
                            } else {
                                dialogListener2.C("en", ((EditText) argument).getText().toString());
                            }
                        } else {
                            if (Hawk.get("IS_ONLINE", false)) {
                                dialogListener2.C("ar", "");
                            } else {
                                dialogListener2.C("ar", ((EditText) argument).getText().toString());
                            }
                        }
                    }
                }
                ((Dialog) host).dismiss();
        }
    }
}
