// Stand-in for MPAndroidChart's Description: a text drawn in a chart's corner.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;
    private String text = "Description Label";

    public void setEnabled(boolean value) { enabled = value; }

    public boolean isEnabled() { return enabled; }

    public void setText(String value) { text = value; }

    public String getText() { return text; }
}
