package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lormetia.sms.ui.welcomeActivity;

/**
 * Pages of the welcome screen: one inflated layout for each entry of the activity's slideLayouts.
 */
public final class SlidePagerAdapter extends PagerAdapter {
    public final welcomeActivity activity;

    public SlidePagerAdapter(welcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(activity).inflate(activity.slideLayouts[position], container, false);
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return activity.slideLayouts.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
