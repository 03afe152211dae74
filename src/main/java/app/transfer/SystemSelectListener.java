package app.transfer;

import android.content.DialogInterface;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import api.modals.NeededParas;
import api.modals.SystemInfo;

import androidx.core.content.res.ResourcesCompat;

import com.lormetia.sms.R;
import com.lormetia.sms.modal.FieldData;

/**
 * kind 0 applies the chosen external system and rebuilds its input fields. Any other kind only
 * closes the dialog.
 */
public final class SystemSelectListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BankTransferFragment fragment;
    public SystemSelectListener(BankTransferFragment hostFragment, int kindIndicator) {
        this.kind = kindIndicator; this.fragment = hostFragment;
    }
    @Override public void onClick(DialogInterface d, int which) {
        BankTransferFragment activityScope = this.fragment;
        switch (kind) {
            case 0:
                activityScope.systemInfo = (SystemInfo) activityScope.walletAdapter.getItem(which);
                activityScope.itemNameView.setText(((SystemInfo) activityScope.walletAdapter.getItem(which)).getName());
                // Old fields and collected values are cleared first, so fields from a previously
                // chosen system do not remain.
                activityScope.generateLayout.removeAllViews();
                activityScope.pendingWallets.clear();
                activityScope.pendingBanks.clear();
                SystemInfo selected = (SystemInfo) activityScope.walletAdapter.getItem(which);
                if (selected.getNeededParas() != null && selected.getNeededParas().size() > 0) {
                    for (NeededParas np : selected.getNeededParas()) {
                        // Parameters without a hint get no field and are not added to
                        // pendingWallets.
                        if (np.getHint() != null) {
                            ViewGroup parent = activityScope.generateLayout;
                            EditText edt = new EditText(activityScope.getContext());
                            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            edt.setLayoutParams(params);
                            edt.setHint(np.getHint());
                            // Margins are raw pixel values, not dp. They take effect because
                            // params is the same object already set on the view.
                            params.setMargins(18, 8, 18, 8);
                            // Content type 2 gives a text input and 1 gives a number input. Any
                            // other value keeps the EditText default.
                            if (np.getContentType() == 2) edt.setInputType(InputType.TYPE_CLASS_TEXT);
                            edt.setTextColor(activityScope.getContext().getResources().getColor(R.color.colorPrimary));
                            // The id comes from the parameter name's hash. Later code finds the
                            // field again through this id in generateLayout.
                            edt.setId(np.getName().hashCode());
                            edt.setHintTextColor(activityScope.getContext().getResources().getColor(R.color.TipOneColor));
                            edt.setTypeface(ResourcesCompat.getFont(activityScope.getContext(), R.font.almarai));
                            edt.setBackground(null);
                            edt.setLines(1);
                            if (np.getContentType() == 1) edt.setInputType(InputType.TYPE_CLASS_NUMBER);
                            FieldData fd = new FieldData();
                            fd.setEditText(edt);
                            fd.setId(edt.getId());
                            fd.setName(np.getName());
                            // Each field is recorded with its id and name, so submission can read
                            // the value back under the right key.
                            activityScope.pendingWallets.add(fd);
                            LinearLayout wrap = new LinearLayout(activityScope.getContext());
                            ViewGroup.MarginLayoutParams lp = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            lp.setMargins(24, 16, 24, 16);
                            wrap.setLayoutParams(lp);
                            wrap.setOrientation(LinearLayout.VERTICAL);
                            wrap.setBackground(activityScope.getContext().getResources().getDrawable(R.drawable.edittextdesign));
                            wrap.addView(edt);
                            parent.addView(wrap);
                        }
                    }
                }
                d.dismiss();
                break;
            default:
                d.dismiss();
        }
    }
}
