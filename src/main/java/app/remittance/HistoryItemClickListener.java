package app.remittance;

import android.view.View;
import android.widget.AdapterView;

import api.modals.HistoryRemittance;

import com.lormetia.sms.ui.remittance.SendRemittanceActivity;

/**
 * A recipient picked from the name suggestions fills the form from that earlier remittance.
 */
public final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    public final SendRemittanceActivity activity;

    public HistoryItemClickListener(SendRemittanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onRemittanceSelected((HistoryRemittance) parent.getItemAtPosition(position));
    }
}
