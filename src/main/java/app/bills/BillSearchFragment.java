/*
 * Shows the current user's pending bills in a full-screen dialog. When the device is online,
 * fetchBills asks the server for bills with recipient set to the user's MSISDN, search type ALL
 * and state PENDING. displayBills shows either the list or an empty state. Picking a bill
 * (onBillsLoaded) opens a BillPaymentSheet with a BillMenuItemListener, whose refresh calls
 * fetchBills again. The static appSettings is set by showBillSearch and read by
 * BillMenuItemListener, ButtonClickListener and the payment sheet.
 */
package app.bills;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.interfaces.APIInterface;
import api.modals.BillList;
import api.modals.request.SearchBillRequest;

import app.adapter.ArticleBillAdapter;
import app.bill.BillCreateFragment;
import app.bill.BillPaymentRequestFragment;
import app.db.SofRepository;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;

import network.ApiClientProvider;

import app.util.DialogUtils;

import session.SessionUtils;

import java.util.ArrayList;
import java.util.List;

import settings.AppSettings;
import listeners.ArticleListProvider;

public class BillSearchFragment extends DialogFragment implements Refreshable, ArticleListProvider, View.OnClickListener {
    /**
     * Static, so it holds whatever the most recent showBillSearch call passed, for every instance.
     */
    public static AppSettings appSettings;
    public Toolbar toolbar;
    public RecyclerView billsList;
    public EditText searchInput;
    public LinearLayout searchTitle;
    public TextView noBillsText;
    public Button searchButton;
    public ProgressBar progressBar;
    public LinearLayout noDataLayout;
    /**
     * The list last passed to displayBills, which is also the list given to the adapter.
     */
    public List bills;

    /**
     * Any exception inside is caught and dropped. A failure partway leaves the views as they were
     * at that point, and the search field may not be cleared.
     */
    public static void displayBills(BillSearchFragment fragment, ArrayList list) {
        try {
            fragment.getContext();
            // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
            LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext(), 1, false);
            fragment.billsList.setLayoutManager(layoutManager);
            fragment.bills = list;
            // A non-empty list shows the list and the search title and builds a new adapter with
            // this fragment as its provider. An empty list shows the no-data layout and text
            // instead.
            if (list.size() > 0) {
                fragment.noDataLayout.setVisibility(View.GONE);
                fragment.billsList.setVisibility(View.VISIBLE);
                Context context = fragment.getContext();
                List billList = fragment.bills;
                ArticleBillAdapter billAdapter = new ArticleBillAdapter(context, billList, fragment, 1);
                fragment.billsList.setAdapter(billAdapter);
                fragment.noBillsText.setVisibility(View.GONE);
                fragment.searchTitle.setVisibility(View.VISIBLE);
            } else {
                fragment.noDataLayout.setVisibility(View.VISIBLE);
                fragment.billsList.setVisibility(View.GONE);
                fragment.noBillsText.setVisibility(View.VISIBLE);
                fragment.searchTitle.setVisibility(View.GONE);
            }
            // The search field is cleared in both cases, so a finished single-bill search leaves
            // an empty input.
            fragment.searchInput.setText("");
        } catch (Exception e) {
        }
    }

    /**
     * Shows the progress bar and a loading dialog, then enqueues the search. Long.parseLong throws
     * NumberFormatException if the stored MSISDN is not numeric.
     */
    public final void fetchBills() {
        progressBar.setVisibility(View.VISIBLE);
        SearchBillRequest searchBillRequest = new SearchBillRequest();
        SessionUtils.init(getContext());
        searchBillRequest.setRecipientId(Long.parseLong(SessionUtils.getMsisdn()));
        searchBillRequest.setSearchType("ALL");
        searchBillRequest.setState("PENDING");
        searchBillRequest.setRequestId(RequestIdHelper.generateRequestId());
        Context context = getContext();
        getString(R.string.dialog_message);
        Dialog progressDialog = DialogUtils.showLoadingDialogForContext(context);
        APIInterface apiService = (APIInterface) ApiClientProvider.getInstance(getContext()).getApi();
        // The callback object is given code 16, this fragment and the loading dialog.
        apiService.searchBill(searchBillRequest).enqueue(new SofRepository(16, this, progressDialog));
    }

    @Override
    public final void onBillsLoaded(BillList billList) {
        BillMenuItemListener billMenuItemListener = new BillMenuItemListener(this);
        BillPaymentSheet billPaymentSheet = new BillPaymentSheet(billList, appSettings, billMenuItemListener);
        billPaymentSheet.show(getChildFragmentManager(), "Bottmsheet");
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.lyCreateBill) {
            FragmentManager fragmentManager = getParentFragmentManager();
            BillCreateFragment billCreateFragment = new BillCreateFragment();
            billCreateFragment.show(fragmentManager, "");
        } else if (view.getId() == R.id.lySearchBill) {
        } else if (view.getId() == R.id.lyPayBill) {
            FragmentManager fragmentManager = getParentFragmentManager();
            Log.d("TExtBills", "display");
            BillPaymentRequestFragment billPaymentRequestFragment = new BillPaymentRequestFragment();
            billPaymentRequestFragment.show(fragmentManager, "");
        }
    }

    /**
     * appSettings is assigned only after show() is called, so it still holds the previous value
     * when show() itself runs.
     */
    public static void showBillSearch(FragmentManager fragmentManager, AppSettings listener) {
        BillSearchFragment fragment = new BillSearchFragment();
        fragment.show(fragmentManager, "");
        appSettings = listener;
    }

    @Override
    public final void onItemClick(int i) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen style is set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bill_search, viewGroup, false);
        billsList = view.findViewById(R.id.rvBills);
        toolbar = view.findViewById(R.id.toolbar);
        // Temporary: onViewCreated replaces this listener with ButtonClickListener mode 1.
        toolbar.setNavigationOnClickListener(this);
        toolbar.setTitle(getString(R.string.search_invoices));
        searchButton = view.findViewById(R.id.btsearch);
        noBillsText = view.findViewById(R.id.noBillsText);
        searchInput = view.findViewById(R.id.seachinput);
        searchTitle = view.findViewById(R.id.titesearch);
        ImageView trainImageView = view.findViewById(R.id.train);
        progressBar = view.findViewById(R.id.progressBar6);
        noDataLayout = view.findViewById(R.id.nodata);
        searchButton.setOnClickListener(new ButtonClickListener(this, 0));
        // Offline, no request is made. The progress bar is hidden and the no-bills text is shown
        // instead.
        if (Hawk.get("IS_ONLINE", Boolean.FALSE).booleanValue()) {
            fetchBills();
        } else {
            progressBar.setVisibility(View.GONE);
            noBillsText.setVisibility(View.VISIBLE);
            searchTitle.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Mode 1 reaches ButtonClickListener's default branch, so the navigation icon dismisses
        // this dialog.
        toolbar.setNavigationOnClickListener(new ButtonClickListener(this, 1));
        toolbar.setOnMenuItemClickListener(new BillMenuItemListener(this));
    }

    @Override
    public final void refresh() {
        fetchBills();
    }
}
