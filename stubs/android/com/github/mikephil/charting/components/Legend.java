// Stand-in for MPAndroidChart's Legend: where and how a chart lists its entries.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public class Legend {
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendVerticalAlignment vertical = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontal = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside, enabled = true;
    private Typeface typeface;

    public void setVerticalAlignment(LegendVerticalAlignment value) { vertical = value; }

    public LegendVerticalAlignment getVerticalAlignment() { return vertical; }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) { horizontal = value; }

    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontal; }

    public void setOrientation(LegendOrientation value) { orientation = value; }

    public LegendOrientation getOrientation() { return orientation; }

    public void setDrawInside(boolean value) { drawInside = value; }

    public boolean isDrawInsideEnabled() { return drawInside; }

    public void setEnabled(boolean value) { enabled = value; }

    public boolean isEnabled() { return enabled; }

    public void setTypeface(Typeface value) { typeface = value; }

    public Typeface getTypeface() { return typeface; }
}
