/*
 * Handles the confirm button of an input dialog. Mode 0 sends a non-empty OTP to the callback
 * through A. Any other mode sends a claim number through B together with a rank read from one of
 * two static fields in DialogUtils, preferring sofList and falling back to sourceOfFundList. The
 * dialog closes only after a successful call; otherwise an error, a toast or nothing is shown and
 * the dialog stays open.
 */
package com.lormetia.sms.helpers;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lormetia.sms.R;

import validation.FieldValidator;
import app.util.DialogUtils;

public final class OtpClaimListener implements View.OnClickListener {
    // 0: OTP entry, anything else: claim number entry
    public final int mode;

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                if (callback != null) {
                    // A null callback skips everything, and the dialog stays open.
                    if (!FieldValidator.isEmpty(input)) {
                        callback.A(input.getText().toString());
                        dialog.dismiss();
                    } else {
                        input.setEnabled(true);
                        input.setError(context.getString(R.string.enter_otp));
                    }
                }
                break;
            }
            default: {
                if (callback != null) {
                    // Any exception in this block is dropped, and the dialog stays open with no
                    // message.
                    try {
                        // sofList wins whenever it is set, even if sourceOfFundList is set too.
                        if (DialogUtils.sofList != null) {
                            // Plain isEmpty is used, so text made only of spaces is accepted.
                            if (!input.getText().toString().isEmpty()) {
                                callback.B(input.getText().toString(), DialogUtils.sofList.getSofRank());
                                dialog.dismiss();
                            } else {
                                input.setError(context.getString(R.string.enter_claim_no));
                            }
                        } else if (DialogUtils.sourceOfFundList == null) {
                            // Neither source is set, so no rank can be sent and the claim number
                            // is not checked.
                            Toast.makeText(context, context.getString(R.string.merchant_select_wallet_from), Toast.LENGTH_SHORT).show();
                        } else {
                            if (!input.getText().toString().isEmpty()) {
                                callback.B(input.getText().toString(), DialogUtils.sourceOfFundList.getSofRank());
                                dialog.dismiss();
                            } else {
                                input.setError(context.getString(R.string.enter_claim_no));
                            }
                        }
                    } catch (Exception ignore) {
                    }
                }
                break;
            }
        }


    }

    public final Dialog dialog;
    public final Context context;
    public final com.bumptech.glide.d callback;
    public final EditText input;

    /**
     * The mode is not checked, so every value other than 0 selects the claim path.
     */
    public OtpClaimListener(com.bumptech.glide.d callback, EditText input, Dialog dialog, Context context, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.input = input;
        this.dialog = dialog;
        this.context = context;
    }

}
