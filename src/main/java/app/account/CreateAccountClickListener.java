/*
 * Submits the registration form in stages. Every field first runs its own validators, then ordered
 * rules stop at the first failure, and then the READ_PHONE_STATE permission is checked. Only when
 * all of these pass does it gather device details, fill a CreateActorRequest from the six fields
 * and send it, with a loading dialog, to PaymentCallback mode 3. A missing permission instead
 * opens a confirm dialog handled by DispatchCallback mode 3.
 */
package app.account;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import api.interfaces.APIInterface;
import api.modals.DeviceInfo;
import api.modals.request.CreateActorRequest;

import app.ui.actions.DispatchCallback;

import com.andreabaccega.widget.FormEditText;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;

import app.callback.PaymentCallback;
import app.util.AppVersionHelper;
import network.ApiClientProvider;
import app.phone.PhoneValidator;
import session.SessionUtils;
import androidx.core.app.ActivityCompat;
import app.util.DialogUtils;

/**
 * Type 0 checks and submits the create-account form; any other type runs fragment.dismiss().
 */
public final class CreateAccountClickListener
        implements View.OnClickListener {
    public final int type;
    public final CreateAccountFragment fragment;

    public CreateAccountClickListener(CreateAccountFragment a, int id) {
        type = id;
        fragment = a;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // Becomes 1 only once the permission is known to be granted, and it decides
                // between sending the request and asking for the permission.
                int allowed = 0;
                FormEditText[] edittextsArray = new FormEditText[6];
                edittextsArray[0] = fragment.firstName;
                edittextsArray[1] = fragment.secondName;
                edittextsArray[2] = fragment.thirdName;
                edittextsArray[3] = fragment.lastName;
                edittextsArray[4] = fragment.nationalId;
                edittextsArray[5] = fragment.phoneField;
                boolean allValid = true;
                // There is no early exit: every field's testValidity runs, so each field is
                // checked even after an earlier one fails.
                for (FormEditText ed : edittextsArray) {
                    if (ed.testValidity()) {
                        allValid = allValid && true;
                    } else {
                        allValid = false;
                    }
                }
                if (allValid) {
                    // Only the first failing rule flags its field, in the order first, second,
                    // third and last name, then phone, national id and agreement; for example, a
                    // one-letter first name hides a wrong national id until it is fixed.
                    boolean validInputs = true;

                    if (fragment.firstName.getText().length() < 2) {
                        fragment.firstName.setError(fragment.getString(R.string.minmum_input_tow_char));
                        validInputs = false;
                    } else if (fragment.secondName.getText().length() < 2) {

                        fragment.secondName.setError(fragment.getString(R.string.minmum_input_tow_char));
                        validInputs = false;
                    } else if (fragment.thirdName.getText().length() < 2) {

                        fragment.thirdName.setError(fragment.getString(R.string.minmum_input_tow_char));
                        validInputs = false;
                    } else if (fragment.lastName.getText().length() < 2) {

                        fragment.lastName.setError(fragment.getString(R.string.minmum_input_tow_char));
                        validInputs = false;
                    } else if (!PhoneValidator.isValidPhone(fragment.phoneField.getText().toString())) {

                        fragment.phoneField.setError(fragment.getString(R.string.Phone_number_is_incorrect));
                        validInputs = false;
                    } else if (fragment.nationalId.getText().length() != 11) {

                        // The national id must be exactly 11 characters, so both 10 and 12 land
                        // here.
                        fragment.nationalId.setError(fragment.getString(R.string.national_id_not_correct));
                        validInputs = false;
                    } else if (!fragment.agreeCheck.isChecked()) {

                        Toast.makeText(fragment.getContext(), fragment.getString(R.string.requird_agree),
                                Toast.LENGTH_SHORT).show();
                        validInputs = false;
                    }
                    if (validInputs) {
                        // Before API 23 there are no runtime permissions, so the check is skipped
                        // and the request may be sent.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int requested =
                                    ActivityCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.READ_PHONE_STATE);
                            // A denial only logs here; the dialog asking for the permission comes
                            // from the else branch below.
                            if (requested != PackageManager.PERMISSION_GRANTED) {
                                Log.d("sms Permission", "permission_not_granted");
                            } else
                                allowed = 1;
                        } else
                            allowed = 1;
                        if (allowed != 0) {
                            CreateActorRequest request = new CreateActorRequest();
                            // The loading dialog is shown before the request is built and is
                            // passed to PaymentCallback along with the request.
                            Dialog dialog = DialogUtils.showLoadingDialogForContext(fragment.getContext());
                            DeviceInfo deviceInfo = new DeviceInfo();
                            // These device readings happen only after the READ_PHONE_STATE check
                            // has passed.
                            deviceInfo.setiMEI(AppVersionHelper.getImei(fragment.getContext()));

                            deviceInfo.setNetOpe(AppVersionHelper.getNetworkOperator(fragment.getContext()));
                            deviceInfo.setnCI(AppVersionHelper.getCellId(fragment.getContext()));
                            deviceInfo.setModel(AppVersionHelper.getDeviceModel());
                            deviceInfo.setOs(AppVersionHelper.getOsVersion());
                            request.setFirstName(fragment.firstName.getText().toString());
                            request.setSecondName(fragment.secondName.getText().toString());
                            request.setThirdName(fragment.thirdName.getText().toString());
                            request.setLastName(fragment.lastName.getText().toString());
                            request.setId(fragment.nationalId.getText().toString());
                            request.setMSISDN(fragment.phoneField.getText().toString());
                            request.setDeviceInfo(deviceInfo);
                            // SessionUtils receives the context just before the device GUID is
                            // read from it.
                            SessionUtils.init(fragment.getContext());
                            request.setDevGuId(SessionUtils.getDeviceGuid());
                            request.setRequestId(RequestIdHelper.generateRequestId());
                            request.setLanguage(com.bumptech.glide.d.u(fragment.getContext()));
                            // The full name joins the four name fields with single spaces, for
                            // example "Ali Ahmed Saleh Nasser".
                            request.setFullName(fragment.firstName.getText().toString() +
                                    " " + fragment.secondName.getText().toString() + " " +
                                    fragment.thirdName.getText().toString() + " " +
                                    fragment.lastName.getText().toString());
                            APIInterface client = (APIInterface) ApiClientProvider.getInstance(fragment.getContext()).getApi();

                            client.createActor(request).enqueue(new PaymentCallback(fragment, dialog, request, 3));

                        } else {
                            // Reached when the permission is missing; the form stays filled for
                            // another try.
                            DialogUtils.showConfirmDialog(fragment.getContext(), fragment.getString(R.string.grant_permission_title_alert),
                                    fragment.getString(R.string.grant_phone_permission), new DispatchCallback(3,
                                            fragment));
                        }
                    }
                }
                return;
            default:
                fragment.dismiss();
                return;
        }
    }
}
