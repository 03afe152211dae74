package filters;

import android.widget.Filter;

import api.modals.HistoryRemittance;

import app.adapter.SearchAdapter;

import com.lormetia.sms.modal.Contact;

import java.util.ArrayList;

/**
 * Filter of SearchAdapter over its unfiltered copy, by name or phone; kind 1 holds contacts, kind 2
 * remittances.
 */
public final class ListFilter extends Filter {
    public final SearchAdapter adapter;
    public final int kind;

    public ListFilter(SearchAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        ArrayList matches = new ArrayList<>();
        String query = constraint == null ? "" : constraint.toString().trim();
        for (Object item : adapter.allItems) {
            String name = kind == 2 ? ((HistoryRemittance) item).getName() : ((Contact) item).getName();
            String phone = kind == 2 ? ((HistoryRemittance) item).getPhone() : ((Contact) item).getPhone();
            if (query.isEmpty() || (name != null && name.contains(query)) || (phone != null && phone.contains(query))) {
                matches.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredItems.clear();
        adapter.filteredItems.addAll((ArrayList) results.values);
        adapter.items.clear();
        adapter.items.addAll(adapter.filteredItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return kind == 2 ? ((HistoryRemittance) resultValue).getName() : ((Contact) resultValue).getName();
    }
}
