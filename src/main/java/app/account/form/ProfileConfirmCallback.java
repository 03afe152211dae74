/*
 * Reports the reply to a profile-upgrade confirmation call into the given ProfileUpgradeViewModel.
 * Both outcomes first post step 2; a successful body becomes a message prefixed 1_ or 0_, while
 * failures and HTTP errors are sent to Firebase Crashlytics.
 */
package app.account.form;

import api.modals.BaseResponse;
import api.modals.response.ConfirmProfilerUpgradeResponse;

import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileConfirmCallback
implements Callback {
    public final ProfileUpgradeViewModel viewModel;

    public ProfileConfirmCallback(ProfileUpgradeViewModel profileUpgradeViewModel) {
        this.viewModel = profileUpgradeViewModel;
    }

    @Override
    public final void onFailure(Call apiCall, Throwable throwable) {
        ProfileUpgradeViewModel viewModel = this.viewModel;
        viewModel.setStep(2);
        // Every failure is recorded before the TimeOut check, which alone adds the message
        // 5_TimeOut.
        FirebaseCrashlytics.getInstance().recordException(throwable);
        if (throwable.getMessage() != null && throwable.getMessage().equals("TimeOut")) {
            viewModel.setMessage("5_" + throwable.getMessage());
        }
    }

    @Override
    public final void onResponse(Call apiCall, Response apiResponse) {
        ProfileUpgradeViewModel viewModel = this.viewModel;
        viewModel.setStep(2);
        boolean successful = apiResponse.isSuccessful();
        okhttp3.Response error = apiResponse.raw();
        if (successful) {
            BaseResponse response = (ConfirmProfilerUpgradeResponse) apiResponse.body();
            // Result code 1 gives 1_ plus the result message, any other code 0_; for example code
            // 2 with text X posts 0_X.
            viewModel.setMessage((response.getResultCode() == 1 ? new StringBuilder("1_") : new StringBuilder("0_"))
                    .append(response.getResultMessage()).toString());
        } else {
            // Reading the error body with string() consumes it; an IOException while reading is
            // swallowed, so no custom keys are set in that case.
            try {
                CustomKeysAndValues.Builder builder = new CustomKeysAndValues.Builder();
                ResponseBody responseBody = apiResponse.errorBody();
                CustomKeysAndValues.Builder withBody = builder.putString("profile_confirm",
                        responseBody != null ? responseBody.string() : "errorBody null");
                String message = error.message();
                // A null body or message is replaced with a fixed placeholder, and the HTTP status
                // code is stored as an int key.
                CustomKeysAndValues values = withBody.putString("profile_confirm2", message == null ? "message null" : message)
                        .putInt("code", error.code()).build();
                FirebaseCrashlytics.getInstance().setCustomKeys(values);
            }
            catch (IOException iOException) {}
        }
    }
}
