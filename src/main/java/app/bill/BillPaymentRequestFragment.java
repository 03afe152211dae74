/*
 * Full-screen dialog fragment for the bill payment request screen. It inflates its layout and
 * keeps the toolbar. Once the view exists, it wires toolbar navigation to an IndexClickListener
 * with code 25 and menu clicks to a handler built with code 7. Its click, result and
 * wallet-selection callbacks do nothing.
 */
package app.bill;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import api.modals.ListOfAllSof;
import api.modals.SourceOfFundList;

import com.lormetia.sms.R;

import app.account.SofSelectionListener;
import app.account.StringCallback;
import listeners.IndexClickListener;

/**
 * Fragment showing the bill payment request screen
 */
public class BillPaymentRequestFragment extends androidx.fragment.app.DialogFragment implements View.OnClickListener, SofSelectionListener, StringCallback {
    public static final int defaultCode = 0;
    /**
     * Bound in onCreateView and used in onViewCreated, which runs after it.
     */
    public Toolbar toolbar;


    @Override
    public void onClick(View view) {

    }

    @Override
    public void onResult(String s) {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog is created so the full-screen style applies to it.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bill_payment_request, container, false);
        toolbar = v.findViewById(R.id.toolbar);
        return v;
    }

    @Override
    public void onSofSelected(SourceOfFundList item, String type) {

    }

    @Override
    public void onSofListSelected(ListOfAllSof item, String type) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logs under the BillCreate tag when the view is ready.
        Log.d("BillCreate", "onViewCreated");
        toolbar.setNavigationOnClickListener(new IndexClickListener(25, this));
        toolbar.setOnMenuItemClickListener(new com.google.firebase.inappmessaging.a_2(7, this));

    }


}
