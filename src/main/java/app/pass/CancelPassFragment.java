/*
 * Shows a full-screen dialog where the user enters a transaction id and a comment to cancel a pass
 * payment. onClick reacts only to the inquiry button id once the id field passes its validation.
 * It then shows a loading dialog and sends a PassCancelRequest, and the response goes to
 * PaymentCallback with the dialog, the id and code 9. The toolbar's navigation button is wired in
 * onViewCreated, after onCreateView has found it.
 */
package app.pass;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import api.interfaces.APIInterface;
import api.modals.request.PassCancelRequest;

import app.account.ClickHandler;

import com.andreabaccega.widget.FormEditText;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;

import app.util.DialogUtils;

import listeners.IndexClickListener;

import network.ApiClientProvider;

import app.callback.PaymentCallback;

public final class CancelPassFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Written into the transaction field each time the view is created.
     */
    public final String initialTransId = "";
    public FormEditText commentField;
    public FormEditText transField;
    public CancelPassListener listener;
    public Toolbar toolbar;

    public CancelPassFragment() {
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Casts the host activity. If the activity does not implement CancelPassListener, the
            // error is only logged and listener stays null.
            listener = (CancelPassListener) getActivity();
        } catch (ClassCastException e) {
            Log.e("ex", "onAttach: ClassCastException: " + e.getMessage());
        }
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The full-screen theme has to be set in onCreate, before the dialog is created, for it to
        // take effect.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.cancel_pass_layout, viewGroup, false);
        Toolbar toolbar2 = (Toolbar) inflate.findViewById(R.id.toolbar);
        toolbar = toolbar2;
        toolbar2.setTitle(getString(R.string.cancel_pass_payment));
        commentField = inflate.findViewById(R.id.edCommit);
        transField = inflate.findViewById(R.id.edTrans);
        // The inquiry button is handled by a ClickHandler with code 6 that holds this fragment.
        inflate.findViewById(R.id.btInquiry2).setOnClickListener(new ClickHandler(6, this));
        transField.setText(initialTransId);
        return inflate;
    }

    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The toolbar exists only after onCreateView, so its navigation listener is attached here.
        toolbar.setNavigationOnClickListener(new IndexClickListener(29, this));
    }

    public final void onClick(View view) {
        // Only the transaction id is validated; the comment is sent as typed, even if empty.
        if (view.getId() == R.id.btInquiry2 && transField.testValidity()) {
            String transIdString = this.transField.getText().toString();
            Dialog progressDialog = DialogUtils.showLoadingDialogForContext(getContext());
            PassCancelRequest cancelRequest = new PassCancelRequest();
            cancelRequest.setTransId(transIdString);
            cancelRequest.setComment(commentField.getText().toString());
            cancelRequest.setRequestId(RequestIdHelper.generateRequestId());

            ((APIInterface) ApiClientProvider.getInstance(getContext()).getApi())
                    .cancelPass(cancelRequest)
                    .enqueue(new PaymentCallback(this, progressDialog, transIdString, 9));
        }
    }
}
