/*
 * Binds either article rows or bill rows into a RecyclerView, chosen once by the kind passed to
 * the constructor: kind 0 gives article rows and any other kind gives bill rows.
 * onCreateViewHolder inflates the matching layout and hands the adapter itself to the holder.
 * onBindViewHolder then reads the row's data back through that holder reference. The items list is
 * read by index and cast to ArticleList or BillList, so its element type must match the kind.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.modals.ArticleList;
import api.modals.BillList;

import com.lormetia.sms.R;

import java.util.List;

import app.bills.BillViewHolder;
import listeners.ArticleListProvider;
import app.util.DialogUtils;
import listeners.IndexClickListener;
import session.SessionUtils;

public final class ArticleBillAdapter extends RecyclerView.Adapter {
   /**
    * Fixed at construction; 0 selects article rows and every other value selects bill rows, in
    * both create and bind.
    */
   public final int kind;
   public final Context context;
   public final List items;
   public final ArticleListProvider provider;
   public final LayoutInflater inflater;

   @Override
   public final int getItemCount() {
      // Both branches report the full list size, so the row count never depends on kind.
      switch (this.kind) {
         case 0:
            return this.items.size();
         default:
            return this.items.size();
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      switch (this.kind) {
         case 0: {
            // The cast holds because for kind 0 onCreateViewHolder only builds ArticleHolder
            // instances, each pointing back at this adapter.
            ArticleHolder articleHolder = (ArticleHolder) holder;
            ArticleBillAdapter host = articleHolder.host;
            String name = ((ArticleList) host.items.get(position)).getName();
            TextView nameView = articleHolder.nameView;
            nameView.setText(name);
            // The amount is the article's value followed by a fixed currency suffix with
            // surrounding spaces.
            String amount = ((ArticleList) host.items.get(position)).getAmount() + " \u0631\u064a\u0627\u0644 ";
            articleHolder.amountView.setText(amount);
            // The listener gets a fixed code 13 and the holder, not the position; what a click
            // does is decided inside IndexClickListener.
            IndexClickListener clickListener = new IndexClickListener(13, articleHolder);
            articleHolder.itemView.setOnClickListener(clickListener);
            // The operator code of the first article picks the highlight color
            List articles = this.items;
            Resources resources;
            int colorId;
            // Every row reads element 0, not the row at position, so all rows share one color; the
            // list is non-empty here because a row is being bound. Three known operator codes map
            // to three colors, and any other code returns early without setting a background.
            if (((ArticleList) articles.get(0)).getOperator().equals("42101")) {
               resources = this.context.getResources();
               colorId = R.color.spafone;
            } else if (((ArticleList) articles.get(0)).getOperator().equals("42102")) {
               resources = this.context.getResources();
               colorId = R.color.accenty;
            } else {
               if (!((ArticleList) articles.get(0)).getOperator().equals("42104")) {
                  return;
               }
               resources = this.context.getResources();
               colorId = R.color.y;
            }
            nameView.setBackgroundColor(resources.getColor(colorId));
            break;
         }
         default: {
            BillViewHolder billHolder = (BillViewHolder) holder;
            ArticleBillAdapter host = billHolder.adapter;
            // Prefixing an empty string turns the bill id into text whatever its type.
            String billId = "" + ((BillList) host.items.get(position)).getBillId();
            billHolder.actorIdText.setText(billId);
            List bills = host.items;
            // The currency is shown by name, looked up from the bill's currency id through
            // SessionUtils.
            String amount = ((BillList) bills.get(position)).getAmount() + " "
                  + SessionUtils.getCurrencyName(((BillList) bills.get(position)).getCurrencyId());
            billHolder.amountText.setText(amount);
            String date = DialogUtils.formatDateTime(((BillList) bills.get(position)).getDate());
            billHolder.dateText.setText(date);
            // The listener receives the row position, a fixed code 5 and the holder, so the
            // position is fixed at bind time.
            com.google.android.material.datepicker.RowClickListener clickListener = new com.google.android.material.datepicker.RowClickListener(position, 5,
                  billHolder);
            billHolder.itemView.setOnClickListener(clickListener);
         }
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
      LayoutInflater inflater = this.inflater;
      switch (this.kind) {
         case 0: {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            View itemView = inflater.inflate(R.layout.article_item_new, parent, false);
            return new ArticleHolder(this, itemView);
         }
         default: {
            View itemView = inflater.inflate(R.layout.search_bill_items, parent, false);
            return new BillViewHolder(this, itemView);
         }
      }
   }

   /**
    * Both branches store the same values, so kind only affects the later create and bind calls.
    */
   public ArticleBillAdapter(Context context, List items, ArticleListProvider provider, int kind) {
      super();
      this.kind = kind;
      if (kind != 1) {
         this.context = context;
         this.items = items;
         this.provider = provider;
         this.inflater = LayoutInflater.from(context);
      } else {
         this.context = context;
         this.items = items;
         this.provider = provider;
         this.inflater = LayoutInflater.from(context);
      }
   }
}
