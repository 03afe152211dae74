/*
 * Backs an auto-complete list over either contacts in mode 0 or remittance history entries in any
 * other mode, showing each item's name in an item_transfer row. Filtering is delegated to a
 * ListFilter built with this adapter and argument 2 for mode 1, 1 otherwise; items is the live
 * list the rows read, allItems a copy taken at construction, and filteredItems starts empty.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import api.modals.HistoryRemittance;

import com.lormetia.sms.R;
import com.lormetia.sms.modal.Contact;

import filters.ListFilter;

import java.util.ArrayList;

public final class SearchAdapter extends ArrayAdapter {

  public final Context context;
  public final ListFilter filter;
  public final ArrayList items;
  public final ArrayList filteredItems;
  public final ArrayList allItems;
  public final int mode;

  public SearchAdapter(Context context, ArrayList<?> objects, int Mode) {

    super(context, android.R.layout.simple_dropdown_item_1line, (ArrayList<?>) objects);
    mode = Mode;
    switch (mode) {
      case 1:
        filter =
            new ListFilter(this, 2);
        break;
      default:
        filter =
            new ListFilter(this, 1);
        break;
    }

    this.items = (ArrayList<?>) objects;
    this.context = context;
    filteredItems = new ArrayList<>();
    // The clone copies the list but not its elements; the cast to a HistoryRemittance list is
    // unchecked, so a contact list is copied the same way.
    this.allItems = (ArrayList<HistoryRemittance>) items.clone();
  }

  @Override
  public int getCount() {
    // Both branches count the same list, so the count follows whatever items holds when asked.
    switch (mode) {
      case 0:
        return items.size();
      default:
        return items.size();
    }
  }

  @Override
  public Filter getFilter() {
    return filter;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    switch (mode) {
      case 0:
        LayoutInflater inflater =
            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate((R.layout.item_transfer), parent, false);
        TextView textView = (TextView) v.findViewById(R.id.itemarticl);
        textView.setText(((Contact) items.get(position)).getName());
        return v;
      default:
        LayoutInflater inflater1 =
            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v1 = inflater1.inflate((R.layout.item_transfer), parent, false);
        TextView textView1 = (TextView) v1.findViewById(R.id.itemarticl);
        textView1.setText(((HistoryRemittance) items.get(position)).getName());
        return v1;
    }
  }
}
