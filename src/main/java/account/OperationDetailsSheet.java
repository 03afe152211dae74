package account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import api.modals.OperationList;
import app.util.DialogUtils;
import session.SessionUtils;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lormetia.sms.R;

/**
 * Bottom sheet with one operation's type, amount, peer, date, state and details.
 */
public class OperationDetailsSheet extends BottomSheetDialogFragment {
    public final OperationList operation;

    /** The system recreates the sheet with this constructor; the sheet then closes in onCreateView. */
    public OperationDetailsSheet() {
        this(null);
    }

    public OperationDetailsSheet(OperationList operation) {
        this.operation = operation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        if (bundle != null) {
            // Recreated by the system: what the opener handed in is gone, so the sheet closes.
            dismiss();
            return null;
        }
        View view = inflater.inflate(R.layout.operation_details, container, false);
        ((TextView) view.findViewById(R.id.tvOpeName)).setText(operation.getOperationType());
        ((TextView) view.findViewById(R.id.tvAmount)).setText(operation.getOperationAmount() + " " + SessionUtils.getCurrencyName(operation.getOperationCurrencyId()));
        ((TextView) view.findViewById(R.id.tvPeer)).setText(operation.getPeer() != null ? operation.getPeer().getPreferredIdentifier() : "");
        ((TextView) view.findViewById(R.id.tvDate)).setText(DialogUtils.formatDateTime(operation.getCreationDate()));
        ((TextView) view.findViewById(R.id.tvState)).setText(operation.getState());
        ((TextView) view.findViewById(R.id.tvDetails)).setText(operation.getDetails());
        return view;
    }
}
