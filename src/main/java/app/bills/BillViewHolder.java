/*
 * Holds the actor, amount and date text views of one bill row, looked up once when the row view is
 * created, together with the adapter that created the row.
 */
package app.bills;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ArticleBillAdapter;

import com.lormetia.sms.R;

public final class BillViewHolder extends RecyclerView.ViewHolder {
    public final TextView actorIdText;
    public final TextView amountText;
    public final TextView dateText;
    public final ArticleBillAdapter adapter;

    public BillViewHolder(ArticleBillAdapter billAdapter, View itemView) {
        super(itemView);
        this.adapter = billAdapter;
        actorIdText = itemView.findViewById(R.id.tvActorIdinty);
        amountText = itemView.findViewById(R.id.tvAmount);
        dateText = itemView.findViewById(R.id.tvDate);
    }
}
