/*
 * Binds a list row to its name and image views and reports taps. On click the holder looks up its
 * item in the adapter's items list and passes it to the listener.
 */
package app.remittance;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.modals.response.RemCompInfo;

import app.adapter.MultiTypeAdapter2;

import com.lormetia.sms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CompanyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final CompanySelectListener listener;
    public final TextView nameView;public final CircleImageView profileImage;
    public final MultiTypeAdapter2 adapter;

    public CompanyViewHolder(MultiTypeAdapter2 adapter,
                      View itemView, CompanySelectListener listener) {
        super(itemView);
        this.adapter = adapter;
        nameView = itemView.findViewById(R.id.tvRemName);
        profileImage= itemView.findViewById(R.id.ivRemProfile);
        this.listener = listener;

        // Registering on the whole row means a tap anywhere on it reaches onClick.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The cast assumes the item at index getAdapterPosition() is a RemCompInfo; any other type throws
        // ClassCastException.
        RemCompInfo remCompInfo = (RemCompInfo) adapter.items.get(getAdapterPosition());

        listener.onCompanySelected(remCompInfo);
    }
}
