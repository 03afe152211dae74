package com.google.firebase.inappmessaging;

import android.view.MenuItem;

import android.content.IntentSender;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.lormetia.sms.ui.LogInActivity;

/**
 * Shared callback of many screens; kind picks the role and what owner holds. Kinds 6 (bill
 * creation), 7 and 11 (bill payment request), 12 (external bills) and 13 (water bill) are toolbar
 * menu listeners: those menus carry no action of their own, so a click is only consumed. Kind 3
 * receives the update info of the login screen and starts the immediate update when one is
 * available (result code 124).
 */
public final class a_2 implements Toolbar.OnMenuItemClickListener, OnSuccessListener<AppUpdateInfo> {
    public final int kind;
    public final Object owner;

    public a_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return true;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        LogInActivity activity = (LogInActivity) owner;
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 124);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
