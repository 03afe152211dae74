package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.sms.R;

/**
 * Last operation row (MultiTypeAdapter view type 7): type, peer, amount and date.
 */
public final class LastOperationHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final TextView opNameView;
    public final TextView peerView;
    public final TextView amountView;
    public final TextView dateView;
    public final OperationListener listener;

    public LastOperationHolder(MultiTypeAdapter adapter, View v, OperationListener listener) {
        super(v);
        this.adapter = adapter;
        opNameView = v.findViewById(R.id.tvOpeName);
        peerView = v.findViewById(R.id.tvPeer);
        amountView = v.findViewById(R.id.tvAmount);
        dateView = v.findViewById(R.id.tvDate);
        this.listener = listener;
    }
}
