/*
 * Row view holder for MixedListAdapter lists: it looks up its three views once at construction and
 * registers itself as the row's click listener. On click it reads the adapter's listMode; in
 * "list" mode it reports a source-of-fund click, otherwise it passes the clicked itemsSheetModal
 * and its position taken from the adapter's items.
 */
package app.net;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.modals.ListOfAllSof;

import com.lormetia.sms.R;
import com.lormetia.sms.modal.itemsSheetModal;

import java.util.ArrayList;
import java.util.List;

public final class BottomSheetItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * These views are found once in the inflated row and filled later by
     * MixedListAdapter.onBindViewHolder.
     */
    public final TextView dateText;
    public final ImageView trainImage;
    public final TextView descriptionText;
    public final SheetItemListener listener;
    public final MixedListAdapter adapter;

    public BottomSheetItemHolder(MixedListAdapter adapter_r2, View view_itemview_r3, SheetItemListener listener_r4) {
        super(view_itemview_r3);
        adapter = adapter_r2;
        dateText = view_itemview_r3.findViewById(R.id.tvDate);
        trainImage = view_itemview_r3.findViewById(R.id.train);
        descriptionText=view_itemview_r3.findViewById(R.id.descrption);
        listener = listener_r4;
        view_itemview_r3.setOnClickListener(this);
    }


    @Override
    public final void onClick(View view) {
        String mode = (String) adapter.listMode;
        if(mode == "list"){
            ArrayList<ListOfAllSof> filterList = (ArrayList<ListOfAllSof>) adapter.secondaryItems;
            ListOfAllSof item = filterList.get(getAdapterPosition());
            listener.onSofClicked();
        }else {
            List<itemsSheetModal> items = (List<itemsSheetModal>) adapter.items;
            // getAdapterPosition is read at click time, so it gives the row's current place in the
            // adapter rather than the place it had when bound.
            listener.onItemClicked(items.get(getAdapterPosition()), getAdapterPosition());
        }
    }
}
