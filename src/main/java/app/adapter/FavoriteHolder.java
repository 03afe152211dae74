/*
 * Holds the photo, name and card views of one favorite row; the card is what FavoriteAdapter hides
 * to filter a row out. A tap looks up the contact at the holder's current position in the
 * adapter's list and passes its id, cast to int, and the contact itself to the listener.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.sms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FavoriteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  public final CircleImageView photoView;
  public final TextView nameView;
  public final FavoriteAdapter adapter;
  public final ContactClickListener listener;
  public final CardView cardView;

  public FavoriteHolder(FavoriteAdapter adapter, View v, ContactClickListener listener) {
    super(v);
    this.adapter = adapter;
    photoView = v.findViewById(R.id.iv_favorite);
    nameView = v.findViewById(R.id.tvnamefav);
    this.cardView = v.findViewById(R.id.contactCard);
    this.listener = listener;
    v.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    var fav2 = (int) adapter.contacts.get(getAdapterPosition()).getContactId();
    var fav = adapter.contacts.get(getAdapterPosition());
    listener.onContactClicked(fav2, fav);
  }
}
