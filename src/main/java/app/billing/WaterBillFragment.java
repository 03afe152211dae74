/*
 * Full-screen dialog for a water bill payment that holds the chosen wallet and the wallet list
 * read by FragmentClickListener. The views it wires each get a FragmentClickListener: the confirm
 * button (index 2) computes the charge, toolbar navigation (index 0) dismisses the dialog, and the
 * "from" text (index 1) opens wallet choice. onSofSelected stores the picked wallet and shows its
 * name, which the confirm path needs. onClick, onResult and onSofListSelected have empty bodies,
 * so list selections and string results change nothing.
 */
package app.billing;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import api.modals.ListOfAllSof;
import api.modals.SourceOfFundList;

import com.lormetia.sms.R;

import java.util.ArrayList;

import app.account.SofSelectionListener;
import app.account.StringCallback;

public class WaterBillFragment extends DialogFragment implements View.OnClickListener, SofSelectionListener, StringCallback {

    public Toolbar toolbar;
    public TextView fromValueText;
    public Button confirmButton;
    public SourceOfFundList selectedSof;
    public static final int NONE = 0;

    @Override
    public void onClick(View v) {
    }


    /**
     * Starts empty rather than null, so FragmentClickListener logs the list text instead of its
     * fallback message.
     */
    public ArrayList sofList = new ArrayList();


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_water_bills, container, false);


        this.toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        this.fromValueText = (TextView) view.findViewById(R.id.tvFromValueWaterBill);
        this.confirmButton = (Button) view.findViewById(R.id.btConfirm);
        TextView amountInput = (TextView) view.findViewById(R.id.txAmount_watter);


        // The confirm listener is attached here, while the other two listeners are attached in
        // onViewCreated once the toolbar field is set.
        this.confirmButton.setOnClickListener(new FragmentClickListener(this, 2));


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        Log.d("BillCreate", "onViewCreated");
        this.toolbar.setNavigationOnClickListener(new FragmentClickListener(this, 0));


        this.fromValueText.setOnClickListener(new FragmentClickListener(this, 1));
        this.toolbar.setOnMenuItemClickListener(new com.google.firebase.inappmessaging.a_2(13, this));
    }


    @Override
    public void onSofSelected(SourceOfFundList sof, String sofType) {

        // The tag is ignored, so any selection replaces the wallet; a null selection throws on the
        // getSofName call below.
        this.selectedSof = sof;
        TextView textView = this.fromValueText;
        textView.setText(selectedSof.getSofName());
    }


    @Override
    public void onResult(String result) {


    }

    @Override
    public void onSofListSelected(ListOfAllSof selection, String tag) {


    }
}
