/*
 * Drives a RecyclerView over one of four kinds of list chosen once by viewType: 0 for cities, 1
 * for points, 2 for streets and any other value for remittance companies. The same viewType picks
 * the holder class in onCreateViewHolder, the listener cast passed to it and the item cast in
 * onBindViewHolder, so the list and the listener must match that kind or the casts fail. Holders
 * read items back from this adapter to report taps.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import validation.FieldValidator;

import api.modals.response.RemCompInfo;

import com.lormetia.sms.R;
import com.lormetia.sms.modal.Cities;
import com.lormetia.sms.modal.Point;
import com.lormetia.sms.modal.Streets;

import app.remittance.CompanySelectListener;
import app.remittance.CompanyViewHolder;

import java.util.List;

public final class MultiTypeAdapter2 extends RecyclerView.Adapter {
  /**
   * Untyped so one adapter can hold any of the four kinds; the holders and onBindViewHolder cast
   * its entries.
   */
  public final List items;
  public final Object listener;
  public final int viewType;

  public MultiTypeAdapter2(List items, Object listener, int viewType) {
    super();
    this.viewType = viewType;
    this.items = items;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    // Every case returns the full list size.
    return switch (viewType) {
      case 0 -> items.size();
      case 1 -> items.size();
      case 2 -> items.size();
      default -> items.size();
    };
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    switch (viewType) {
      case 0:
        var view = (CityHolder) holder;
        var item = (Cities) items.get(position);
        view.nameView.setText(item.getName());
        break;
      case 1:
        var view1 = (PointHolder) holder;
        var item1 = (Point) items.get(position);
        String name1 = item1.getName();
        view1.tvName.setText(name1);
        view1.tvStreet.setText(item1.getStreet());
        view1.tvNear.setText(item1.getNear());
        view1.tvCategory.setText(item1.getCategory());

        // The category text picks the marker icon: two exact category strings have their own icons
        // and any other category falls back to the general location icon.
        int id =
            (item1.getCategory().equals("وكلاء صرافين")
                ? R.drawable.ic_location_map_w
                : item1.getCategory().equals("صراف آلي")
                    ? R.drawable.ic_location_map_atm
                    : R.drawable.ic_location_map);
        view1.ivPoint.setImageResource(id);

        break;
      case 2:
        var view2 = (StreetHolder) holder;
        var item2 = (Streets) items.get(position);
        view2.nameView.setText(item2.getName());
        break;
      default:
        var view3 = (CompanyViewHolder) holder;
        var item3 = (RemCompInfo) items.get(position);
        String name3 = item3.getCompName();
        view3.nameView.setText(name3);
        // A row with no logo has its image cleared, so a recycled holder does not keep the
        // previous company's logo.
        if (item3.getCompImg() != null) {
          // The logo arrives as Base64 text; decodeByteArray returns null for bytes it cannot
          // decode, which leaves the image empty.
          byte[] decodedString = Base64.decode(item3.getCompImg(), Base64.DEFAULT);
          Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
          view3.profileImage.setImageBitmap(decodedByte);
          // Only rows with a logo play the scale-up animation, and they play it each time they are
          // bound.
          view3.itemView.startAnimation(
              AnimationUtils.loadAnimation(view3.itemView.getContext(), R.anim.scale_up));
        } else {
          view3.profileImage.setImageBitmap(null);
        }
        break;
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    // Point, city and street rows share the point_item layout and differ only in what their
    // holders hide and fill; companies use rem_config_item.
    return switch (viewType) {
      case 0 -> new CityHolder(
          this, FieldValidator.inflate(parent, R.layout.point_item, parent, false), (CityListener) listener);
      case 1 -> new PointHolder(
          this, FieldValidator.inflate(parent, R.layout.point_item, parent, false), (PointClickListener) listener);
      case 2 -> new StreetHolder(
          this, FieldValidator.inflate(parent, R.layout.point_item, parent, false), (StreetClickListener) listener);
      default -> new CompanyViewHolder(
          this, FieldValidator.inflate(parent, R.layout.rem_config_item, parent, false), (CompanySelectListener) listener);
    };
  }
}
