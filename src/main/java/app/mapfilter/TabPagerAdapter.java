/*
 * Supplies the two tabs of the map screen. Position 0 gets a CityStreetDialogFragment and every
 * other position a MapFragment, each titled from TAB_TITLES by index.
 */
package app.mapfilter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import com.lormetia.sms.R;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final Context context;
    /**
     * Its length sets the page count. getPageTitle indexes it directly, so positions must be 0 or
     * 1.
     */
    public static final int[] TAB_TITLES = new int[]{R.string.tab_text_2, R.string.tab_text_1};



    public  TabPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the manager does not already hold the page's
        // fragment, so a new instance is not built on every call.
        return position == 0 ? new CityStreetDialogFragment() : new MapFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getResources().getString(TAB_TITLES[position]);
    }


    @Override
    public int getCount() {
        // Show total pages.
        return TAB_TITLES.length;
    }
}
