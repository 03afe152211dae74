package adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.modals.ListOfAllSof;
import api.modals.SourceOfFundList;

import app.account.AllowedSofSheet;
import app.adapter.SofListView;
import app.net.MixedListAdapter;

import com.lormetia.sms.R;

import java.util.ArrayList;

/**
 * Source of funds row of the sources sheet. A tap hands the source to the sheet's listener with the
 * sheet's flow and closes the sheet.
 */
public final class SofItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MixedListAdapter adapter;
    public final TextView sofNameText;
    public final TextView balanceText;
    public final SofListView sheet;

    public SofItemHolder(MixedListAdapter adapter, View v, SofListView sheet) {
        super(v);
        this.adapter = adapter;
        sofNameText = v.findViewById(R.id.tvSofName);
        balanceText = v.findViewById(R.id.tvSofBalance);
        this.sheet = sheet;
        v.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        AllowedSofSheet sofSheet = (AllowedSofSheet) sheet;
        if (adapter.listMode == "list") {
            ListOfAllSof sof = ((ArrayList<ListOfAllSof>) adapter.auxiliary).get(getAdapterPosition());
            sofSheet.listener.onSofListSelected(sof, sofSheet.flow);
        } else {
            SourceOfFundList sof = ((ArrayList<SourceOfFundList>) adapter.secondaryItems).get(getAdapterPosition());
            sofSheet.listener.onSofSelected(sof, sofSheet.flow);
        }
        sofSheet.dismiss();
    }
}
