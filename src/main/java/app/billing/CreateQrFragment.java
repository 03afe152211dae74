/*
 * Shows a full-screen dialog where the user enters an amount for a QR code. onCreateView binds the
 * amount field and buttons and wires cancel and confirm to CreateQrClickListener with indexes 0
 * and 1. The listener reads amountInput and writes progressDialog, so both fields are shared with
 * it. If no SHORTCODE entry is stored in Hawk, the view also sends an MSearch request for the
 * session MSISDN, showing a loading dialog that is passed on with the reply handler. onViewCreated
 * wires toolbar navigation to dismiss, inflates the help menu and routes menu taps to a
 * TaggedDispatcher.
 */
package app.billing;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import api.interfaces.APIInterface;
import api.modals.request.MSearchRequest;

import com.andreabaccega.widget.FormEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;

import app.util.DialogUtils;
import app.dispatch2.TaggedDispatcher;
import network.ApiClientProvider;
import session.SessionUtils;

public class CreateQrFragment extends androidx.fragment.app.DialogFragment {

    public static final int DEFAULT_FLAG = 0;
    public FormEditText amountInput;
    public Button confirmButton;
    public Button cancelButton;
    public Bitmap logoBitmap;
    public View rootView;
    /**
     * Written by CreateQrClickListener when a valid positive amount starts the image task.
     */
    public Dialog progressDialog;
    public Toolbar toolbar;
    public Bitmap qrBitmap;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before DialogFragment builds its dialog, so the full-screen theme
        // applies.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_qr, container, false);
        // The inflated view is kept in rootView so it can be reached after onCreateView returns.
        rootView = view;

        Hawk.get("IS_ONLINE", false).booleanValue();

        toolbar = view.findViewById(R.id.toolbarl);

        confirmButton = (Button) view.findViewById(R.id.btConfirm);
        cancelButton = (Button) view.findViewById(R.id.btCancel);
        amountInput = view.findViewById(R.id.inAmount);
        TextInputLayout lyAmount = view.findViewById(R.id.lyAmount);

        toolbar.setTitle(R.string.create_qr);

        confirmButton.setBackgroundResource(R.drawable.bottontrans);

        cancelButton.setOnClickListener(new CreateQrClickListener(this, 0));
        confirmButton.setOnClickListener(new CreateQrClickListener(this, 1));

        // The lookup runs only while Hawk has no SHORTCODE key, so once that key exists, opening
        // the screen makes no network call.
        if (!Hawk.contains("SHORTCODE")) {
            MSearchRequest msaerchrequest = new MSearchRequest();
            SessionUtils.init(getContext());
            msaerchrequest.setTargetMsisdn(SessionUtils.getMsisdn());
            msaerchrequest.setRequestId(RequestIdHelper.generateRequestId());
            // The loading dialog is created just before the call and handed to the reply handler
            // along with this fragment.
            Dialog progress = DialogUtils.showLoadingDialogForContext(getContext());
            ((APIInterface) ApiClientProvider.getInstance(getContext())
                    .getApi())
                    .MSearch(msaerchrequest)
                    .enqueue(new com.google.protobuf.j_2(this, progress, 29));
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Index 2 falls into the listener's default branch, which dismisses the dialog.
        toolbar.setNavigationOnClickListener(new CreateQrClickListener(this, 2));
        toolbar.inflateMenu(R.menu.help_menu);
        // The dispatcher gets both this fragment and the inflated view.
        toolbar.setOnMenuItemClickListener(new TaggedDispatcher(8, this, view));
    }
}
