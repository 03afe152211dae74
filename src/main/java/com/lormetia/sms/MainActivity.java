package com.lormetia.sms;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.adapter.SlidePagerAdapter;
import app.tasks.PageChangeHandler;

/**
 * Image slides with one dot for each page; the dot of the shown page is dark.
 */
public class MainActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public LinearLayout dotsLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        SlidePagerAdapter adapter = new SlidePagerAdapter();
        viewPager.setAdapter(adapter);
        int size = getResources().getDimensionPixelSize(R.dimen.dot_size);
        for (int i = 0; i < adapter.getCount(); i++) {
            View dot = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dot.setBackgroundResource(i == 0 ? R.drawable.round_bg_dark : R.drawable.round_bg);
            dotsLayout.addView(dot, params);
        }
        viewPager.addOnPageChangeListener(new PageChangeHandler(0, this));
    }
}
