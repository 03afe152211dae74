package com.google.firebase.inappmessaging.internal;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.orhanobut.hawk.Hawk;

/**
 * Completion of a messaging call; kind 16 records a successful topic subscription, so it is not
 * asked for again.
 */
public final class SubscribeCompleteListener implements OnCompleteListener<Void> {
    public final int kind;

    public SubscribeCompleteListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Hawk.put("subscribe", true);
        }
    }
}
