/*
 * Handles the reply to one image upload started by ConfirmFragment.uploadImage2, with s_kind as
 * the image index (1 front, 2 back, 3 selfie). A success stores the returned display path in
 * actorData, sets that image's uploaded flag and calls submitUpgrade to start the next step, so
 * these callbacks drive the upload chain. Any failure sets the view model step to 2 and ends the
 * chain.
 */
package app.account.form;

import android.widget.Toast;

import api.modals.response.ImageResponse;

import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

public final class UploadCallback implements Callback {

    public final ConfirmFragment s_owner;
    public final int s_kind;

    public UploadCallback(ConfirmFragment confirmFragment, int kind) {
        this.s_owner = confirmFragment;
        this.s_kind = kind;
    }

    @Override
    public final void onFailure(Call apiCall, Throwable th) {
        ConfirmFragment confirmFragment = this.s_owner;
        confirmFragment.viewModel.setStep(2);
        FirebaseCrashlytics.getInstance().recordException(th);
        com.bumptech.glide.c_2.o(confirmFragment.getContext(), th.getMessage());
    }

    @Override
    public final void onResponse(Call apiCall, Response apiResponse) {
        okhttp3.Response raw = apiResponse.raw();
        if (apiResponse.isSuccessful()) {
            // The body is cast to ImageResponse. The selfie URL goes into the signed application
            // field of actorData.
            Object body = apiResponse.body();
            if (this.s_kind == 1) {
                this.s_owner.frontUploaded = true;
                this.s_owner.actorData.setCardFrontUrl(((ImageResponse) body).getPath_display());
            } else if (this.s_kind == 2) {
                this.s_owner.backUploaded = true;
                this.s_owner.actorData.setCardBackUrl(((ImageResponse) body).getPath_display());
            } else if (this.s_kind == 3) {
                this.s_owner.selfieUploaded = true;
                this.s_owner.actorData.setSignedApplication(((ImageResponse) body).getPath_display());
            }
            ConfirmFragment confirmFragment = this.s_owner;
            int i = ConfirmFragment.DEFAULT_INDEX;
            // Re-entering submitUpgrade moves on to the next pending image or to the final
            // confirmation, because the flag set above now skips this image.
            confirmFragment.submitUpgrade();
            return;
        }
        ConfirmFragment confirmFragment2 = this.s_owner;
        Toast.makeText(confirmFragment2.getContext(), "خطأ غير متوقع الرجاء المحاولة لاحقا", 0).show();
        confirmFragment2.viewModel.setStep(2);
        // Error details are attached as Crashlytics custom keys, which only join later reports.
        // Reading the error body can throw IOException, and then no keys are set.
        try {
            ResponseBody errorBody = apiResponse.errorBody();
            String str = raw.message();
            CustomKeysAndValues build = new CustomKeysAndValues.Builder().putString("profile_message", errorBody != null ? errorBody.string() : "errorBody null").putString("profile_message2", str != null ? str : "message null").putBoolean("isUpload1", confirmFragment2.frontUploaded).putBoolean("isUpload2", confirmFragment2.backUploaded).putBoolean("isUpload3", confirmFragment2.selfieUploaded).putInt("code", raw.code()).build();
            FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
            instance.setCustomKeys(build);
        } catch (IOException unused) {
            // Crash report keys are best effort only
        }
    }
}
