// Stand-in for MPAndroidChart's PieData: a pie data set and how its values are written.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class PieData {
    private final PieDataSet dataSet;
    private boolean drawValues = true;
    private ValueFormatter formatter;
    private float valueTextSize = 13f;
    private int valueTextColor = Color.BLACK;

    public PieData(PieDataSet dataSet) { this.dataSet = dataSet; }

    public PieDataSet getDataSet() { return dataSet; }

    public void setDrawValues(boolean value) { drawValues = value; }

    public boolean isDrawValues() { return drawValues; }

    public void setValueFormatter(ValueFormatter value) { formatter = value; }

    public ValueFormatter getValueFormatter() { return formatter; }

    public void setValueTextSize(float value) { valueTextSize = value; }

    public float getValueTextSize() { return valueTextSize; }

    public void setValueTextColor(int value) { valueTextColor = value; }

    public int getValueTextColor() { return valueTextColor; }

    public float getYValueSum() {
        float sum = 0;
        for (PieEntry e : dataSet.getEntries()) sum += Math.abs(e.getValue());
        return sum;
    }
}
