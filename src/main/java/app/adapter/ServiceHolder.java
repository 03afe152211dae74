/*
 * Plain view holder for a service row. It looks up the service name text and image views and adds
 * no click handling, so its binder fills both.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.sms.R;

public final class ServiceHolder extends RecyclerView.ViewHolder {


    public final TextView serviceName;
    public final ImageView imageView;


    public ServiceHolder(View v) {
        super(v);

        serviceName = v.findViewById(R.id.tvServiceName);
        imageView = v.findViewById(R.id.ivService);


    }


}
