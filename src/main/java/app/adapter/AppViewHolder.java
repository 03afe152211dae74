package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.sms.R;
import com.lormetia.sms.modal.AppModel;
import com.lormetia.sms.ui.application.ApplicationActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Platform app row (MultiTypeAdapter view type 0). A tap opens the app's link.
 */
public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final TextView nameView;
    public final CircleImageView iconView;
    public final AppClickListener listener;

    public AppViewHolder(MultiTypeAdapter adapter, View v, AppClickListener listener) {
        super(v);
        this.adapter = adapter;
        nameView = v.findViewById(R.id.tvAppName);
        iconView = v.findViewById(R.id.ivApp);
        this.listener = listener;
        v.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        AppModel app = (AppModel) adapter.items.get(getAdapterPosition());
        ((ApplicationActivity) listener).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getUrl())));
    }
}
