package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.sms.R;

/**
 * Favourite row with an icon and a title (MultiTypeAdapter view type 5).
 */
public final class TransHistoryHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView titleView;

    public TransHistoryHolder(View v) {
        super(v);
        iconView = v.findViewById(R.id.ivTrans);
        titleView = v.findViewById(R.id.tvTrans);
    }
}
