/*
 * Holds the icon, title and price views of one card row, looked up once when the holder is created
 * so binding code can set them directly.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.sms.R;

public final class CardHolder2 extends RecyclerView.ViewHolder {
  public final ImageView iconView;
  public final TextView priceView;
  public final TextView titleView;

  public CardHolder2(View v) {
    super(v);
    iconView = v.findViewById(R.id.ivCardMain);
    titleView = v.findViewById(R.id.tvCardMain);
    priceView = v.findViewById(R.id.tvPrice);
  }
}
