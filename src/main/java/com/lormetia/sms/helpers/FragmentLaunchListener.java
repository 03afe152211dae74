/*
 * Opens a bottom sheet or delivers a selection, depending on the mode passed in. owner, host and
 * data hold different objects in each mode and are cast in onClick. Mode 0 shows the source picker
 * sheet. Mode 1 closes a dialog and shows the contact sheet at a stored position. Any other mode
 * passes a list to the callback and closes a dialog.
 */
package com.lormetia.sms.helpers;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.protobuf.j_2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import app.account.AllowedSofSheet;
import app.account.ContactBottomSheet;

public final class FragmentLaunchListener implements View.OnClickListener {
    // 0: open the source picker sheet, 1: open the contact sheet, anything else: deliver the selection
    public final int mode;

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // owner must be a FragmentActivity here, because its support fragment manager is
                // used.
                Context context = (Context) owner;
                CircleImageView icon = (CircleImageView) host;
                TextView title = (TextView) data;
                j_2 call = new j_2(7, icon, title);
                // The icon and title views reach the sheet only through call.
                AllowedSofSheet ch = new AllowedSofSheet(call, "from", 8);
                ch.show(((FragmentActivity) context).getSupportFragmentManager(), "chFoS");
                break;
            }
            case 1: {
                ((Dialog) owner).dismiss();
                // host is an int[] whose index 0 holds the position.
                int position = ((int[]) host)[0];
                ContactBottomSheet ch = new ContactBottomSheet(position);
                // In this mode data is the FragmentManager, not a dialog.
                ch.show((FragmentManager) data, "chFoS");
                break;
            }
            default: {
                // owner is the callback here, and a null callback still lets the dialog in data
                // close.
                com.bumptech.glide.d callback = (com.bumptech.glide.d) owner;
                if (callback != null)
                    callback.E((ArrayList) host);
                ((Dialog) data).dismiss();
                break;
            }
        }
    }

    public final Object owner;
    public final Object host;
    public final Object data;

    /**
     * Parameters are stored in order, so the one named dialog lands in host and selected lands in
     * data.
     */
    public FragmentLaunchListener(Object owner, Object dialog, Object selected, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.host = dialog;
        this.data = selected;


    }
}
