/*
 * Runs the first-launch onboarding pager. On creation it reads "IsFirstTimeLaunch" through
 * PrefsHelper, and a stored false sends the user straight to login. Otherwise it makes the window
 * draw behind the system bars, lists the slide layouts and draws the dot indicator. It then
 * attaches the pager adapter and page change handler and wires the skip and next buttons with
 * SlideClickListener flags 0 and 1. openLoginAndFinish stores false so later launches skip the
 * slides, and addBottomDots rebuilds the indicator for a given page.
 */
package com.lormetia.sms.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lormetia.sms.R;

import common.SlideClickListener;
import common.SlidePagerAdapter;

import androidx.appcompat.app.AppCompatActivity;

import app.tasks.PageChangeHandler;

import preferences.PrefsHelper;

import windows.WindowHelper;

public class welcomeActivity extends AppCompatActivity
{
    public static final int DEFAULT_FLAGS = 0;

    public TextView[] dotViews;
    public LinearLayout dotsLayout;
    public ViewPager viewPager;
    public Button skipButton;
    public Button nextButton;
    /**
     * Its length sets how many dots addBottomDots draws; there are two slides here.
     */
    public int[] slideLayouts;
    public PrefsHelper prefsHelper;
    public final PageChangeHandler pageChangeListener = new PageChangeHandler(2, this);

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        prefsHelper = new PrefsHelper(this, 3);
        // The default of true means a fresh install with no stored value shows the slides.
        // openLoginAndFinish already finishes the activity, and onCreate keeps running past this
        // block either way.
        if (!((SharedPreferences) prefsHelper.prefs).getBoolean("IsFirstTimeLaunch", true)) {
            this.openLoginAndFinish();
            this.finish();
        }
        if (Build.VERSION.SDK_INT >= 21)
        {
            // Together these flags let the content lay out behind the status bar without shifting
            // when the bars change.
            this.getWindow().getDecorView().
                    setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.activity_wellcom);
        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        skipButton = findViewById(R.id.btn_skip);
        nextButton = findViewById(R.id.btn_next);
        slideLayouts = new int[] {
                R.layout.welcome_slide1,
                R.layout.welcome_slide3
        };
        // Must come after dotsLayout and slideLayouts are set, since addBottomDots reads both.
        addBottomDots(0);
        if (Build.VERSION.SDK_INT >= 21)
        {
            Window window = getWindow();
            window.addFlags(Integer.MIN_VALUE);
            WindowHelper.styleSystemBars(window);
        }
        SlidePagerAdapter slidePagerAdapter = new SlidePagerAdapter(this);
        viewPager.setAdapter(slidePagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        skipButton.setOnClickListener(new SlideClickListener(this, DEFAULT_FLAGS));
        nextButton.setOnClickListener(new SlideClickListener(this, 1));
    }

    public final void openLoginAndFinish() {
        ((SharedPreferences.Editor) this.prefsHelper.editor).putBoolean("IsFirstTimeLaunch", false);
        ((SharedPreferences.Editor) this.prefsHelper.editor).commit();
        this.startActivity(new Intent(this, LoginMainActivity.class));
        this.finish();
    }

    /**
     * Colours every dot with the inactive colour at index currentPage, then recolours the current
     * dot with the active colour at the same index. For example, with two slides and currentPage
     * 1, both dots take colorsInactive[1] and dot 1 becomes colorsActive[1]. currentPage must be a
     * valid index into both colour arrays and into dotViews.
     */
    public final void addBottomDots(int currentPage) {
        dotViews = new TextView[slideLayouts.length];
        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);
        // Clearing first makes repeated calls replace the dots instead of appending more.
        dotsLayout.removeAllViews();

        for (int i = 0; i < dotViews.length; i++)
        {
            dotViews[i] = new TextView(this);
            dotViews[i].setText(Html.fromHtml("&#8226;"));
            dotViews[i].setTextSize(35);
            dotViews[i].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dotViews[i]);
        }
        // Guards an empty slide list, where there is no dot to highlight.
        if (dotViews.length > 0)
        {
            dotViews[currentPage].setTextColor(colorsActive[currentPage]);
        }
    }
}
