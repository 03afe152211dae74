package app.mapfilter;

import android.content.Context;

import androidx.fragment.app.c1_2;
import androidx.fragment.app.x0_2;

import com.lormetia.sms.R;

/**
 * Tab adapter; titles come from TAB_TITLES, so its order sets the tab order.
 */
public final class TabPagerAdapter extends c1_2 {
    public final Context context;
    public static final int[] TAB_TITLES = new int[]{R.string.tab_text_2, R.string.tab_text_1};



    public  TabPagerAdapter(Context context, x0_2 fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public CharSequence e(int position) {
        // Position must be 0 or 1, since the array has two entries.
        return context.getResources().getString(TAB_TITLES[position]);
    }


    @Override
    public int d() {
        // Show total pages.
        return TAB_TITLES.length;
    }
}
