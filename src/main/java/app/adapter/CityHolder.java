/*
 * Shows one city in the shared point row layout and reports taps to a CityListener. The
 * constructor hides the street, nearby, category and textView55 fields and sets a city icon,
 * leaving only the name, which MultiTypeAdapter2 fills when binding.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.sms.R;
import com.lormetia.sms.modal.Cities;

public final class CityHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  public final MultiTypeAdapter2 adapter;
  public final TextView nameView;
  public final CityListener listener;

  public CityHolder(MultiTypeAdapter2 adapter, View v, CityListener listener) {
    super(v);
    this.adapter = adapter;
    nameView = v.findViewById(R.id.tvName);
    v.findViewById(R.id.tvStreet).setVisibility(View.GONE);
    v.findViewById(R.id.tvNear).setVisibility(View.GONE);
    v.findViewById(R.id.tvCategory).setVisibility(View.GONE);
    ((ImageView) v.findViewById(R.id.ivPoint)).setImageResource(R.drawable.ic_city_svgrepo_com);
    this.listener = listener;
    v.findViewById(R.id.textView55).setVisibility(View.GONE);
    v.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    // The holder's current adapter position indexes the adapter's list, which for this holder
    // holds Cities entries.
    var obj = (Cities) adapter.items.get(getAdapterPosition());
    listener.onCitySelected(obj);
  }
}
