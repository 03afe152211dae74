/*
 * Shows a full-screen dialog with electricity and water buttons, opened from
 * BillPaymentClickListener index 0. Both buttons use ExternalBillsClickListener, which calls back
 * into this fragment's onClick. onClick then branches on the view id: the water button opens a
 * WaterBillFragment beside this dialog. Toolbar navigation goes through NavigationClickListener
 * index 0, which dismisses this fragment.
 */
package app.billing;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import api.modals.ListOfAllSof;
import api.modals.SourceOfFundList;

import com.lormetia.sms.R;

import app.account.SofSelectionListener;
import app.account.StringCallback;

public class ExternalBillsFragment extends androidx.fragment.app.DialogFragment implements View.OnClickListener, SofSelectionListener, StringCallback {
    public static final int DEFAULT_TYPE = 0;
    public Toolbar toolbar;
    public Button electricityButton;
    public Button waterButton;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is in place before the dialog window is created.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_external_bills, container, false);
        toolbar = view.findViewById(R.id.toolbar);

        electricityButton = view.findViewById(R.id.btn_electricity);
        waterButton = view.findViewById(R.id.btn_water);

        toolbar = view.findViewById(R.id.toolbar);

        electricityButton.setOnClickListener(new ExternalBillsClickListener(this, 0));
        // The listener indexes 0 and 1 make no difference, because onClick looks only at the view
        // id.
        waterButton.setOnClickListener(new ExternalBillsClickListener(this, 1));

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // NavigationClickListener index 0 casts its fragment to ExternalBillsFragment, so this
        // pairing of fragment and index has to stay as it is.
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 0));
        toolbar.setOnMenuItemClickListener(new com.google.firebase.inappmessaging.a_2(12, this));
    }

    @Override
    public void onClick(View v) {
        // Branching on the view id lets a single handler serve both buttons, whichever listener
        // index forwarded the click.
        if (v.getId() == R.id.btn_water) {
            Log.d("waterBill", "clicked");
            FragmentManager fragmentManager = getParentFragmentManager();

            Log.d("WaterBills", "display");
            WaterBillFragment sofSelect = new WaterBillFragment();
            // The water dialog is added, with an empty tag, to the same fragment manager that
            // holds this dialog, so it opens beside it rather than as a child.
            sofSelect.show(fragmentManager, "");
        } else if (v.getId() == R.id.btn_electricity) {

        }

    }

    @Override
    public void onSofListSelected(ListOfAllSof listof, String title) {

    }

    @Override
    public void onSofSelected(SourceOfFundList sof, String title) {

    }

    @Override
    public void onResult(String r) {

    }
}
