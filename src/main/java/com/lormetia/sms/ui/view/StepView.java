/*
 * Shows one step of a stepper as a circular icon and a title, in one of three looks: plain grey,
 * current in the accent colour, or done with a fixed image on a primary circle. setStepContent
 * stores iconText, which setCurrent reuses every time it redraws the icon, so it should be called
 * before the current state is toggled; the constructor's own setCurrent(false) runs while iconText
 * is still null.
 */
package com.lormetia.sms.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormetia.sms.R;

import androidx.core.content.ContextCompat;

import icons.IconBuilder;
import icons.IconDrawable;

public class StepView extends LinearLayout {
    public final ImageView iconView;
    public final TextView titleView;
    public String iconText;

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with a null root means any layout params on step_layout's root are not
        // applied; addView gives the inflated view this layout's default params instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.step_layout, null);
        titleView = view.findViewById(R.id.tvTitle);
        iconView = view.findViewById(R.id.ivStep);

        addView(view);
        setCurrent(false);
    }

    public final void setStepContent(String title, String iconText) {
        titleView.setText(title);
        this.iconText = iconText;
        // The icon is redrawn grey like the non-current state, but the background resource is left
        // as it was.
        IconDrawable drawable = createIconDrawable(ContextCompat.getColor(getContext(), R.color.greyD1), iconText);
        iconView.setImageDrawable(drawable);
    }

    /**
     * Mark step as done
     */
    public final void markDone() {
        iconView.setImageResource(R.drawable.step_done);
        iconView.setBackgroundResource(R.drawable.circle_primary);
        // Shrinks the icon to 80%; setCurrent(false) never resets scale, so a step keeps whatever
        // scale it last animated to.
        iconView.animate().scaleX(0.8f);
        iconView.animate().scaleY(0.8f);

        int colorPrimary = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        titleView.setTextColor(colorPrimary);
    }

    public void setCurrent(boolean current) {
        if (current) {
            IconDrawable drawable = createIconDrawable(ContextCompat.getColor(getContext(), R.color.accent), iconText);
            iconView.setImageDrawable(drawable);
            iconView.setBackgroundResource(R.drawable.circle_accent);
            iconView.animate().scaleX(0.9f);
            iconView.animate().scaleY(0.9f);
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.accent));

        } else {
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.greyD1));
            IconDrawable drawable = createIconDrawable(ContextCompat.getColor(getContext(), R.color.greyD1), iconText);
            iconView.setImageDrawable(drawable);
            iconView.setBackgroundResource(R.drawable.circle_shape);

        }
    }

    /**
     * Builds a new 60 by 60 drawable from the text in the given tint on each call; nothing is
     * cached between calls.
     */
    public static IconDrawable createIconDrawable(int tintColor, String text) {
        IconBuilder builder = new IconBuilder();
        builder.width = 60;
        builder.height = 60;
        return builder.build(text, tintColor, 50);
    }
}
