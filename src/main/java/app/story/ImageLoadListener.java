/*
 * Glide listener for one story page. A failed load is reported to the hosting fragment. A
 * successful one tints the page background from the image and, for the first image the adapter
 * sees, moves the fragment to its start story. Both paths return false, so Glide still applies its
 * default handling.
 */
package app.story;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormetia.sms.R;

import story.StoryDialogFragment;

public final class ImageLoadListener implements RequestListener {

    public final StoryPagerAdapter adapter;

    public final View view;

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        ((StoryDialogFragment) adapter.host).onImageLoadFailed();
        return false;
    }

    @Override
    public final boolean onResourceReady(Object drawable, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        var background = view.findViewById(R.id.relativeLayout);
        // The resource must be a BitmapDrawable or this cast throws; the palette work then runs on
        // a background thread.
        new PaletteTask(background, ((BitmapDrawable) drawable).getBitmap()).execute();

        // The adapter's shared flag makes this block run once, whichever page finishes loading
        // first.
        if (!adapter.initialized) {
            adapter.initialized = true;
            var storiesActivity = (StoryDialogFragment) adapter.host;
            storiesActivity.currentPosition = storiesActivity.startPosition;
            storiesActivity.storyProgress.setCurrentStory(storiesActivity.startPosition);
            storiesActivity.viewPager.setCurrentItem(storiesActivity.startPosition, false);
            storiesActivity.onFirstStoryLoaded();
        }

        return false;
    }

    public ImageLoadListener(StoryPagerAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }
}
