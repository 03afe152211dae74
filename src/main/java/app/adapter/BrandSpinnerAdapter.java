/*
 * Fills a spinner with brands, showing each brand's name and code in an item_zone row for both the
 * closed view and the drop-down list. Both paths call createView, which inflates a new row every
 * time rather than reusing convertView, and items are returned by list index, with the position
 * doubling as the id.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lormetia.sms.R;
import com.lormetia.sms.modal.BrandData;

import java.util.ArrayList;

public final class BrandSpinnerAdapter extends ArrayAdapter {
  public final Context context;
  public final ArrayList<BrandData> brands;

  public BrandSpinnerAdapter(Context context, ArrayList<BrandData> points) {
    // The layout given to the superclass is not used for rows, since getView and getDropDownView
    // build their own.
    super(context, android.R.layout.simple_list_item_2, points);
    this.context = context;
    this.brands = points;
  }

  @Override
  public int getCount() {
    return brands.size();
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {

    var view = createView(position, parent);
    return view;
  }

  @Override
  public Object getItem(int position) {
    return brands.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    var view = createView(position, parent);
    return view;
  }

  public View createView(int position, ViewGroup parent) {
    var inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    var v = inflater.inflate((R.layout.item_zone), parent, false);

    var zone = (TextView) v.findViewById(R.id.tvZoneName);
    var numZone = (TextView) v.findViewById(R.id.tvZoneNumber);

    zone.setText(brands.get(position).getName());
    numZone.setText(brands.get(position).getCode());
    return v;
  }
}
