/*
 * Holds the text views of one merchant operation row built by MultiTypeAdapter for view type 8. On
 * click it opens a TransactionBottomSheet for that row's report entry on the host activity.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import api.modals.rprt;

import app.account.TransactionBottomSheet;

import com.lormetia.sms.R;
import com.lormetia.sms.lastOperation.LastMerchantOperationActivity;

import java.util.ArrayList;

public final class MerchantOperationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final MultiTypeAdapter adapter;
   public final TextView opName;
   public final TextView amount;
   public final TextView date;
   public final TextView exName;
   /**
    * Cast to LastMerchantOperationActivity on click, so the host must be that activity.
    */
   public final MerchantOperationHost host;

   @Override
   public final void onClick(View view) {
      // Reads the current list entry through the holder position from getAdapterPosition(). The cast needs items to
      // be an ArrayList, or ClassCastException is thrown.
      int position = this.getAdapterPosition();
      // NO_POSITION means the holder is no longer bound to a row, so there is nothing to show.
      if (position == RecyclerView.NO_POSITION) {
         return;
      }
      rprt operation = (rprt) ((ArrayList) this.adapter.items).get(position);
      FragmentActivity activity = (LastMerchantOperationActivity) this.host;
      DialogFragment sheet = new TransactionBottomSheet(operation);
      // Not cancelable, so the sheet is not dismissed by a back press or an outside touch.
      sheet.setCancelable(false);
      sheet.show(activity.getSupportFragmentManager(), "Bottmsheet");
   }

   public MerchantOperationHolder(MultiTypeAdapter adapter, View itemView, MerchantOperationHost host) {
      super(itemView);
      this.adapter = adapter;
      this.opName = (TextView) itemView.findViewById(R.id.tvOpeName);
      this.amount = (TextView) itemView.findViewById(R.id.tvAmount);
      this.date = (TextView) itemView.findViewById(R.id.tvDate);
      this.exName = (TextView) itemView.findViewById(R.id.exname);
      // The holder itself is the row's listener, set once here rather than on each bind.
      itemView.setOnClickListener(this);
      this.host = host;
   }

}
