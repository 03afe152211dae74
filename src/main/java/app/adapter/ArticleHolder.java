/*
 * Caches the article row's name and amount text views and keeps the owning adapter, so
 * ArticleBillAdapter can bind a row by reading its items through the holder.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.sms.R;

public final class ArticleHolder extends RecyclerView.ViewHolder {
   /**
    * Read back in onBindViewHolder to reach the items list.
    */
   public final ArticleBillAdapter host;
   public final TextView nameView;
   public final TextView amountView;

   public ArticleHolder(ArticleBillAdapter host, View itemView) {
      super(itemView);
      this.host = host;
      CardView iconCardView = (CardView) itemView.findViewById(R.id.icon_CardView_SettingViewHolder);
      ImageView trainImageView = (ImageView) itemView.findViewById(R.id.train);
      this.nameView = (TextView) itemView.findViewById(R.id.tvDate);
      this.amountView = (TextView) itemView.findViewById(R.id.exdate);
   }
}
