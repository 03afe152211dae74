package com.lormetia.sms;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.tasks.FullscreenRunnable;

/**
 * Full-screen content whose system bars and controls hide shortly after start and come back on a
 * tap.
 */
public class FullscreenActivity extends AppCompatActivity {
    public static final int UI_ANIMATION_DELAY = 300;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View contentView;
    public View controlsView;
    public boolean visible;
    public final Runnable hidePart2Runnable = new FullscreenRunnable(this, 0);
    public final Runnable showPart2Runnable = new FullscreenRunnable(this, 1);
    public final Runnable hideRunnable = new FullscreenRunnable(this, 2);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen);
        visible = true;
        controlsView = findViewById(R.id.fullscreen_content_controls);
        contentView = findViewById(R.id.fullscreen_content);
        contentView.setOnClickListener(v -> toggle());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        delayedHide(100);
    }

    public final void toggle() {
        if (visible) {
            hide();
        } else {
            show();
        }
    }

    public final void hide() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        controlsView.setVisibility(View.GONE);
        visible = false;
        handler.removeCallbacks(showPart2Runnable);
        handler.postDelayed(hidePart2Runnable, UI_ANIMATION_DELAY);
    }

    public final void show() {
        contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        visible = true;
        handler.removeCallbacks(hidePart2Runnable);
        handler.postDelayed(showPart2Runnable, UI_ANIMATION_DELAY);
    }

    public final void delayedHide(int delayMillis) {
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, delayMillis);
    }
}
