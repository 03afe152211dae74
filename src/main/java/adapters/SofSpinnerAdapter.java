package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import api.modals.ListOfAllSof;

import java.util.ArrayList;

/**
 * Spinner adapter that shows each wallet by its name.
 */
public final class SofSpinnerAdapter extends ArrayAdapter<ListOfAllSof> {

    public SofSpinnerAdapter(Context context, ArrayList<ListOfAllSof> wallets) {
        super(context, android.R.layout.simple_spinner_item, wallets);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return named(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return named(super.getDropDownView(position, convertView, parent), position);
    }

    private View named(View view, int position) {
        ((TextView) view).setText(getItem(position).getSofName());
        return view;
    }
}
