/*
 * Handles clicks on RemittanceActivity's search screen. Codes 0 and 1 open the remittance list.
 * Any other code validates the selected company and the entered remittance number and, if both
 * pass, sends a SearchRemRequest through the API client. The PaymentCallback it uses is handed the
 * loading dialog.
 */
package app.remittance;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import api.interfaces.APIInterface;
import api.modals.request.SearchRemRequest;

import network.ApiClientProvider;
import app.callback.PaymentCallback;
import app.util.DialogUtils;

import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.ui.remittance.RemittanceActivity;

public final class SearchClickListener implements View.OnClickListener {

    public final int action;
    public final RemittanceActivity activity;

    public SearchClickListener(RemittanceActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (action == 0 || action == 1) {
            activity.openRemittancesList();
            return;
        }
        // A missing company, or one whose id is 0 or below, counts as not selected; the toast and
        // the rotating avatar prompt the user to pick one.
        if (activity.selectedCompany == null || activity.selectedCompany.getCompId() <= 0) {
            int remNetWork = R.string.select_rem_network;
            Toast.makeText(activity, remNetWork, Toast.LENGTH_SHORT).show();
            DialogUtils.startRotateAnimation(activity.getApplicationContext(),
                    activity.avatarImage);
        } else {
            // Checks run in order and stop at the first failure, so only one error is set: empty
            // number, then wrong prefix, then wrong length. A null prefix or a length of 0 or less
            // skips that check. With expressStart "12" and expressLength 8, "1234567" passes the
            // prefix check and fails on length.
            boolean isValid = false;

            if (activity.remNumberField.getText().length() == 0) {
                int enterRemNumber = R.string.enter_rem_number;
                activity.remNumberField.setError(activity.getString(enterRemNumber));
            } else if (activity.selectedCompany.getExpressStart() != null &&
                    !activity.remNumberField.getText().toString().startsWith(activity.selectedCompany.getExpressStart())) {
                int validateRemNo = R.string.validate_rem_no;
                activity.remNumberField.setError(activity.getString(validateRemNo));
            } else if (activity.selectedCompany.getExpressLength() > 0 &&
                    activity.remNumberField.getText().length() != activity.selectedCompany.getExpressLength()) {
                int remLengthValidate = R.string.rem_length_validate;
                activity.remNumberField.setError(activity.getString(remLengthValidate));
            } else {
                isValid = true;
            }

            if (isValid) {
                String dialogMessage = activity.getString(R.string.dialog_message);
                Dialog loadingDialog = DialogUtils.showLoadingDialog(activity);

                SearchRemRequest request = new SearchRemRequest();
                request.setSearchCode(activity.remNumberField.getText().toString());
                request.setCompId(activity.selectedCompany.getCompId());
                // Prefixing the empty string turns the note text into a String; the note is sent
                // as the target company.
                request.setTargetComp("" + (activity.noteField.getText().toString()));
                request.setRequestId(RequestIdHelper.generateRequestId());

                ApiClientProvider instance =
                        ApiClientProvider.getInstance(activity.getApplicationContext());

                APIInterface api = (APIInterface) instance.getApi();
                // PaymentCallback receives the loading dialog, the request and the code 13;
                // nothing here dismisses the dialog, so closing it is left to the callback.
                api.searchRem(request).enqueue(new PaymentCallback(activity, loadingDialog, request, 13));
            }

        }
    }
}
