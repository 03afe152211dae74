/*
 * Row holder for a remittance history list in MultiTypeAdapter that forwards the tapped
 * HistoryRemittance to its RemittanceListener. The amount view and divider are looked up only as
 * locals, so the holder keeps the code, date, to and check views.
 */
package app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.modals.HistoryRemittance;

import com.lormetia.sms.R;

import java.util.ArrayList;

public final class RemittanceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final MultiTypeAdapter adapter;
    public final TextView tvCode;
    public final TextView tvDate, tvTo;
    public final Button check;
    public final RemittanceListener listener;

    public RemittanceHolder(MultiTypeAdapter adapter, View v, RemittanceListener listener) {
        super(v);
        this.adapter = adapter;
        TextView tvAmount = v.findViewById(R.id.tvAmount);
        tvCode = v.findViewById(R.id.tvCode);
        tvDate = v.findViewById(R.id.tvDate);
        tvTo = v.findViewById(R.id.tvTo);
        check = v.findViewById(R.id.btCheck);
        View divider = v.findViewById(R.id.divider2);
        this.listener = listener;
        v.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // adapter.items must be an ArrayList of HistoryRemittance, indexed by the row's current
        // adapter position.
        HistoryRemittance historyRemittance = ((ArrayList<HistoryRemittance>) adapter.items).get(getAdapterPosition());
        listener.onRemittanceSelected(historyRemittance);
    }
}
