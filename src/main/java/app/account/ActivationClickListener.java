/*
 * Checks the login form and, when every check passes, sends an account activation request to the
 * API. onClick does one of three things, chosen by the action value given at construction, and
 * reads the phone and PIN fields of the LoginFragment. In case 1 the steps run in a fixed order:
 * form validators, phone format, minimum lengths, connectivity, phone-state permission, then the
 * request. The first check that fails returns without any network call. A loading dialog is opened
 * before the asynchronous call and is passed to PaymentCallback along with the user data.
 */
package app.account;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import api.interfaces.APIInterface;
import api.modals.DeviceInfo;
import api.modals.request.ActivationRequest;
import api.modals.request.UserInfo;

import app.callback.PaymentCallback;
import app.util.AppVersionHelper;
import network.ApiClientProvider;
import prefs.AppPrefs;
import session.SessionUtils;
import app.ui.actions.DispatchCallback;
import app.util.DialogUtils;
import app.phone.PhoneValidator;
import com.andreabaccega.widget.FormEditText;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.DataHelper;
import com.lormetia.sms.helpers.RequestIdHelper;

public final class ActivationClickListener
    implements View.OnClickListener
{
  /**
   * action chooses the branch onClick runs; the fragment supplies the input fields, the context
   * and the fragment manager that every branch uses.
   */
  public ActivationClickListener(LoginFragment fragment, int action)
  {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view)
  {
    // Action 0 opens the account creation dialog, 1 sends the activation request, and any other
    // value closes the dialog.
    switch (action)
    {
      default:
        fragment.dismiss();
        break;
      case 0:
        FragmentManager fm = fragment.getParentFragmentManager();
        CreateAccountFragment dialogFragment = new CreateAccountFragment();
        dialogFragment.show(fm, "");
        break;
      case 1:
        // Holds 1 for passed and 0 for failed, and stays 1 only if every field's testValidity()
        // returns true. For example, a valid phone with an invalid PIN leaves 0, and the click
        // ends without a request.
        int passedValidation = 1;
        FormEditText[] allValidators = new FormEditText[]{fragment.phoneInput, fragment.pinInput};

        // testValidity() is called on every field even after one fails, so no field is skipped.
        for (int i = 0; i < allValidators.length; i++)
        {
          FormEditText item = allValidators[i];
          if ((!item.testValidity()) || (passedValidation == 0))
          {
            passedValidation = 0;
          }
        }
        if (passedValidation == 1)
        {
          // Runs only after the form validators pass. A number rejected here gets the phone_error
          // message and ends the click.
          if (!PhoneValidator.isValidPhone(fragment.phoneInput.getText().toString()))
          {
            fragment.phoneInput.setError(fragment.getString(R.string.phone_error));
            passedValidation = 0;
          }
          if (passedValidation == 0)
          {
            return;
          }
          // Minimum lengths are checked before connectivity: an 8-character phone or a 3-character
          // PIN gets an inline error and nothing is sent.
          if (fragment.phoneInput.length() < 9)
          {
            fragment.phoneInput.setError("رقم الهاتف غير صحيح ");
            return;
          }

          if (fragment.pinInput.length() < 4)
          {
            fragment.pinInput.setError("الرقم السري غير صحيح ");
            return;
          }

          // When offline, shows a warning whose callback is a DispatchCallback built with 2 and
          // this listener, and sends nothing.
          if (!AppPrefs.isOnline(fragment.getContext()))
          {
            DialogUtils.showWarningDialog(fragment.getContext(), "لا يوجد إتصال بالإنترنت .الرجاء التاكد من إتصال الجهاز بالإنترنت  ", false, new DispatchCallback(2, this));
            return;
          }
          // The request is built only when checkPhoneStatePermission returns true; otherwise the
          // sms_premetion toast is shown.
          if (DialogUtils.checkPhoneStatePermission(fragment.getActivity()))
          {
            // The addDataInfo flag stored in Hawk defaults to false, so DataHelper.addDataInfo
            // runs on each activation click until that flag reads true.
            boolean checkData = Hawk.get("addDataInfo", false);
            if (!checkData)
            {
              DataHelper dataHelper = new DataHelper(fragment.getContext());
              dataHelper.addDataInfo(fragment.getContext(), fragment.busy, fragment.phoneInput.getText().toString());
            }
            fragment.getString(R.string.dialog_message);
            // The loading dialog created here is handed to PaymentCallback, together with userInfo
            // and 2, when the activation call is enqueued.
            Dialog dialog = DialogUtils.showLoadingDialogForContext(fragment.getContext());
            ActivationRequest acitvationRequest = new ActivationRequest();
            UserInfo userInfo = new UserInfo();
            DeviceInfo deviceInfo = new DeviceInfo();
            userInfo.setActorPhone(fragment.phoneInput.getText().toString());
            userInfo.setPin(fragment.pinInput.getText().toString());
            deviceInfo.setiMEI(AppVersionHelper.getImei(fragment.getContext()));
            deviceInfo.setNetOpe(AppVersionHelper.getNetworkOperator(fragment.getContext()));
            deviceInfo.setnCI(AppVersionHelper.getCellId(fragment.getContext()));
            deviceInfo.setModel(AppVersionHelper.getDeviceModel());
            deviceInfo.setOs(AppVersionHelper.getOsVersion());
            acitvationRequest.setUserData(userInfo);
            acitvationRequest.setDeviceInfo(deviceInfo);
            acitvationRequest.setLanguage(com.bumptech.glide.d.u(fragment.getContext()));
            // SessionUtils is initialised with the fragment's context before the device GUID is
            // read from it.
            SessionUtils.init(fragment.getContext());
            acitvationRequest.setDevGuId(SessionUtils.getDeviceGuid());
            acitvationRequest.setRequestId(RequestIdHelper.generateRequestId());

            APIInterface fcmAPIInterface = (APIInterface) ApiClientProvider.getInstance(fragment.getContext()).getApi();
            // enqueue sends the call asynchronously, so onClick returns while the loading dialog
            // is still on screen.
            fcmAPIInterface.activation(acitvationRequest).enqueue(new PaymentCallback(this.fragment, dialog, userInfo, 2));
          }
          else
          {

            Toast.makeText(fragment.getContext(), fragment.getString(R.string.sms_premetion), Toast.LENGTH_SHORT).show();
          }
        }
        break;
    }
  }

  public final LoginFragment fragment;
  public final int action;
}
