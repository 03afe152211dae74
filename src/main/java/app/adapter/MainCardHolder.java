package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.sms.R;

/**
 * Card category row (MultiTypeAdapter view type 6): a title, a horizontal list of its cards and a
 * button that opens the whole category.
 */
public final class MainCardHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final RecyclerView recyclerView;
    public final View moreButton;

    public MainCardHolder(View v) {
        super(v);
        titleView = v.findViewById(R.id.tvMainCard);
        recyclerView = v.findViewById(R.id.rvMainCard);
        moreButton = v.findViewById(R.id.btMore);
    }
}
