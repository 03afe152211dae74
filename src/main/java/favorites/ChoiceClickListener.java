/*
 * Acts on a dialog choice by kind, and target and data must have the types that kind expects or
 * the casts throw ClassCastException. Kind 0 opens the URL string in data as a view intent in a
 * new task. Kind 1 and every other value take the chosen entry from the String array in data and
 * put it, normalized, into a phone field of the target fragment.
 */
package favorites;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lormetia.sms.ui.LogInActivity;

import app.pass.CreatePassFragment;

import java.io.Serializable;

import app.transfer.TransferFragment;

import app.util.AppVersionHelper;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Serializable data;

    public ChoiceClickListener(Object target, Serializable data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                LogInActivity logInActivity = (LogInActivity) target;
                String url = (String) data;
                int state = LogInActivity.INITIAL_STATE;
                logInActivity.getClass();
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                intent.addFlags(268435456);
                logInActivity.startActivity(intent);
                return;
            case 1:
                ((CreatePassFragment) target).receiverInput.setText(AppVersionHelper.normalizePhone(((String[]) data)[i]));
                return;
            default:
                ((TransferFragment) target).phoneInput.setText(AppVersionHelper.normalizePhone(((String[]) data)[i]));
                return;
        }
    }
}
