/*
 * Builds one inflated page per StoryItem for a ViewPager, using the page view itself as the page
 * key. A non-empty description goes into a clickable caption when type is 1, and otherwise into a
 * plain text view over a colorPrimary-to-accent background. Types 1 and 2 with an image URL load
 * it through Glide with an ImageLoadListener, which reads and sets initialized and casts host to
 * StoryDialogFragment.
 */
package app.story;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.datepicker.RowClickListener;
import com.lormetia.sms.R;

import java.util.ArrayList;

import callbacks.StoryCallbacks;
import androidx.viewpager.widget.PagerAdapter;
import story.StoryItem;

public final class StoryPagerAdapter extends PagerAdapter {
    public final ArrayList<StoryItem> stories;
    public final Context context;
    public final StoryCallbacks host;
    /**
     * Set by the first successful image load, so the start-position setup runs once per adapter.
     */
    public boolean initialized = false;

    public StoryPagerAdapter(ArrayList<StoryItem> stories, Context context, StoryCallbacks host) {
        this.stories = stories;
        this.context = context;
        this.host = host;
    }

    @Override
    public final int getCount() {
        return stories.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so identity is the match test.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        var inflater = LayoutInflater.from(context);
        var story = stories.get(position);
        var pagerFragmentView = inflater.inflate(R.layout.layout_story_item, container, false);

        var imageView = (ImageView) pagerFragmentView.findViewById(R.id.mImageView);
        var icon = (ImageView) pagerFragmentView.findViewById(R.id.imageView41);

        // Null and empty descriptions both count as absent.
        var hasDescription = !TextUtils.isEmpty(story.description);
        var type = story.type;
        if (hasDescription) {
            var description = story.description;
            if (type == 1) {
                var textView = (TextView) pagerFragmentView.findViewById(R.id.descriptionTextView);
                textView.setVisibility(View.VISIBLE);
                textView.setText(description);
                textView.setOnClickListener(new RowClickListener(position, 1, this));
            } else {
                var textView = (TextView) pagerFragmentView.findViewById(R.id.TextWithOutUrl);
                textView.setVisibility(View.VISIBLE);
                textView.setText(description);
                var gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                    context.getResources().getColor(R.color.colorPrimary),
                    context.getResources().getColor(R.color.accent)}
                );
                gradient.setCornerRadius(0f);
                pagerFragmentView.findViewById(R.id.relativeLayout).setBackground(gradient);
            }
        }

        if (type == 1 || type == 2) {
            var imageUrl = story.imageUrl;
            if (!TextUtils.isEmpty(imageUrl)) {
                try {
                    // Any exception while starting the load is caught and dropped, leaving the
                    // page without an image.
                    Glide.with(context).load(imageUrl).listener(new ImageLoadListener(this, pagerFragmentView)).into(imageView);
                } catch (Exception e) {
                }
            }
        }

        // The page is attached here, and destroyItem detaches the same view.
        container.addView(pagerFragmentView);

        return pagerFragmentView;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
