/*
 * Caches the views of one notification row and keeps its adapter and host. ClickHandler kind 1
 * uses them to fetch the row's NotificationModel and pass it to NotificationsFragment.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.sms.R;

public final class NotificationHolder extends RecyclerView.ViewHolder {
   /**
    * Its items list is read by position when the row is clicked.
    */
   public final HomeItemAdapter adapter;
   /**
    * Must be a NotificationsFragment, since ClickHandler casts it to one when the row is clicked.
    */
   public final NotificationActionHandler host;
   public final CardView card;
   public final TextView titleView;
   public final TextView bodyView;
   public final TextView dateView;
   public final ImageButton actionButton;

   public NotificationHolder(HomeItemAdapter adapter, View itemView, NotificationActionHandler host) {
      super(itemView);
      this.adapter = adapter;
      this.host = host;
      this.card = (CardView) itemView.findViewById(R.id.icon_CardView_SettingViewHoldermain);
      this.titleView = (TextView) itemView.findViewById(R.id.titlenotif);
      this.bodyView = (TextView) itemView.findViewById(R.id.bodynotif);
      this.dateView = (TextView) itemView.findViewById(R.id.datenoti);
      this.actionButton = (ImageButton) itemView.findViewById(R.id.imageButton3);
   }
}
