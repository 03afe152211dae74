/*
 * Bottom sheet listing stored remittance history. onViewCreated reads the RemHistory list from
 * Hawk, keeps entries of type 1, sorts them with RemittanceComparator and shows them through
 * MultiTypeAdapter. The adapter gets this fragment as its listener, so a selection is forwarded to
 * the opener's listener and the sheet closes.
 */
package app.remittance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.modals.HistoryRemittance;

import app.adapter.MultiTypeAdapter;
import app.adapter.RemittanceListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.sorting.RemittanceComparator;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;

import java.util.ArrayList;
import java.util.Collections;

public final class HistoryDialogFragment extends BottomSheetDialogFragment implements RemittanceListener {

    /**
     * Null when the no-argument constructor is used, which onRemittanceSelected allows for.
     */
    public final RemittanceListener listener;
    public RecyclerView historyList;public LinearLayout emptyView;

    public HistoryDialogFragment() {
        this.listener = null;
    }

    public HistoryDialogFragment(RemittanceListener listener) {
        this.listener = listener;
    }

    @Override
    public int getTheme() {
        return R.style.BaseBottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Recreated by the system: what the opener handed in is gone, so the sheet closes.
            dismiss();
            return null;
        }
        View view = inflater.inflate(R.layout.rem_history_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        historyList = view.findViewById(R.id.rvHistory);
        emptyView = view.findViewById(R.id.nodata);

        Context context = getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        historyList.setLayoutManager(layoutManager);

        // Hawk returns null for a missing key, which the check below treats like an empty list.
        ArrayList<HistoryRemittance> remsHistoryList =
                Hawk.get("RemHistory", (ArrayList<HistoryRemittance>) null);

        ArrayList<HistoryRemittance> remittances = new ArrayList<>();

        // The empty view is hidden as soon as any history exists, even if no entry has type 1; the
        // list then shows no rows.
        if (remsHistoryList != null && remsHistoryList.size() > 0) {

            emptyView.setVisibility(View.GONE);
            for (HistoryRemittance r : remsHistoryList) {
                if (r.getType() == 1)
                    remittances.add(r);
            }

            // Sorts in place before the adapter receives the list.
            Collections.sort(remittances, new RemittanceComparator(12));

            Context t = getContext();

            // Passing this fragment as the listener routes row selections to onRemittanceSelected
            // below.
            MultiTypeAdapter listAdapter = new MultiTypeAdapter(t, remittances, this);
            historyList.setAdapter(listAdapter);

        } else
            emptyView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onRemittanceSelected(HistoryRemittance remittance) {
        // Forwards before dismissing, so the opener gets the choice even though the sheet closes.
        if (listener != null)
            listener.onRemittanceSelected(remittance);
        dismiss();
    }
}
