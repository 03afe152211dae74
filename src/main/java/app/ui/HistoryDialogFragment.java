/*
 * Bottom sheet listing past card purchases read from Hawk under MyCardHistory, the list
 * PaymentCallback appends to after each successful payment. onCreateView inflates the layout
 * unless the sheet is being recreated. onViewCreated fills the RecyclerView through
 * HomeItemAdapter, with this sheet as the click listener. onCardClick passes the tapped entry on
 * to the opener's listener and closes the sheet.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HomeItemAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import listeners.CardClickListener;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.modal.CardHistoryModel;

import java.util.ArrayList;

public final class HistoryDialogFragment extends BottomSheetDialogFragment
		implements CardClickListener {
	public RecyclerView recyclerView;
	public LinearLayout emptyView;
	/**
	 * Supplied by the opener; the no-arg constructor sets it to null.
	 */
	public final CardClickListener listener;



	@Override
	public int getTheme() {
		return R.style.BaseBottomSheetDialog;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

		recyclerView = view.findViewById(R.id.rvHistory);
		emptyView = view.findViewById(R.id.nodata);

		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(layoutManager);
		ArrayList<CardHistoryModel> historyModels = Hawk.get("MyCardHistory", null);
		// A missing or empty list shows the no-data view and leaves the RecyclerView without an
		// adapter.
		if (historyModels != null && historyModels.size() > 0) {
			emptyView.setVisibility(View.GONE);
			recyclerView.setAdapter(new HomeItemAdapter(historyModels,this,getContext()));
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	/** The system recreates the sheet with this constructor; the sheet then closes in onCreateView. */
	public HistoryDialogFragment() {
		this(null);
	}

	public HistoryDialogFragment(CardClickListener listener) {
		this.listener = listener;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// Recreated by the system: what the opener handed in is gone, so the sheet closes.
			dismiss();
			return null;
		}
		return inflater.inflate(R.layout.card_history_list, container, false);
	}


	@Override
	public void onCardClick(CardHistoryModel item) {
		// The item reaches the opener before the sheet closes.
		listener.onCardClick(item);
		dismiss();
	}
}
