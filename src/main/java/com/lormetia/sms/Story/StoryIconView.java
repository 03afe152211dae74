package com.lormetia.sms.Story;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.ui.tabs.home.HomeFragment;

import collection.ArrayMap;

import graphics.ArcDrawer;

import stories.StoryIconTarget;
import stories.StoryItem;

import listener.StoryCloseListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import session.SessionUtils;

import transform.CropTransformation;
import transform.ScaleStrategies;
import transform.ScaleStrategy;

import manager.FrameWaiter;
import manager.RequestManagerProvider;

import helper.AppVersionHelper;

import request.RequestOptionsBase;

import prefs.AppPrefs;

import util.ThreadUtil;

/**
 * Round story icon. The image sits in the middle, and one arc segment per story runs around it.
 */
public class StoryIconView extends View {

    /**
     * Static, so a change made by one instance applies to every StoryIconView.
     */
    public static int iconGap = 15;
    public final int strokeColor;
    public final int strokeWidth;
    public final int unvisitedColor;
    public Paint paint;
    public int width;
    public int height;
    public int inset;
    public Rect bounds;
    public Bitmap iconBitmap;
    public int sweepAngle;
    public ArrayList imageUris;
    public int itemCount;
    public StoryCloseListener homeFragment;
    public int rectOffset;
    public Context activityContext;
    public Resources resources;
    public SessionUtils prefs;

    public StoryIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prefs = new SessionUtils(context, 23);

        resources = context.getResources();
        this.imageUris = new ArrayList<>();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);


        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppVersionHelper.storyIconAttrs, 0, 0);
        try {
            int iconHeight = (int) typedArray.getDimension(2, 36);
            iconHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconHeight, resources.getDisplayMetrics());
            strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int) typedArray.getDimension(3, 4), resources.getDisplayMetrics());
            int iconMargin = (int) typedArray.getDimension(1, 6);
            iconMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconMargin, resources.getDisplayMetrics());
            strokeColor = typedArray.getColor(0, Color.parseColor("#ffffff"));
            unvisitedColor = typedArray.getColor(4, Color.parseColor("#BBBBBB"));

            // The bitmap area is 2 * iconHeight. Example with 72, 12 and 8 px: width 184, bounds
            // 20..164, icon 144 px wide.
            width = height = (iconHeight + iconMargin + strokeWidth) * 2;
            // The stroke is centred on the arc path, so insetting by half its width keeps the
            // whole stroke inside the view.
            inset = strokeWidth / 2;
            rectOffset = iconMargin + strokeWidth;
            bounds = new Rect(rectOffset, rectOffset, width - rectOffset, height - rectOffset);
        } finally {
            typedArray.recycle();
        }

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);
        // Drawing starts at 270 degrees (12 o'clock) plus half a gap.
        int startAngle = iconGap / 2 + 270;
        // One arc per story, colored by whether the story was already visited
        for (int i = 0; i < itemCount; i++) {
            String storyId = String.valueOf(((StoryItem) imageUris.get(i)).id);
            prefs.getClass();
            // Stories marked through setStoryVisits are drawn in unvisitedColor, all others in
            // strokeColor.
            paint.setColor(SessionUtils.preferences.getBoolean(storyId, false) ? unvisitedColor : strokeColor);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                ArcDrawer.drawArc(canvas, inset, inset, width - inset, height - inset, startAngle, sweepAngle - iconGap / 2, paint);
            startAngle += sweepAngle + iconGap / 2;
        }
        if (iconBitmap != null)
            canvas.drawBitmap(iconBitmap, null, bounds, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Every event returns true so the view keeps the gesture and receives ACTION_UP. Only
        // ACTION_UP acts.
        if (event.getAction() == MotionEvent.ACTION_UP) {


            if (activityContext == null) {
                throw new RuntimeException("Activity Context MUST not be null. You need to call StoryView.setActivityContext(activity)");
            }
            // homeFragment must be a HomeFragment; any other StoryCloseListener fails this cast.
            HomeFragment fragment = (HomeFragment) homeFragment;
            fragment.getClass();

            long startTime = 0;
            try {
                startTime = AppPrefs.getRemainingMillis(1010);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A ParseException leaves startTime at 0, which takes the reload path just like
            // missing cached stories.
            if (Hawk.get("story") == null || startTime <= 0) {
                fragment.loadStories(true);
            } else {
                fragment.showStory();
            }
            return true;
        } else {
            return true;
        }
    }

    /**
     * imageUris must not be empty: its size divides 360 and item 0 is loaded below.
     */
    public void setImageUris(ArrayList<StoryItem> imageUris) {
        this.imageUris = imageUris;
        itemCount = imageUris.size();
        // A single story gets one unbroken 360 degree ring. This also sets the gap to 0 for every
        // other instance.
        if (itemCount == 1)
            iconGap = 0;
        sweepAngle = (360 / itemCount) - iconGap / 2;
        invalidate();
        // Find the request manager of the fragment or activity that hosts this view
        RequestManagerProvider provider = Glide.c(getContext());
        provider.getClass();
        RequestManager requestManager;
        // Off the main thread, the load is bound to the application lifecycle.
        if (!ThreadUtil.isOnBackgroundThread()) {
            if (getContext() == null) {
                throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
            }
            Activity activity = RequestManagerProvider.findActivity(getContext());
            if (activity != null) {
                boolean isFragmentActivity = activity instanceof FragmentActivity;
                FrameWaiter frameWaiter = provider.frameWaiter;
                if (isFragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    ArrayMap supportFragmentViews = provider.supportFragmentViews;
                    // The map is cleared before and after the walk, so no stale fragment or view
                    // references are kept between calls.
                    supportFragmentViews.clear();
                    RequestManagerProvider.collectSupportFragmentViews((List) fragmentActivity.getSupportFragmentManager().getFragments(), supportFragmentViews);
                    View content = fragmentActivity.findViewById(android.R.id.content);
                    Fragment fragment = null;
                    // Walks up from this view toward the content view. The first fragment whose
                    // root view is an ancestor owns the load.
                    for (View view = this; !view.equals(content); view = (View) view.getParent()) {
                        fragment = (Fragment) supportFragmentViews.getOrDefault(view, null);
                        if (fragment != null || !(view.getParent() instanceof View)) {
                            break;
                        }
                    }
                    supportFragmentViews.clear();
                    if (fragment != null) {
                        if (fragment.getContext() == null) {
                            throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
                        }
                        if (ThreadUtil.isOnBackgroundThread()) {
                            requestManager = provider.getApplicationManager(fragment.getContext().getApplicationContext());
                        } else {
                            if (fragment.getActivity() != null) {
                                fragment.getActivity();
                                // Requests on a fragment-scoped manager follow that fragment's
                                // lifecycle and visibility.
                                frameWaiter.register();
                            }
                            androidx.fragment.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = provider.getForSupportFragment(fragment.getContext(), childFragmentManager, fragment, fragment.isVisible());
                        }
                    } else {
                        // No owning fragment was found, so the load follows the activity.
                        requestManager = provider.getForFragmentActivity(fragmentActivity);
                    }
                } else {
                    ArrayMap fragmentViews = provider.fragmentViews;
                    fragmentViews.clear();
                    provider.collectFragmentViews(activity.getFragmentManager(), fragmentViews);
                    View content = activity.findViewById(android.R.id.content);
                    android.app.Fragment fragment = null;
                    for (View view = this; !view.equals(content); view = (View) view.getParent()) {
                        fragment = (android.app.Fragment) fragmentViews.getOrDefault(view, null);
                        if (fragment != null || !(view.getParent() instanceof View)) {
                            break;
                        }
                    }
                    fragmentViews.clear();
                    if (fragment == null) {
                        requestManager = provider.getForActivity(activity);
                    } else {
                        if (fragment.getActivity() == null) {
                            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                        }
                        if (!ThreadUtil.isOnBackgroundThread()) {
                            if (fragment.getActivity() != null) {
                                fragment.getActivity();
                                frameWaiter.register();
                            }
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = provider.getForFragment(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                        } else {
                            requestManager = provider.getApplicationManager(fragment.getActivity().getApplicationContext());
                        }
                    }
                }
            } else {
                // A context that is not an activity falls back to the application lifecycle.
                requestManager = provider.getApplicationManager(getContext().getApplicationContext());
            }
        } else {
            requestManager = provider.getApplicationManager(getContext().getApplicationContext());
        }
        // Load the first story image as a bitmap into this view
        requestManager.getClass();
        Context requestContext = requestManager.s;
        Glide glide = requestManager.r;
        RequestOptionsBase options = new RequestBuilder(glide, requestManager, Bitmap.class, requestContext).w(RequestManager.B);
        options.getClass();
        ScaleStrategy scaleStrategy = ScaleStrategies.DEFAULT;
        // Only the first story's image is shown as the icon, cropped by CropTransformation.
        RequestBuilder builder = ((RequestBuilder) options.transform(new CropTransformation())).D(((StoryItem) this.imageUris.get(0)).imageUrl);
        builder.A(new StoryIconTarget(this), builder);
    }

    /**
     * onDraw looks stories up by String.valueOf(id), so the mark shows only if storyName is that
     * same string.
     */
    public void setStoryVisits(String storyName) {
        prefs.getClass();
        SessionUtils.editor.putBoolean(storyName, true);
        // apply() writes asynchronously. The mark appears on the next redraw, since no invalidate
        // happens here.
        SessionUtils.editor.apply();
    }


    @Override
    public final void onMeasure(int i, int i2) {
        // Requests the fixed icon size plus padding, and lets the parent's measure specs cap or
        // override it.
        setMeasuredDimension(View.resolveSizeAndState(width + getPaddingStart() + getPaddingEnd(), i, 0), View.resolveSizeAndState(height + getPaddingTop() + getPaddingBottom(), i2, 0));
    }
}
