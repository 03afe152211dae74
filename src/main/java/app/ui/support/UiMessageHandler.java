/*
 * A Handler whose behaviour is chosen by the constructor used. Mode 0 turns dialog button messages
 * into listener calls and dismissals. Mode 1 delivers a registry's queued broadcasts to their
 * receivers on the handler's looper. Mode 2 applies line-count and toggle changes to an expandable
 * text view.
 */
package app.ui.support;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.google.android.gms.internal.measurement.u3_2;
import com.lormetia.sms.view.TextViewExpandableAnimation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import broadcast.ReceiverRecord;
import broadcast.ReceiverRegistry;

public final class UiMessageHandler extends Handler {
    public final int mode;
    public final Object owner;

    // Mode 0:
    public UiMessageHandler(DialogInterface dialogInterface) {
        super();
        this.mode = 0;
        // Held weakly so queued messages do not keep the dialog alive; after it is collected,
        // get() returns null and listeners receive null.
        this.owner = new WeakReference<DialogInterface>(dialogInterface);
    }

    // Mode 1:
    public UiMessageHandler(final ReceiverRegistry registry, final Looper looper) {
        // Broadcasts are delivered on whatever thread owns this looper.
        super(looper);
        this.mode = 1;
        this.owner = registry;
    }

    // Mode 2:
    public UiMessageHandler(final TextViewExpandableAnimation mTextViewExpandable) {
        super();
        this.mode = 2;
        this.owner = mTextViewExpandable;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (this.mode) {
            case 0:
                int what = msg.what;
                switch (what) {
                    // The dialog button constants are negative (-1, -2, -3), so they cannot
                    // collide with the dismiss code 1 below.
                    case DialogInterface.BUTTON_POSITIVE:
                    case DialogInterface.BUTTON_NEUTRAL:
                    case DialogInterface.BUTTON_NEGATIVE:
                        ((DialogInterface.OnClickListener) msg.obj).onClick(((WeakReference<DialogInterface>) owner).get(), msg.what);
                        break;

                    // Here msg.obj is the dialog itself, not a listener.
                    case 1:
                        ((DialogInterface) msg.obj).dismiss();
                        break;
                }
                break;
            case 1:
                if (msg.what == 1) {
                    ReceiverRegistry registry = (ReceiverRegistry)owner;
                    // Copies and clears the queue under the registry lock, then delivers outside
                    // the lock. Receivers can therefore queue new broadcasts without blocking, and
                    // the next pass of the loop picks them up.
                    while (true) {
                        final u3_2[] callbacks;
                        synchronized (registry.lock) {
                            final int N = registry.pendingBroadcasts.size();
                            // The loop ends only when the queue is empty. This return also skips
                            // super.handleMessage for what 1.
                            if (N <= 0) {
                                return;
                            }
                            callbacks = new u3_2[N];
                            registry.pendingBroadcasts.toArray(callbacks);
                            registry.pendingBroadcasts.clear();
                        }
                        for (int i = 0; i < callbacks.length; i++) {
                            final u3_2 pending = callbacks[i];
                            // Every receiver record in an entry's list gets that entry's Intent,
                            // together with the registry's application context.
                            for (int j = 0; j < ((ArrayList) pending.t).size(); j++) {
                                final ReceiverRecord record = (ReceiverRecord) ((ArrayList) pending.t).get(j);
                                record.receiver.onReceive(registry.appContext, (Intent) pending.s);
                            }
                        }
                    }
                }
                // Messages with what other than 1 go to the base Handler.
                super.handleMessage(msg);
                break;
            case 2:
                final int what1 = msg.what;

                // For what 2, arg1 becomes the text view's max line count, and invalidate forces a
                // redraw.
                if (2 == what1) {
                    TextViewExpandableAnimation animation = ((TextViewExpandableAnimation)owner);
                    animation.contentView.setMaxLines(msg.arg1);
                    animation.contentView.invalidate();
                } else if (3 == what1) {
                    // For what 3, arg1 is passed to the view's animation step.
                    TextViewExpandableAnimation.applyAnimationStep((TextViewExpandableAnimation)owner, msg.arg1);
                } else if (4 == what1) {
                    // Updates the expand/collapse toggle for the current line count.
                    TextViewExpandableAnimation animation1 = ((TextViewExpandableAnimation)owner);
                    final int arg1 = msg.arg1;
                    animation1.toggleLayout.setVisibility(View.VISIBLE);
                    // A line count below collapsedLineCount shows the expand icon and label;
                    // otherwise the shrink ones are shown.
                    if (arg1 < animation1.collapsedLineCount) {
                        animation1.toggleIcon.setBackgroundDrawable(animation1.expandIcon);
                        animation1.toggleLabel.setText(animation1.expandLabel);
                    } else {
                        animation1.toggleIcon.setBackgroundDrawable(animation1.shrinkIcon);
                        animation1.toggleLabel.setText(animation1.shrinkLabel);
                    }
                }
                super.handleMessage(msg);
                break;
        }
    }
}
