/*
 * Shows one donation entry's name and image and opens a DonateFragment dialog for it when tapped.
 * The host listener must be a DonateMainActivity, since onClick casts it to that type to reach its
 * fragment manager, and the activity is then stored in the static DonateFragment.sharedState.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.donate.DonateFragment;

import com.lormetia.sms.R;
import com.lormetia.sms.modal.DonateModel;
import com.lormetia.sms.ui.donate.DonateMainActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DonateHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  public final TextView nameView;
  public final CircleImageView imageView;
  public final MultiTypeAdapter adapter;
  public final DonationListener activityHost;

  public DonateHolder(MultiTypeAdapter adapter, View v, DonationListener activityHost) {
    super(v);
    this.adapter = adapter;
    nameView = v.findViewById(R.id.tvRemName);
    imageView = v.findViewById(R.id.ivRemProfile);
    this.activityHost = activityHost;
    v.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    var item = (DonateModel) adapter.items.get(getAdapterPosition());
    DonateMainActivity activity = (DonateMainActivity) activityHost;

    // Show the DonateFragment for the clicked item
    FragmentManager fragmentManager = activity.getSupportFragmentManager();

    DonateFragment donateFragment = new DonateFragment(item);
    donateFragment.show(fragmentManager, "");
    // sharedState is set after show, which only schedules the fragment transaction, so it is in
    // place before the dialog is created.
    DonateFragment.sharedState = activity;
  }
}
