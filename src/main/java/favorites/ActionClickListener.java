package favorites;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.biometric.BiometricFragment;
import androidx.biometric.u;
import androidx.biometric.v_2;
import androidx.biometric.y_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import api.modals.response.SearchActorResponse;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.ui.LogInActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import a7.FieldValidator;
import e.ViewModelLocator;
import h.ActivityHolder;
import j6.DialogUtils;
import app.account.MoreFragment;
import va.AppPrefs;
import y7.EligibilityService;

/**
 * Click handler shared by several login-screen views; the action code chosen at construction picks
 * which branch runs on each click.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final LogInActivity activity;

    public ActionClickListener(LogInActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String message;
        boolean invalidPin = true;
        String identifier = "";
        int kind = action;
        LogInActivity logInActivity = activity;
        boolean online = false;
        // Codes 0 and 2 dial the same number, 1 opens a chat link, 3 starts fingerprint login, 4
        // validates the PIN, and any other code opens the more sheet.
        switch (kind) {
            case 0: {
                int state = LogInActivity.INITIAL_STATE;
                logInActivity.getClass();
                logInActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("tel:8000000")));
                return;
            }
            case 1: {
                int state = LogInActivity.INITIAL_STATE;
                logInActivity.getClass();
                String url = "http://api.whatsapp.com/send?phone=+967700000000";
                // Any failure to start the chat link, for example no app handling the URL, is
                // swallowed, so the click silently does nothing.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    logInActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 2: {
                int state = LogInActivity.INITIAL_STATE;
                logInActivity.getClass();
                logInActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("tel:8000000")));
                return;
            }
            case 3: {
                int state = LogInActivity.INITIAL_STATE;
                String fingerState = (String) Hawk.get(logInActivity.getString(R.string.is_finger), null);
                // Fingerprint login runs only when the stored flag equals this exact string; a
                // missing or different value shows the enable-fingerprint dialog instead.
                if (fingerState != null && fingerState.equals("VHJ1ZUVOQw==")) {
                    SearchActorResponse searchActorResponse = (SearchActorResponse) Hawk.get(logInActivity.getString(R.string.actor_info_cons));
                    if (searchActorResponse != null) {
                        // The preferred identifier becomes the prompt subtitle; with no stored
                        // actor info it stays an empty string.
                        identifier = searchActorResponse.getPreferedIdentifier();
                    }
                    ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                    // Below API 23 nothing is shown at all, and the code falls through to the
                    // break.
                    if (Build.VERSION.SDK_INT >= 23) {
                        v_2 callback = new v_2(1, logInActivity);
                        if (newSingleThreadExecutor != null) {
                            FragmentManager supportFragmentManager = logInActivity.getSupportFragmentManager();
                            ViewModelLocator viewModelLocator = new ViewModelLocator((androidx.lifecycle.x0_2) logInActivity);
                            y_2 viewModel = (y_2) viewModelLocator.get(y_2.class);
                            if (viewModel != null) {
                                // The executor and callback go on the activity-scoped view model
                                // so the prompt fragment can deliver results through them.
                                viewModel.d = newSingleThreadExecutor;
                                viewModel.e = callback;
                            }
                            String title = logInActivity.getString(R.string.app_name);
                            String description = logInActivity.getString(R.string.enter_with_finger);
                            String negativeText = logInActivity.getString(R.string.use_pin);
                            // These checks run in order, and the first failing one throws, so an
                            // empty title is reported before an empty negative-button text.
                            if (TextUtils.isEmpty(title)) {
                                throw new IllegalArgumentException("Title must be set and non-empty.");
                            } else if (!EligibilityService.isSupportedCombination(0)) {
                                throw new IllegalArgumentException(FieldValidator.messageBuilder("Authenticator combination is unsupported on API ", Build.VERSION.SDK_INT, ": ").append(String.valueOf(0)).toString());
                            } else if (TextUtils.isEmpty(negativeText)) {
                                throw new IllegalArgumentException("Negative text must be set and non-empty.");
                            } else {
                                TextUtils.isEmpty(negativeText);
                                u promptInfo = new u(title, identifier, description, negativeText, true, false, 0);
                                if (supportFragmentManager == null) {
                                    message = "Unable to start authentication. Client fragment manager was null.";
                                } else if (!supportFragmentManager.M()) {
                                    // The existing prompt fragment is reused by tag so repeated
                                    // clicks do not stack several prompts.
                                    BiometricFragment fragment = (BiometricFragment) supportFragmentManager.D("androidx.biometric.BiometricFragment");
                                    if (fragment == null) {
                                        fragment = new BiometricFragment();
                                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                                        transaction.e(0, fragment, "androidx.biometric.BiometricFragment", 1);
                                        transaction.d(true);
                                        // Executing pending transactions right away attaches the
                                        // new fragment before getActivity() is read on the next
                                        // lines.
                                        supportFragmentManager.y(true);
                                        supportFragmentManager.E();
                                    }
                                    FragmentActivity fragmentActivity = fragment.getActivity();
                                    if (fragmentActivity == null) {
                                        Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
                                        return;
                                    }
                                    y_2 promptViewModel = fragment.s;
                                    promptViewModel.f = promptInfo;
                                    promptViewModel.g = null;
                                    if (fragment.B()) {
                                        y_2 credentialViewModel = fragment.s;
                                        credentialViewModel.k = fragment.getString(R.string.confirm_device_credential_password);
                                    } else {
                                        fragment.s.k = null;
                                    }
                                    // When the device-credential path applies and the check with
                                    // 255 returns non-zero, that path is taken and the normal
                                    // prompt is skipped.
                                    if (Build.VERSION.SDK_INT >= 21 && fragment.B()
                                            && new androidx.biometric.s_2(new ActivityHolder(fragmentActivity, 1)).a(255) != 0) {
                                        fragment.s.n = true;
                                        fragment.D();
                                        return;
                                    }
                                    // When the view model flag is set, the prompt is shown after a
                                    // 600 ms delay instead of at once.
                                    if (fragment.s.p) {
                                        fragment.r.postDelayed(new androidx.biometric.o_2(fragment), 600L);
                                    } else {
                                        fragment.I();
                                    }
                                    return;
                                } else {
                                    message = "Unable to start authentication. Called after onSaveInstanceState().";
                                }
                                Log.e("BiometricPromptCompat", message);
                                return;
                            }
                        } else {
                            throw new IllegalArgumentException("Executor must not be null.");
                        }
                    }
                } else {
                    DialogUtils.showConfirmDialog(logInActivity, logInActivity.getString(R.string.finger_active), logInActivity.getString(R.string.finger_active_desc), new LoginNavigationCallback(logInActivity, 3));
                    return;
                }
                break;
            }
            case 4:
                // The PIN must be non-empty and at least 4 characters; for example "123" shows the
                // not-correct message and stops there.
                if (FieldValidator.isEmpty(logInActivity.pinInput)) {
                    message = logInActivity.getString(R.string.empty_input_valedition);
                    logInActivity.getString(R.string.not_done);
                    com.bumptech.glide.c_2.x(logInActivity, message);
                } else if (logInActivity.pinInput.getText().length() >= 4) {
                    invalidPin = false;
                } else {
                    message = logInActivity.getString(R.string.pin_not_correct);
                    logInActivity.getString(R.string.not_done);
                    com.bumptech.glide.c_2.x(logInActivity, message);
                }
                if (!invalidPin) {
                    logInActivity.usingFingerprint = false;
                    // Offline login compares the typed PIN with the saved one and stores false for
                    // the online flag; with no saved PIN it asks the user to connect.
                    if (!AppPrefs.isOnline(logInActivity)) {
                        if (logInActivity.getSavedPin() != null) {
                            if (logInActivity.pinInput.getText().toString().equals(logInActivity.getSavedPin())) {
                                Hawk.put(logInActivity.getString(R.string.is_online), Boolean.valueOf(online));
                                logInActivity.loginOffline();
                                return;
                            }
                            message = logInActivity.getString(R.string.pin_not_correct);
                            logInActivity.getString(R.string.not_done);
                            com.bumptech.glide.c_2.x(logInActivity, message);
                            return;
                        }
                        logInActivity.getString(R.string.favorite_not_found);
                        DialogUtils.showMessageDialog(logInActivity, logInActivity.getString(R.string.conect_to_network), false, new LoginNavigationCallback(logInActivity, 0));
                        return;
                    }
                    logInActivity.loginOnline();
                    return;
                }
                return;
            default: {
                int state = LogInActivity.INITIAL_STATE;
                FragmentManager supportFragmentManager = logInActivity.getSupportFragmentManager();
                new MoreFragment().G(supportFragmentManager, "");
                return;
            }
        }
    }
}
