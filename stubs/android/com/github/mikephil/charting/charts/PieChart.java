// Stand-in for MPAndroidChart's PieChart: a View that keeps its data and settings and draws plain pie slices,
// the centre hole and text, the slice values and the description.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private PieData data;
    private boolean drawHole = true, usePercent;
    private float entryLabelTextSize = 13f, centerTextSize = 12f, phaseY = 1f;
    private int entryLabelColor = Color.WHITE;
    private CharSequence centerText = "";
    private Typeface entryLabelTypeface, centerTextTypeface;

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setDrawHoleEnabled(boolean value) { drawHole = value; }

    public void setUsePercentValues(boolean value) { usePercent = value; }

    public boolean isUsePercentValuesEnabled() { return usePercent; }

    public void setEntryLabelTextSize(float sp) { entryLabelTextSize = sp; }

    public void setEntryLabelColor(int color) { entryLabelColor = color; }

    public void setEntryLabelTypeface(Typeface value) { entryLabelTypeface = value; }

    public void setCenterText(CharSequence value) { centerText = value == null ? "" : value; }

    public void setCenterTextSize(float sp) { centerTextSize = sp; }

    public void setCenterTextTypeface(Typeface value) { centerTextTypeface = value; }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public void setData(PieData value) { data = value; }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(durationMillis);
        a.setInterpolator(easing);
        a.addUpdateListener(v -> { phaseY = (float) v.getAnimatedValue(); invalidate(); });
        a.start();
    }

    private float sp(float v) { return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics()); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) * 0.4f, cx = w / 2, cy = h / 2;
        if (data != null && data.getYValueSum() > 0) {
            List<PieEntry> entries = data.getDataSet().getEntries();
            float sum = data.getYValueSum(), start = 270f;
            oval.set(cx - r, cy - r, cx + r, cy + r);
            text.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < entries.size(); i++) {
                PieEntry e = entries.get(i);
                float sweep = Math.abs(e.getValue()) / sum * 360f * phaseY;
                paint.setColor(data.getDataSet().getColor(i));
                canvas.drawArc(oval, start, sweep, true, paint);
                double mid = Math.toRadians(start + sweep / 2);
                float lx = cx + (float) Math.cos(mid) * r * 0.75f, ly = cy + (float) Math.sin(mid) * r * 0.75f;
                if (data.isDrawValues()) {
                    float value = usePercent ? Math.abs(e.getValue()) / sum * 100f : e.getValue();
                    text.setColor(data.getValueTextColor());
                    text.setTextSize(sp(data.getValueTextSize()));
                    text.setTypeface(null);
                    canvas.drawText(data.getValueFormatter() != null ? data.getValueFormatter().getFormattedValue(value) : String.valueOf(value), lx, ly, text);
                }
                if (e.getLabel() != null) {
                    text.setColor(entryLabelColor);
                    text.setTextSize(sp(entryLabelTextSize));
                    text.setTypeface(entryLabelTypeface);
                    canvas.drawText(e.getLabel(), lx, ly + text.getTextSize(), text);
                }
                start += sweep;
            }
        }
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, r * 0.5f, paint);
        }
        text.setTextAlign(Paint.Align.CENTER);
        text.setColor(Color.BLACK);
        text.setTextSize(sp(centerTextSize));
        text.setTypeface(centerTextTypeface);
        canvas.drawText(centerText.toString(), cx, cy + text.getTextSize() / 3, text);
        if (description.isEnabled() && description.getText() != null) {
            text.setTextAlign(Paint.Align.RIGHT);
            text.setTextSize(sp(8f));
            text.setTypeface(null);
            canvas.drawText(description.getText(), w - sp(5f), h - sp(5f), text);
        }
    }
}
