/*
 * Turns a click on a login-screen view into one of several actions, chosen by the integer given at
 * construction, using only the LogInActivity it holds for views, strings and navigation. Codes 0
 * and 2 dial a fixed number, and code 1 opens a chat link. Code 3 starts fingerprint sign-in, or
 * offers to enable it. Code 4 validates the typed PIN, then either logs in online or compares the
 * PIN with the saved one offline. Any other code shows the more-options sheet.
 */
package favorites;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.FingerprintCallback;
import androidx.fragment.app.FragmentManager;

import api.modals.response.SearchActorResponse;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.ui.LogInActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import validation.FieldValidator;
import app.util.DialogUtils;
import app.account.MoreFragment;
import prefs.AppPrefs;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 4 reaches the default branch and opens
     * MoreFragment.
     */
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
                // An exception from startActivity, such as no installed app handling the link, is
                // caught and the click then does nothing.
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
                // Fingerprint sign-in runs only when the stored flag equals this exact string; a
                // missing flag or any other value leads to the dialog offering to enable it.
                if (fingerState != null && fingerState.equals("VHJ1ZUVOQw==")) {
                    SearchActorResponse searchActorResponse = (SearchActorResponse) Hawk.get(logInActivity.getString(R.string.actor_info_cons));
                    if (searchActorResponse != null) {
                        // With no stored actor info the prompt subtitle stays the empty string set
                        // at the top of the method.
                        identifier = searchActorResponse.getPreferedIdentifier();
                    }
                    ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                    // Below API level 23 no prompt is shown and control falls through to the
                    // break, so the click has no visible effect.
                    if (Build.VERSION.SDK_INT >= 23) {
                        // BiometricPrompt delivers the authentication results to this callback on
                        // the single-thread executor, not on the main thread.
                        FingerprintCallback callback = new FingerprintCallback(1, logInActivity);
                        String title = logInActivity.getString(R.string.app_name);
                        String description = logInActivity.getString(R.string.enter_with_finger);
                        String negativeText = logInActivity.getString(R.string.use_pin);
                        // Empty title or negative-button text throws from build().
                        BiometricPrompt prompt = new BiometricPrompt(logInActivity, newSingleThreadExecutor, callback);
                        prompt.authenticate(new BiometricPrompt.PromptInfo.Builder().setTitle(title).setSubtitle(identifier)
                                .setDescription(description).setNegativeButtonText(negativeText).build());
                        return;
                    }
                } else {
                    // The dialog's answer goes to LoginNavigationCallback with kind 3, which its
                    // shown F method handles in the default branch, where it returns without
                    // acting.
                    DialogUtils.showConfirmDialog(logInActivity, logInActivity.getString(R.string.finger_active), logInActivity.getString(R.string.finger_active_desc), new LoginNavigationCallback(logInActivity, 3));
                    return;
                }
                break;
            }
            case 4:
                // The checks run in order: empty input first, then length. Only a PIN of at least
                // 4 characters clears invalidPin, so "123" gets the pin_not_correct message and
                // nothing else happens.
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
                    // Marks this attempt as PIN-based on the activity before either login path
                    // runs.
                    logInActivity.usingFingerprint = false;
                    // Offline, the typed PIN is compared with the saved PIN. Online, performLogin
                    // takes over and the PIN is not compared here.
                    if (!AppPrefs.isOnline(logInActivity)) {
                        if (logInActivity.getSavedFingerPin() != null) {
                            if (logInActivity.pinInput.getText().toString().equals(logInActivity.getSavedFingerPin())) {
                                // Stores false under is_online, because the local online flag is
                                // never set to true in this method, and then lets the activity
                                // check its saved data.
                                Hawk.put(logInActivity.getString(R.string.is_online), Boolean.valueOf(online));
                                logInActivity.checkSavedDataAndAlert();
                                return;
                            }
                            message = logInActivity.getString(R.string.pin_not_correct);
                            logInActivity.getString(R.string.not_done);
                            com.bumptech.glide.c_2.x(logInActivity, message);
                            return;
                        }
                        logInActivity.getString(R.string.favorite_not_found);
                        // With no saved PIN there is nothing to compare against offline, so the
                        // user is asked to connect. The dialog result goes to
                        // LoginNavigationCallback with kind 0.
                        DialogUtils.showWarningDialog(logInActivity, logInActivity.getString(R.string.conect_to_network), false, new LoginNavigationCallback(logInActivity, 0));
                        return;
                    }
                    logInActivity.performLogin();
                    return;
                }
                return;
            default: {
                int state = LogInActivity.INITIAL_STATE;
                FragmentManager supportFragmentManager = logInActivity.getSupportFragmentManager();
                new MoreFragment().show(supportFragmentManager, "");
                return;
            }
        }
    }
}
