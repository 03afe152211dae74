/*
 * Pager adapter that shows a fixed set of three slide images, one inflated slide_view_layout page
 * per position. instantiateItem adds each page to the container and returns the view itself as the
 * page key. isViewFromObject matches that key by equality, and destroyItem removes the same view.
 */
package app.adapter;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lormetia.sms.R;

public final class SlidePagerAdapter extends PagerAdapter {
    /**
     * Page order follows this array, so position 0 shows slide2, then slide3, then slide1;
     * getCount is its length.
     */
    public final int[] slideImages = {R.drawable.slide2, R.drawable.slide3, R.drawable.slide1};

    @Override
    public int getCount() {
        return slideImages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // A null observer is skipped instead of being passed to the superclass.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public void startUpdate(View container) {
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        final View view = View.inflate(container.getContext(), R.layout.slide_view_layout, null);


        final ImageView imageView = view.findViewById(R.id.imSlide);


        // Index 0 places the new page first among the container's children.
        container.addView(view, 0);
        imageView.setImageResource(slideImages[position]);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public void finishUpdate(ViewGroup container) {
    }


}
