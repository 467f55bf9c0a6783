// Stands in for MPAndroidChart 2.x's AxisBase: the switches an axis shares.
package com.github.mikephil.charting.components;

/**
 * Only switches and a text size are kept here, while the library's axis also holds colours and
 * limit lines.
 */
public class AxisBase {

    public boolean enabled = true;
    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public boolean drawLabels = true;
    public float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setTextSize(float size) {
        textSize = size;
    }
}
