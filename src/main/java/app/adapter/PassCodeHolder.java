/*
 * Row holder for a pass-code list in MultiTypeAdapter. The constructor finds the amount, code,
 * date and to text views, the check button and the divider, and makes the whole row its own click
 * listener. A tap looks up the tapped PassConfirmResponse and asks the hosting PassMainActivity to
 * show it.
 */
package app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.modals.response.PassConfirmResponse;

import com.lormetia.sms.R;
import com.lormetia.sms.ui.pass.PassMainActivity;

import java.util.ArrayList;

public final class PassCodeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final MultiTypeAdapter adapter;
    public final TextView txtAmount;
    public final TextView txtCode;
    public final TextView txtDate, txtTo;
    public final Button check;
    public final View divider;
    public final PassListener listener;

    public PassCodeHolder(MultiTypeAdapter adapter, View v, PassListener listener) {
        super(v);
        this.adapter = adapter;
        txtAmount = v.findViewById(R.id.tvAmount);
        txtCode = v.findViewById(R.id.tvCode);
        txtDate = v.findViewById(R.id.tvDate);
        txtTo = v.findViewById(R.id.tvTo);
        check = v.findViewById(R.id.btCheck);
        divider = v.findViewById(R.id.divider2);
        this.listener = listener;
        v.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // The adapter's items must be an ArrayList of PassConfirmResponse. getAdapterPosition() gives the row
        // position used to look up the item.
        PassConfirmResponse passConfirmResponse = ((ArrayList<PassConfirmResponse>) adapter.items).get(getAdapterPosition());
        ((PassMainActivity) listener).showPass(passConfirmResponse, false);
    }
}
