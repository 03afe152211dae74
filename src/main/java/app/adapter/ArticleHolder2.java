/*
 * Row holder for the article list of HomeItemAdapter (kind 2). It keeps the owning adapter and two
 * text views, which onBindViewHolder fills with the cleaned article name and the amount.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.sms.R;

public final class ArticleHolder2 extends RecyclerView.ViewHolder {

    public final HomeItemAdapter adapter;


    public final TextView tvDate, tvPNR;


    public ArticleHolder2(HomeItemAdapter articleAdapter, View v) {
        super(v);
        adapter = articleAdapter;
        CardView cardView = v.findViewById(R.id.icon_CardView_SettingViewHolder);
        ImageView imageView = v.findViewById(R.id.train);

        tvDate = v.findViewById(R.id.tvDate);
        // tvPNR maps to the exdate view and receives the amount string.
        tvPNR = v.findViewById(R.id.exdate);


    }


}
