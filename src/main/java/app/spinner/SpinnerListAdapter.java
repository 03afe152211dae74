package app.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lormetia.sms.modal.Cities;
import com.lormetia.sms.modal.Streets;

import java.util.List;

/**
 * Spinner rows showing names; kind 1 holds Cities, 2 holds Streets.
 */
public final class SpinnerListAdapter extends BaseAdapter {
    public final int kind;
    public final Context context;
    public final List items;

    public SpinnerListAdapter(int kind, Context context, List items) {
        this.kind = kind;
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return row(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return row(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View row(int position, View convertView, ViewGroup parent, int layout) {
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false));
        view.setText(kind == 1 ? ((Cities) items.get(position)).getName() : ((Streets) items.get(position)).getName());
        return view;
    }
}
