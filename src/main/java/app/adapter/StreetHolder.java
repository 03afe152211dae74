/*
 * Shows one street in the shared point row layout and reports taps to a StreetClickListener. The
 * constructor hides the street, nearby and category fields and sets a road icon, leaving the name
 * for MultiTypeAdapter2 to fill when binding.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.sms.R;
import com.lormetia.sms.modal.Streets;

public final class StreetHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  public final MultiTypeAdapter2 adapter;
  public final TextView nameView;
  public final StreetClickListener listener;

  public StreetHolder(MultiTypeAdapter2 adapter, View v, StreetClickListener listener) {
    super(v);
    this.adapter = adapter;
    nameView = v.findViewById(R.id.tvName);
    v.findViewById(R.id.tvStreet).setVisibility(View.GONE);
    v.findViewById(R.id.tvNear).setVisibility(View.GONE);
    v.findViewById(R.id.tvCategory).setVisibility(View.GONE);
    ((ImageView) v.findViewById(R.id.ivPoint))
        .setImageResource(R.drawable.ic_road_with_broken_line_svgrepo_com);
    this.listener = listener;
    v.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    // The holder's current adapter position indexes the adapter's list, which for this holder
    // holds Streets entries.
    var obj = (Streets) adapter.items.get(getAdapterPosition());
    listener.onStreetClicked(obj);
  }
}
