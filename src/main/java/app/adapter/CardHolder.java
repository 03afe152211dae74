/*
 * View holder for a card history row, created by HomeItemAdapter kind 0. That adapter sets the
 * card name, USD price and code, loads the image through Glide, and attaches a type-1
 * ClickHandler2 to itemView.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.sms.R;

public final class CardHolder extends RecyclerView.ViewHolder {


    public final ImageView imageView;

    public final TextView tvCardMain;
    public final TextView tvPrice;
    public final TextView tvCode;

    public CardHolder(View v) {
        super(v);

        imageView = v.findViewById(R.id.ivCardMain);
        tvCardMain = v.findViewById(R.id.tvCardMain);
        tvPrice = v.findViewById(R.id.tvPrice);
        tvCode = v.findViewById(R.id.tvCode);


    }


}
