// Stands in for MPAndroidChart 2.x's LineDataSet: one line's points, its legend label and its look.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet {

    private final List<Entry> yVals;
    private final String label;
    public int color = Color.BLUE;
    public int circleColor = Color.BLUE;
    public float lineWidth = 1f;
    public float circleSize = 4f;
    public boolean drawCircles = true;
    public boolean drawValues = true;
    public int valueTextColor = Color.BLACK;
    public float valueTextSize = 10f;

    public LineDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Stores the width as given; MPAndroidChart clamps it to between 0.2 and 10 and converts it
     * from dp to pixels.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setCircleSize(float size) {
        circleSize = size;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    /** Lines are drawn straight, point to point. */
    public void setDrawCubic(boolean enabled) {
    }

    /**
     * Keeps one colour; MPAndroidChart clears the set's colour list and leaves only this colour in
     * it.
     */
    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    /** Nothing is highlighted: the chart takes no touches. */
    public void setHighLightColor(int color) {
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }
}
