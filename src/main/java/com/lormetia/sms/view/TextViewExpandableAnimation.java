package com.lormetia.sms.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.support.UiMessageHandler;

/**
 * Text that shows its first lines and opens to the full text, line by line, when the toggle
 * below it is clicked. Drawing steps run through a UiMessageHandler: what 2 sets the line count,
 * what 3 is one animation step, what 4 updates the toggle.
 */
public class TextViewExpandableAnimation extends LinearLayout implements View.OnClickListener {
    public final TextView contentView;
    public final LinearLayout toggleLayout;
    public final ImageView toggleIcon;
    public final TextView toggleLabel;
    public final UiMessageHandler handler = new UiMessageHandler(this);
    public int collapsedLineCount = 3;
    public Drawable expandIcon;
    public Drawable shrinkIcon;
    public String expandLabel = "\u25bc";
    public String shrinkLabel = "\u25b2";
    public int lineCount;
    public boolean expanded;

    public TextViewExpandableAnimation(Context context) {
        this(context, null);
    }

    public TextViewExpandableAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleLayout = new LinearLayout(context);
        toggleLayout.setGravity(Gravity.CENTER);
        toggleIcon = new ImageView(context);
        toggleLabel = new TextView(context);
        toggleLayout.addView(toggleIcon);
        toggleLayout.addView(toggleLabel);
        toggleLayout.setVisibility(GONE);
        toggleLayout.setOnClickListener(this);
        addView(toggleLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        contentView.setMaxLines(Integer.MAX_VALUE);
        contentView.setText(text);
    }

    /**
     * Measures the text once it is laid out; long text is cut to collapsedLineCount lines and
     * gets the toggle, short text hides it.
     */
    public void refresh() {
        expanded = false;
        contentView.post(() -> {
            lineCount = contentView.getLineCount();
            if (lineCount > collapsedLineCount) {
                handler.sendMessage(Message.obtain(handler, 2, collapsedLineCount, 0));
                handler.sendMessage(Message.obtain(handler, 4, 0, 0));
            } else {
                toggleLayout.setVisibility(GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        int from = expanded ? collapsedLineCount : lineCount;
        int to = expanded ? lineCount : collapsedLineCount;
        int step = from < to ? 1 : -1;
        int delay = 0;
        for (int lines = from + step; lines != to + step; lines += step) {
            delay += 20;
            handler.sendMessageDelayed(Message.obtain(handler, 3, lines, 0), delay);
        }
        handler.sendMessageDelayed(Message.obtain(handler, 4, expanded ? lineCount : 0, 0), delay);
    }

    /**
     * One animation step: shows the given number of lines.
     */
    public static void applyAnimationStep(TextViewExpandableAnimation view, int lines) {
        view.contentView.setMaxLines(lines);
        view.contentView.invalidate();
    }
}
