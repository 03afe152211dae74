package androidx.appcompat.widget;

import android.view.View;
import android.widget.AdapterView;

import api.modals.HistoryRemittance;

import app.transfer.TransferFragment;

import com.lormetia.sms.modal.Contact;
import com.lormetia.sms.ui.remittance.SendRemittanceActivity;

/**
 * Picks a suggestion from an autocomplete list: kind 2 fills the remittance form from a past
 * remittance, kind 4 the transfer recipient from a contact.
 */
public final class SuggestionClickListener implements AdapterView.OnItemClickListener {
    public final int g_kind;
    public final Object g_host;

    public SuggestionClickListener(int kind, Object host) {
        this.g_kind = kind;
        this.g_host = host;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (g_kind) {
            case 2:
                ((SendRemittanceActivity) g_host).onRemittanceSelected((HistoryRemittance) parent.getItemAtPosition(position));
                return;
            case 4:
                ((TransferFragment) g_host).onContactClicked(position, (Contact) parent.getItemAtPosition(position));
                return;
            default:
        }
    }
}
