package app.bill;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.lormetia.sms.R;

/**
 * Tells the user that the chosen biller offers no services yet.
 */
public class EmptyServicesFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.no_services)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
