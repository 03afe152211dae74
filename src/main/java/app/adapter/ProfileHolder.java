/*
 * Holds the circular profile photo and name views of one row, found once when the holder is
 * created.
 */
package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.sms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileHolder extends RecyclerView.ViewHolder {
  public final CircleImageView photoView;
  public final TextView nameView;

  public ProfileHolder(View v) {
    super(v);
    photoView = v.findViewById(R.id.profile_image);
    nameView = v.findViewById(R.id.tvCardMain);
    RelativeLayout lyParent = v.findViewById(R.id.lyParent);
  }
}
