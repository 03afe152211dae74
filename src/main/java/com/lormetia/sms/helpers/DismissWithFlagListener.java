/*
 * Closes a dialog on click and, before closing, reports a boolean to the callback through F, with
 * the constructor's mode picking the value. Modes 0, 2, 10, 16, 18, 19, 21, 23, 25 and 27 report
 * true, and so does any value outside 0 to 28. Every other mode from 1 to 28 reports false. Modes
 * 0 and 2 close the dialog only when a callback exists, and all other modes close it even when the
 * callback is null.
 */
package com.lormetia.sms.helpers;

import android.app.Dialog;
import android.view.View;

public final class DismissWithFlagListener implements View.OnClickListener {
    // selects which flag is reported before the dialog closes
    public final int mode;

    @Override
    public void onClick(View v) {
        // Each mode has its own case, so changing one case affects only callers that pass that
        // number.
        switch (mode) {
            // With a null callback the dialog stays open here, unlike in the false-reporting
            // cases.
            case 0: {
                if (callback != null) {
                    callback.F(true);
                    dialog.dismiss();
                }
                break;
            }
            // This shape repeats for every false case up to 28: a null callback skips F, but the
            // dialog still closes.
            case 1: {
                if (callback != null)
                    callback.F(false);
                dialog.dismiss();
                break;
            }
            // Same as mode 0: reports true and does not dismiss when there is no callback.
            case 2: {
                if (callback != null) {
                    callback.F(true);
                    dialog.dismiss();
                }
                break;
            }
            case 3: {
                if (callback != null)
                    callback.F(false);
                dialog.dismiss();
                break;
            }
            case 4: {
                if (callback != null)
                    callback.F(false);
                dialog.dismiss();
                break;
            }
            case 5: {
                if (callback != null)
                    callback.F(false);
                dialog.dismiss();
                break;
            }
            case 6: {
                if (callback != null)
                    callback.F(false);
                dialog.dismiss();
                break;
            }
            case 7: {
                if (callback != null)
                    callback.F(false);
                dialog.dismiss();
                break;
            }
            case 8: {
                if (callback != null)
                    callback.F(false);
                dialog.dismiss();
                break;
            }
            case 9: {
                if (callback != null)
                    callback.F(false);
                dialog.dismiss();
                break;
            }
            // Reports true, but unlike modes 0 and 2 the dialog closes even with no callback.
            case 10: {
                if (callback != null)
                    callback.F(true);
                dialog.dismiss();
                break;
            }
            case 11: {

                if (callback != null)
                    callback.F(false);
                dialog.dismiss();
                break;
            }
            case 12: {
                if (callback != null)
                    callback.F(false);
                dialog.dismiss();
                break;
            }
            case 13: {
                if (callback != null)
                    callback.F(false);
                dialog.dismiss();
                break;
            }
            case 14:  {
                if (callback != null)
                    callback.F(false);
                dialog.dismiss();
                break;
            }
            case 15:  {
                if (callback != null)
                    callback.F(false);
                dialog.dismiss();
                break;
            }
            // Modes 16, 18, 19, 21, 23, 25 and 27 follow mode 10: they report true and always
            // dismiss.
            case 16: {
                if (callback != null)
                    callback.F(true);
                dialog.dismiss();
                break;
            }
            case 17: {
                if (callback != null)
                    callback.F(false);
                dialog.dismiss();
                break;
            }
            case 18: {
                if (callback != null)
                    callback.F(true);
                dialog.dismiss();
                break;
            }
            case 19: {
                if (callback != null)
                    callback.F(true);
                dialog.dismiss();
                break;
            }
            case 20: {
                if (callback != null)
                    callback.F(false);
                dialog.dismiss();
                break;
            }
            case 21: {
                if (callback != null)
                    callback.F(true);
                dialog.dismiss();
                break;
            }
            case 22: {
                if (callback != null)
                    callback.F(false);
                dialog.dismiss();
                break;
            }
            case 23: {
                if (callback != null)
                    callback.F(true);
                dialog.dismiss();
                break;
            }
            case 24: {
                if (callback != null)
                    callback.F(false);
                dialog.dismiss();
                break;
            }
            case 25: {
                if (callback != null)
                    callback.F(true);
                dialog.dismiss();
                break;
            }
            case 26: {
                if (callback != null)
                    callback.F(false);
                dialog.dismiss();
                break;
            }
            case 27: {
                if (callback != null)
                    callback.F(true);
                dialog.dismiss();
                break;
            }
            case 28: {
                if (callback != null)
                    callback.F(false);
                dialog.dismiss();
                break;
            }
            // Reached by negative modes and by modes above 28, which report true and always
            // dismiss.
            default: {
                if (callback != null)
                    callback.F(true);
                dialog.dismiss();
            }
        }

    }

    /**
     * May be null, and every case checks it before calling F.
     */
    public final com.bumptech.glide.d callback;
    /**
     * Used on every dismissing path, so a null here throws when the button is clicked.
     */
    public final Dialog dialog;

    /**
     * The mode is stored as given with no range check, and out-of-range values go to default.
     */
    public DismissWithFlagListener(com.bumptech.glide.d callback, Dialog dialog, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.dialog = dialog;
    }
}
