/*
 * Adapts a list of SystemInfo entries to a spinner, showing each entry's name in the same
 * item_transfer layout for both the closed spinner and its dropdown.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import api.modals.SystemInfo;

import com.lormetia.sms.R;

import java.util.ArrayList;

public final class SystemInfoSpinnerAdapter extends ArrayAdapter {
   public final Context context;
   public final ArrayList items;

   @Override
   public final int getCount() {
      return this.items.size();
   }

   @Override
   public final Object getItem(int position) {
      return (SystemInfo) this.items.get(position);
   }

   @Override
   public final long getItemId(int position) {
      // Ids are just positions, so they are not stable across list changes.
      return position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      return this.getItemView(position, parent);
   }

   @Override
   public final View getDropDownView(int position, View convertView, ViewGroup parent) {
      return this.getItemView(position, parent);
   }

   public final View getItemView(int position, ViewGroup parent) {
      // Inflates a new row on each call, since convertView is not passed down. The layout given to
      // the superclass in the constructor is not used by these overrides.
      View view = ((LayoutInflater) this.context.getSystemService("layout_inflater"))
            .inflate(R.layout.item_transfer, parent, false);
      ((TextView) view.findViewById(R.id.itemarticl)).setText(((SystemInfo) this.items.get(position)).getName());
      return view;
   }

   public SystemInfoSpinnerAdapter(Context context, ArrayList items) {
      super(context, android.R.layout.simple_spinner_item, items);
      this.context = context;
      this.items = items;
   }
}
