/*
 * A custom view that draws a story avatar: a ring split into one arc per story, with the first
 * story's image cropped to a circle in the middle. setImageUris supplies the content. It sets the
 * arc count and sweep, then finds the Glide request manager tied to the hosting fragment or
 * activity and loads the image into a StoryIconTarget. onDraw reads each story's seen flag from
 * the SessionUtils preferences, and setStoryVisits writes it. A tap goes to the HomeFragment set
 * through setListener, and setContext must be called before any tap.
 */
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

import androidx.collection.ArrayMap;

import graphics.ArcDrawer;

import stories.StoryIconTarget;
import story.StoryItem;

import listener.StoryCloseListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import session.SessionUtils;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.manager.RequestManagerRetriever;

import android.content.ContextWrapper;

import app.util.AppVersionHelper;

import com.bumptech.glide.request.BaseRequestOptions;

import prefs.AppPrefs;

import com.bumptech.glide.util.Util;

public class StoryIconView extends View {

    /**
     * This field is static, so setImageUris setting it to 0 for a view with one story changes the
     * gap for every instance drawn afterwards.
     */
    public static int iconGap = 15;
    public final int strokeColor;
    public final int strokeWidth;
    public final int unvisitedColor;
    public Paint paint;
    /**
     * width and height are fixed in the constructor and used both as the measured size and as the
     * arc bounds.
     */
    public int width;
    public int height;
    /**
     * The arcs are drawn inset by half the stroke width so the full stroke stays inside the view
     * and is not clipped at its edges.
     */
    public int inset;
    public Rect bounds;
    public Bitmap iconBitmap;
    /**
     * This is the degrees given to each story, including its share of the gap, and setImageUris
     * sets it.
     */
    public int sweepAngle;
    public ArrayList imageUris;
    public int itemCount;
    public StoryCloseListener homeFragment;
    /**
     * This is the distance from each view edge to the image bounds: the margin plus one full
     * stroke.
     */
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
            // The icon size defaults to 36dp, and attribute index 2 overrides it. Stroke width
            // (index 3), margin (index 1) and the two colors (indices 0 and 4) follow the same
            // default-then-attribute pattern.
            int iconHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, resources.getDisplayMetrics());
            iconHeight = (int) typedArray.getDimension(2, iconHeight);
            strokeWidth = (int) typedArray.getDimension(3, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics()));
            int iconMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, resources.getDisplayMetrics());
            iconMargin = (int) typedArray.getDimension(1, iconMargin);
            strokeColor = typedArray.getColor(0, Color.parseColor("#ffffff"));
            unvisitedColor = typedArray.getColor(4, Color.parseColor("#BBBBBB"));

            // Worked example at density 1 with defaults 36, 6 and 4: the size is (36+6+4)*2 = 92
            // px square, the inset is 2 and rectOffset is 10, giving image bounds (10, 10, 82,
            // 82).
            width = height = (iconHeight + iconMargin + strokeWidth) * 2;
            inset = strokeWidth / 2;
            rectOffset = iconMargin + strokeWidth;
            bounds = new Rect(rectOffset, rectOffset, width - rectOffset, height - rectOffset);
        } finally {
            // Recycling in finally releases the styled attributes even if a lookup above throws.
            typedArray.recycle();
        }

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);
        // Android measures angles clockwise from three o'clock, so 270 starts at the top. With a
        // gap of 15, integer division gives 7, so the first arc starts at 277.
        int startAngle = iconGap / 2 + 270;
        // One arc per story, colored by whether the story was already visited
        for (int i = 0; i < itemCount; i++) {
            String storyId = String.valueOf(((StoryItem) imageUris.get(i)).id);
            prefs.getClass();
            // Stories that setStoryVisits has marked true are drawn in unvisitedColor, and the
            // rest in strokeColor. The key is the story id as a string.
            paint.setColor(SessionUtils.preferences.getBoolean(storyId, false) ? unvisitedColor : strokeColor);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                ArcDrawer.drawArc(canvas, inset, inset, width - inset, height - inset, startAngle, sweepAngle - iconGap / 2, paint);
            // Worked example with 3 stories and a gap of 15: sweepAngle is 120-7 = 113, each arc
            // spans 113-7 = 106, and the start advances by 120. The arcs begin at 277, 397 and
            // 517, leaving 14-degree gaps.
            startAngle += sweepAngle + iconGap / 2;
        }
        // The image is drawn after the arcs so it sits on top. It is skipped while iconBitmap is
        // still null.
        if (iconBitmap != null)
            canvas.drawBitmap(iconBitmap, null, bounds, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP acts, but true is returned for every event. Claiming ACTION_DOWN is what
        // lets the view receive the later UP of the same gesture.
        if (event.getAction() == MotionEvent.ACTION_UP) {


            if (activityContext == null) {
                throw new RuntimeException("Activity Context MUST not be null. You need to call StoryView.setActivityContext(activity)");
            }
            // setListener must have supplied a HomeFragment before the first tap. Any other
            // listener type fails this cast.
            HomeFragment fragment = (HomeFragment) homeFragment;
            fragment.getClass();

            long startTime = 0;
            try {
                // A ParseException leaves startTime at 0, which sends the tap down the reload path
                // below.
                startTime = AppPrefs.getRemainingMillis(1010);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The story list is reloaded when Hawk holds no "story" entry or no time remains.
            // Otherwise the dialog opens on the cached data.
            if (Hawk.get("story") == null || startTime <= 0) {
                fragment.loadStory(true);
            } else {
                fragment.showStoryDialog();
            }
            return true;
        } else {
            return true;
        }
    }

    public void setImageUris(ArrayList<StoryItem> imageUris) {
        this.imageUris = imageUris;
        // The list must not be empty: 360 / itemCount would divide by zero, and get(0) below would
        // fail.
        itemCount = imageUris.size();
        // With a single story the gap is dropped, so sweepAngle becomes 360 and the ring is
        // unbroken.
        if (itemCount == 1)
            iconGap = 0;
        sweepAngle = (360 / itemCount) - iconGap / 2;
        // Redraws the arcs at once, before the image load below finishes.
        invalidate();
        // Find the request manager of the fragment or activity that hosts this view
        RequestManagerRetriever provider = Glide.get(getContext()).getRequestManagerRetriever();
        provider.getClass();
        RequestManager requestManager;
        // Off the main thread, the request manager falls back to the application context and is
        // not tied to any screen's lifecycle.
        if (!Util.isOnBackgroundThread()) {
            if (getContext() == null) {
                throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
            }
            // Unwraps ContextWrapper layers to find the hosting Activity. If none is found, the
            // application context is used.
            Activity activity = findActivity(getContext());
            if (activity != null) {
                boolean isFragmentActivity = activity instanceof FragmentActivity;
                if (isFragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    ArrayMap supportFragmentViews = new ArrayMap();
                    supportFragmentViews.clear();
                    // Maps the root view of every attached support fragment, nested child
                    // fragments included, to its fragment.
                    collectSupportFragmentViews((List) fragmentActivity.getSupportFragmentManager().getFragments(), supportFragmentViews);
                    View content = fragmentActivity.findViewById(android.R.id.content);
                    Fragment fragment = null;
                    // Walks up the parent chain from this view toward the content root. The first
                    // ancestor that is a fragment's root view names the nearest enclosing
                    // fragment, and the walk stops early when a parent is not a View.
                    for (View view = this; !view.equals(content); view = (View) view.getParent()) {
                        fragment = (Fragment) supportFragmentViews.getOrDefault(view, null);
                        if (fragment != null || !(view.getParent() instanceof View)) {
                            break;
                        }
                    }
                    supportFragmentViews.clear();
                    // A found fragment ties the image load to that fragment's lifecycle, and
                    // otherwise to the activity's.
                    if (fragment != null) {
                        if (fragment.getContext() == null) {
                            throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
                        }
                        if (Util.isOnBackgroundThread()) {
                            requestManager = provider.get(fragment.getContext().getApplicationContext());
                        } else {
                            if (fragment.getActivity() != null) {
                                fragment.getActivity();
                            }
                            androidx.fragment.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = provider.get(fragment);
                        }
                    } else {
                        requestManager = provider.get(fragmentActivity);
                    }
                } else {
                    // Activities that are not FragmentActivity are searched the same way through
                    // framework fragments.
                    ArrayMap fragmentViews = new ArrayMap();
                    fragmentViews.clear();
                    collectFragmentViews(activity.getFragmentManager(), fragmentViews);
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
                        requestManager = provider.get(activity);
                    } else {
                        // A framework fragment must be attached to an activity before a load can
                        // be tied to it.
                        if (fragment.getActivity() == null) {
                            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                        }
                        if (!Util.isOnBackgroundThread()) {
                            if (fragment.getActivity() != null) {
                                fragment.getActivity();
                            }
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = provider.get(fragment);
                        } else {
                            requestManager = provider.get(fragment.getActivity().getApplicationContext());
                        }
                    }
                }
            } else {
                requestManager = provider.get(getContext().getApplicationContext());
            }
        } else {
            requestManager = provider.get(getContext().getApplicationContext());
        }
        // Load the first story image as a bitmap into this view
        requestManager.getClass();
        // asBitmap makes the result a Bitmap, and CircleCrop crops it to a circle before it
        // reaches the target.
        BaseRequestOptions options = requestManager.asBitmap();
        options.getClass();
        DownsampleStrategy scaleStrategy = DownsampleStrategy.DEFAULT;
        // Only the first story's imageUrl is loaded. The result goes to a StoryIconTarget built
        // around this view.
        RequestBuilder builder = ((RequestBuilder) options.transform(new CircleCrop())).load(((StoryItem) this.imageUris.get(0)).imageUrl);
        builder.into(new StoryIconTarget(this));
    }

    /**
     * The key must be the string form of a StoryItem id to match what onDraw reads. apply writes
     * in the background, and the view is not invalidated, so the arc color changes on the next
     * draw.
     */
    public void setStoryVisits(String storyName) {
        prefs.getClass();
        SessionUtils.editor.putBoolean(storyName, true);
        SessionUtils.editor.apply();
    }


    @Override
    public final void onMeasure(int i, int i2) {
        // The desired size is width or height plus padding. resolveSizeAndState takes the parent's
        // exact size, caps the size at an AT_MOST limit, or uses it as is when unspecified.
        setMeasuredDimension(View.resolveSizeAndState(width + getPaddingStart() + getPaddingEnd(), i, 0), View.resolveSizeAndState(height + getPaddingTop() + getPaddingBottom(), i2, 0));
    }

    public void setContext(Context context) {
        activityContext = context;
    }

    public void setListener(StoryCloseListener listener) {
        homeFragment = listener;
    }

    /**
     * Recurses through getBaseContext until it meets an Activity. It returns null when the chain
     * ends at a context that is not a ContextWrapper.
     */
    private static Activity findActivity(Context context) {
        if (context instanceof Activity) return (Activity) context;
        return context instanceof ContextWrapper ? findActivity(((ContextWrapper) context).getBaseContext()) : null;
    }

    /**
     * A depth-first walk over each fragment's child manager. Null fragments and fragments without
     * a view are skipped along with their children.
     */
    private static void collectSupportFragmentViews(List<Fragment> fragments, ArrayMap views) {
        for (Fragment fragment : fragments) {
            if (fragment == null || fragment.getView() == null) continue;
            views.put(fragment.getView(), fragment);
            collectSupportFragmentViews(fragment.getChildFragmentManager().getFragments(), views);
        }
    }

    /**
     * This is the framework-fragment counterpart of collectSupportFragmentViews and skips
     * fragments that have no view in the same way.
     */
    private static void collectFragmentViews(FragmentManager fragmentManager, ArrayMap views) {
        for (android.app.Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getView() == null) continue;
            views.put(fragment.getView(), fragment);
            collectFragmentViews(fragment.getChildFragmentManager(), views);
        }
    }
}
