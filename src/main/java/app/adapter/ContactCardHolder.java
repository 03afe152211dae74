/*
 * Row holder for a contact card in MixedListAdapter. It keeps the owning adapter and the tvDate
 * and exdate text views, and registers no click listener.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.net.MixedListAdapter;

import com.lormetia.sms.R;

public final class ContactCardHolder extends RecyclerView.ViewHolder {

    public final MixedListAdapter owner;


    public final TextView tvDate;
    public final TextView exDate;

    public ContactCardHolder(MixedListAdapter mixedListAdapter,  View v) {
        super(v);
        owner=mixedListAdapter;
        CardView cardView = v.findViewById(R.id.contactCard);
        ImageView imageView = v.findViewById(R.id.train);

        tvDate = v.findViewById(R.id.tvDate);
        exDate = v.findViewById(R.id.exdate);

    }


}
