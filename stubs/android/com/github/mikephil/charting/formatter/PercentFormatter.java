// Stand-in for MPAndroidChart's PercentFormatter: writes a value with one decimal and a percent sign.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

import java.util.Locale;

public class PercentFormatter extends ValueFormatter {
    private final PieChart chart;

    public PercentFormatter(PieChart chart) { this.chart = chart; }

    @Override public String getFormattedValue(float value) {
        return String.format(Locale.US, "%.1f", value) + (chart != null && chart.isUsePercentValuesEnabled() ? " %" : "");
    }
}
