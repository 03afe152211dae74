/*
 * ViewPager listener whose kind selects both its target and its behaviour. Kind 0 treats the
 * target as a MainActivity and redraws its page dots when a page is selected. Any kind other than
 * 0 or 1 treats the target as a welcomeActivity and updates its dots and buttons on selection.
 * Kind 1 acts only in onPageScrolled, where the target is a StoryDialogFragment whose owner
 * HomeFragment resolves the story and records the visit. Scroll-state changes are ignored.
 */
package app.tasks;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lormetia.sms.MainActivity;
import com.lormetia.sms.R;
import com.lormetia.sms.ui.tabs.home.HomeFragment;
import com.lormetia.sms.ui.welcomeActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.viewpager.widget.ViewPager;

import session.SessionUtils;

import story.StoryDialogFragment;

public final class PageChangeHandler
    implements ViewPager.OnPageChangeListener
{
    public final Object target;
    public final int kind;

    @Override
    public final void onPageScrollStateChanged(int i) { }

    @Override
    public final void onPageSelected(int pos)
    {
        int currState = kind;
        int i = 0;
        Object classes = target;
        switch(currState)
        {
        case 0:
            MainActivity activity = (MainActivity)classes;
            // Only a non-null result gates the dot update; the inflated view is not attached
            // anywhere.
            View view = View.inflate(activity.viewPager.getContext(), R.layout.slide_view_layout, null);
            if(view != null)
            {
                int j = activity.dotsLayout.getChildCount();
                while(i < j)
                {
                    // The dot whose index equals the selected page gets the dark drawable and the
                    // rest get the plain one; with 3 dots and pos 1, dot 1 is dark and dots 0 and
                    // 2 are plain.
                    activity.dotsLayout.getChildAt(i).setBackgroundDrawable(activity.getResources().getDrawable(i != pos ? R.drawable.round_bg : R.drawable.round_bg_dark));
                    i++;
                }

            }
            break;
        case 1:
            break;
        default:
            welcomeActivity activity1 = (welcomeActivity)classes;
            i = welcomeActivity.DEFAULT_FLAGS;
            activity1.addBottomDots(pos);
            // On the last slide the button text and skip visibility are left as they were; with 4
            // slides, only pos 3 skips this block.
            if(pos != activity1.slideLayouts.length - 1)
            {
                activity1.nextButton.setText(activity1.getString(R.string.next));
                activity1.skipButton.setVisibility(0);
            }
            break;
        }
    }

    public PageChangeHandler(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageScrolled(int state, float f, int offsetPixels) {
        switch (this.kind) {
            case 1: {
                HomeFragment fragment=((HomeFragment)((StoryDialogFragment)target).ownerFragment);
                fragment.getClass();
                // The first parameter is the page position, and it is used as the story index.
                Log.d("storyChanged",state+"");
                // ViewPager calls this repeatedly while a page moves, so this block can run many
                // times per swipe; any exception is swallowed and ends the rest of the block.
                try {
                    int storyId=HomeFragment.getStoryId(state);
                    fragment.refreshStories();
                    // log the event only for a story not visited yet
                    if(!SessionUtils.preferences.getBoolean(String.valueOf(storyId),false)){
                        Log.d("storyChanged","no visited");
                        Bundle arg=new Bundle();
                        arg.putString("date_time",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
                        arg.putInt("id", HomeFragment.getStoryId(state));
                        arg.putInt("story_id", HomeFragment.getStoryId(state));
                        arg.putString("screen_class","StoryView");
                        FirebaseAnalytics.getInstance(fragment.getContext()).logEvent("open_story",arg);
                    }
                    fragment.storyIconView.setStoryVisits(String.valueOf(storyId));
                }catch (Exception e){

                }
            }
                break;
        }
    }
}
