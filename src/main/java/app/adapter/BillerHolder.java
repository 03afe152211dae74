/*
 * Plain view holder for a biller row. It only looks up the name text view and the circular logo
 * image, and sets no click handling of its own.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.sms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BillerHolder extends RecyclerView.ViewHolder {


    public final TextView place;
    public final CircleImageView logo;


    public BillerHolder(View v) {
        super(v);

        place =  v.findViewById(R.id.tvBillerName);
        logo =  v.findViewById(R.id.ivBiller);

    }


}
