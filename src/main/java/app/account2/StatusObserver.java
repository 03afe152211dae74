/*
 * Reacts to values pushed to one observer, with mode choosing how to read them. Mode 0 reads the
 * value as an int: 1 opens a loading dialog and keeps it in the activity's dialog field, and any
 * other number closes that dialog if it is showing. Any other mode reads the value as a String,
 * picks a branch by its prefix and strips that prefix before use. A string with none of the
 * handled prefixes, such as "4_", does nothing.
 */
package app.account2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.lormetia.sms.R;
import com.lormetia.sms.ui.account.FristActivity;
import app.ui.actions.DispatchCallback;
import app.util.DialogUtils;

/**
 * Observes FristActivity's loading state (mode 0) or its result messages (any other mode).
 * Messages carry a prefix: "1_" success, "2_" error shown in a dialog,
 * "0_" and "3_" errors passed to a helper, "5_" expired session.
 */
public final class StatusObserver implements Observer {
    /**
     * 0 picks the loading stream; every other value picks the message stream.
     */
    public final int mode;
    public final FristActivity activity;

    public StatusObserver(FristActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object param) {
        switch (mode) {
            case 0:
                onLoadingChanged(param);
                return;
            default:
                onMessageChanged(param);
        }
    }

    private void onLoadingChanged(Object param) {
        // Unboxing happens before the try block, so a null value throws here rather than being
        // swallowed.
        int valueToShow = (int) param;

        // Exceptions from showing or dismissing are swallowed, leaving the dialog field as it was.
        try {
            if (valueToShow == 1) {
                // A second 1 while a dialog is showing keeps that dialog rather than stacking
                // another.
                if (activity.dialog == null || !activity.dialog.isShowing()) {
                    activity.dialog = DialogUtils.showLoadingDialogForContext((Context) activity);
                }
            } else if (activity.dialog != null && activity.dialog.isShowing()) {
                activity.dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    private void onMessageChanged(Object param) {
        // A null message throws at the first startsWith check.
        String var3 = (String) param;

        if (var3.startsWith("1" + "_")) {

            // replace drops every "1_" in the text, not only the prefix, so "1_code 1_ok" becomes
            // "code ok".
            String realMessage = var3.replace("1_" , "");
            String successTitle = activity.getString( R.string.successful );

            try {


                AlertDialog.Builder alert1 = new
                        AlertDialog.Builder(activity);
                LayoutInflater inflater =
                        (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout2 =
                        inflater.inflate(R.layout.success_alert, null);
                alert1.setView(layout2);
                // Get the widgets reference from layout
                TextView errTitle = (TextView) layout2.findViewById(R.id.tvTitle);
                TextView errMsg = (TextView) layout2.findViewById(R.id.tvMessage);
                Button bt = (Button) layout2.findViewById(R.id.btDis);

                // The dialog is not cancelable, so it stays until the button's listener, attached
                // after show, handles the tap.
                alert1.setCancelable(false);

                errMsg.setText(realMessage);
                final Dialog dialog;
                dialog = alert1.create();
                // The window background is set before show, so the dialog first appears with it.
                dialog.getWindow().
                        setBackgroundDrawableResource(R.drawable.chip_unselected_background);
                dialog.show();
                bt.setOnClickListener(new androidx.appcompat.widget.c_2(4,activity,dialog ) );
            } catch (Exception e) {

            }

        } else if (var3.startsWith("0" + "_")) {
            String realMessage = var3.replace("0_" , "");
            String successTitle = activity.getString( R.string.error );
            com.bumptech.glide.c_2.x(activity, realMessage);


        }else if (var3.startsWith("2" + "_")) {
            // This branch reuses the success_alert layout and builds the same dialog as the "1_"
            // branch; only the message text differs.
            String realMessage = var3.replace("2_" , "");
            String successTitle = activity.getString( R.string.error );
            try {

                AlertDialog.Builder alert1 = new
                        AlertDialog.Builder(activity);
                LayoutInflater inflater =
                        (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout2 =
                        inflater.inflate(R.layout.success_alert, null);
                alert1.setView(layout2);
                TextView errTitle = (TextView) layout2.findViewById(R.id.tvTitle);
                TextView errMsg = (TextView) layout2.findViewById(R.id.tvMessage);
                Button bt = (Button) layout2.findViewById(R.id.btDis);

                alert1.setCancelable(false);

                errMsg.setText(realMessage);
                final Dialog dialog;
                dialog = alert1.create();
                dialog.getWindow().
                        setBackgroundDrawableResource(R.drawable.chip_unselected_background);
                dialog.show();
                bt.setOnClickListener(new androidx.appcompat.widget.c_2(4,activity,dialog ) );
            } catch (Exception e) {

            }


        }else if (var3.startsWith("3" + "_")) {

            String realMessage = var3.replace("3_" , "");
            String successTitle = activity.getString( R.string.error );

            com.bumptech.glide.c_2.x(activity, realMessage);
        }else if (var3.startsWith("5" + "_")) {
            // The session branch uses fixed texts rather than the message and hands
            // DispatchCallback(0, activity) to the confirm dialog.
            DialogUtils.showConfirmDialog(activity,
                    "انتهت الجلسة" ,
                    "الرجاء تسجيل الدخول وإعادة العملية",
                    new DispatchCallback(0, activity));
        }
    }
}
