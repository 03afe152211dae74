/*
 * Row holder for a point list in MultiTypeAdapter2. It looks up the name, street, near, category
 * and image views and passes taps straight to its PointClickListener, with no cast of the
 * listener.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.sms.R;
import com.lormetia.sms.modal.Point;

public final class PointHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final MultiTypeAdapter2 adapter;
    public final TextView tvName;
    public final TextView tvStreet;
    public final TextView tvNear;
    public final ImageView ivPoint;
    public final TextView tvCategory;
    public final PointClickListener listener;

    public PointHolder(MultiTypeAdapter2 adapter, View v, PointClickListener listener) {
        super(v);
        this.adapter = adapter;
        tvName = v.findViewById(R.id.tvName);
        tvStreet = v.findViewById(R.id.tvStreet);
        tvNear = v.findViewById(R.id.tvNear);
        ivPoint = v.findViewById(R.id.ivPoint);
        tvCategory = v.findViewById(R.id.tvCategory);
        this.listener = listener;
        v.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // The item at the tapped position must be a Point, or this cast throws.
        Point pt = (Point) adapter.items.get(getAdapterPosition());
        listener.onPointClick(pt);
    }
}
