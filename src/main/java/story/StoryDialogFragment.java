package story;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.lormetia.sms.R;
import com.lormetia.sms.Story.utils.PullDismissLayout;

import java.util.ArrayList;

import app.billing.ResponseCallback;
import app.story.HeaderInfo;
import app.story.StoryPagerAdapter;
import app.tasks.PageChangeHandler;
import callbacks.StoryCallbacks;
import listener.StoryListener;

/**
 * Full-screen story viewer: arguments IMAGES (the stories), DURATION (ms per story) and
 * HEADER_INFO. Each story runs for the duration, then the next one shows; after the last, or when
 * pulled down, the dialog closes.
 */
public final class StoryDialogFragment extends DialogFragment implements StoryCallbacks, ViewPager.OnPageChangeListener {
    public ViewPager viewPager;
    public StoryProgressView storyProgress;
    public ProgressBar loading;
    public ArrayList<StoryItem> stories;
    public int currentPosition;
    public int startPosition;
    public Object ownerFragment;
    public ResponseCallback responseCallback;
    public StoryListener storyListener;

    public void setResponseCallback(ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    public void setStoryListener(StoryListener storyListener) {
        this.storyListener = storyListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
        ownerFragment = getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.story_dialog, container, false);
        stories = (ArrayList<StoryItem>) requireArguments().getSerializable("IMAGES");
        HeaderInfo header = (HeaderInfo) requireArguments().getSerializable("HEADER_INFO");
        ((PullDismissLayout) view.findViewById(R.id.story_pull)).setListener(this);
        loading = view.findViewById(R.id.story_loading);
        storyProgress = view.findViewById(R.id.story_progress);
        storyProgress.owner = this;
        storyProgress.duration = requireArguments().getLong("DURATION", 10000L);
        storyProgress.setStoriesCount(stories.size());
        if (header != null) {
            ((TextView) view.findViewById(R.id.story_title)).setText(header.title);
            ((TextView) view.findViewById(R.id.story_subtitle)).setText(header.description);
            if (!TextUtils.isEmpty(header.imageUrl))
                Glide.with(this).load(header.imageUrl).into((ImageView) view.findViewById(R.id.story_logo));
        }
        viewPager = view.findViewById(R.id.story_pager);
        viewPager.setAdapter(new StoryPagerAdapter(stories, getContext(), this));
        viewPager.addOnPageChangeListener(new PageChangeHandler(1, this));
        viewPager.addOnPageChangeListener(this);
        StoryItem first = stories.get(startPosition);
        if ((first.type != 1 && first.type != 2) || TextUtils.isEmpty(first.imageUrl)) onImageLoadFailed();
        return view;
    }

    public void onStoryFinished(int index) {
        if (index + 1 < stories.size()) viewPager.setCurrentItem(index + 1, true);
        else onDismissed();
    }

    @Override
    public void onFirstStoryLoaded() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onImageLoadFailed() {
        loading.setVisibility(View.GONE);
        if (storyProgress.animator == null) storyProgress.setCurrentStory(currentPosition);
    }

    public void onDragCancelled() {
        storyProgress.resume();
    }

    public void onDismissed() {
        if (storyProgress.animator != null) storyProgress.animator.cancel();
        dismissAllowingStateLoss();
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        storyProgress.setCurrentStory(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) storyProgress.pause();
        else if (state == ViewPager.SCROLL_STATE_IDLE) storyProgress.resume();
    }

    @Override
    public void onDestroyView() {
        if (storyProgress.animator != null) storyProgress.animator.cancel();
        super.onDestroyView();
    }
}
