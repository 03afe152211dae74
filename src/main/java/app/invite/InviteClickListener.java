/*
 * Handles the three kinds of button press on InviteActivity, chosen by the action code fixed at
 * construction. Action 0 asks the server for an invite ID for the activity's actor, but only once
 * the agreement box is ticked. Any other action opens ShowWebActivity with a type extra of 1 or 2.
 */
package app.invite;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import api.interfaces.APIInterface;
import api.modals.request.InviteIdRequest;

import app.billing.StoryResponseListener;
import app.util.DialogUtils;

import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.ui.registration.InviteActivity;
import com.lormetia.sms.ui.registration.ShowWebActivity;

import network.ApiClientProvider;

/**
 * Click handler for {@link InviteActivity}; {@code action} selects which button was pressed.
 */
public final class InviteClickListener implements View.OnClickListener {
    /**
     * Host activity whose checkbox, actor ID and context the branches read.
     */
    public final InviteActivity activity;
    /**
     * 0 requests the invite ID, 1 shows web page type 1, and any other value shows web page type
     * 2.
     */
    public final int action;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        InviteActivity inviteActivity = this.activity;
        switch (action) {
            case 0:
                // Without agreement no request is sent, and a short toast asks the user to agree
                // instead.
                if (inviteActivity.agreeCheckBox.isChecked()) {
                    String string = inviteActivity.getString(R.string.dialog_message);
                    // The loading dialog is handed to the response listener, which receives the
                    // outcome of the enqueued call.
                    Dialog dialog = DialogUtils.showLoadingDialog(inviteActivity);
                    InviteIdRequest inviteIdRequest = new InviteIdRequest();
                    inviteIdRequest.setActorId(inviteActivity.actorId);
                    // Each request carries a freshly generated request ID alongside the actor ID.
                    inviteIdRequest.setRequestId(RequestIdHelper.generateRequestId());
                    ((APIInterface) ApiClientProvider.getInstance(inviteActivity).getApi()).getInviteID(inviteIdRequest).enqueue(new StoryResponseListener(4, inviteActivity, dialog));
                    return;
                }
                Toast.makeText(inviteActivity, inviteActivity.getString(R.string.requird_agree), 0).show();
                return;
            case 1:
                int none = InviteActivity.NONE;
                inviteActivity.getClass();
                Intent intent = new Intent(inviteActivity, ShowWebActivity.class);
                intent.putExtra("type", 1);
                inviteActivity.startActivity(intent);
                return;
            default:
                int none2 = InviteActivity.NONE;
                inviteActivity.getClass();
                Intent intent2 = new Intent(inviteActivity, ShowWebActivity.class);
                intent2.putExtra("type", 2);
                inviteActivity.startActivity(intent2);
                return;
        }
    }

    public InviteClickListener(InviteActivity inviteActivity, int action) {
        this.action = action;
        this.activity = inviteActivity;
    }
}
