// Stands in for MPAndroidChart 2.x's YAxis: a value axis on the left or right, with its label count.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    public int labelCount = 6;
    public YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }
}
