package stories;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lormetia.sms.Story.StoryIconView;

/**
 * Puts the loaded story image in the middle of the story icon.
 */
public final class StoryIconTarget extends CustomTarget<Bitmap> {
    public final StoryIconView view;

    public StoryIconTarget(StoryIconView view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        view.iconBitmap = resource;
        view.invalidate();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        view.iconBitmap = null;
        view.invalidate();
    }
}
