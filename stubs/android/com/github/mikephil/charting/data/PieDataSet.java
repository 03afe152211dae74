// Stand-in for MPAndroidChart's PieDataSet: the slices of a pie chart with their label and colors.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>(List.of(Color.rgb(140, 234, 255)));

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public void setColors(List<Integer> value) { colors = value == null || value.isEmpty() ? colors : new ArrayList<>(value); }

    public int getColor(int index) { return colors.get(index % colors.size()); }

    public List<PieEntry> getEntries() { return entries; }

    public String getLabel() { return label; }
}
