// Stands in for MPAndroidChart 2.x's LineChart: keeps the lines and labels it is given and draws them
// plainly (grid, straight lines from 0 up to the largest value, x labels, left-axis values, legend); no
// touch, zoom or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Of the axis settings, it reads only xAxis's enabled, drawGridLines, spaceBetweenLabels and
 * textSize, and axisLeft's drawLabels, labelCount and textSize. axisRight, the axis-line switches
 * and any legend switch are never read, although the library honours them.
 */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private boolean drawGridBackground;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    /** The chart takes no touches, so these switches change nothing. */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    /** Draws at once, unanimated. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** The whole range, from 0 up, is always shown. */
    public void setVisibleYRangeMaximum(float maxYRange, YAxis.AxisDependency axis) {
    }

    public void moveViewToY(float yValue, YAxis.AxisDependency axis) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float text = axisLeft.textSize * density;
        float left = axisLeft.drawLabels ? text * 4 : 8 * density;
        float top = 8 * density;
        float right = getWidth() - 8 * density;
        float bottom = getHeight() - (xAxis.textSize + legend.textSize) * density * 2;
        if (right <= left || bottom <= top) {
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        if (data == null || data.getXVals().isEmpty()) {
            return;
        }
        // The y range always starts at 0 and ends at the largest value, or at 1 when every value
        // is 0, where the library fits its range to the data.
        float max = 0;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getYVals()) {
                max = Math.max(max, e.getVal());
            }
        }
        if (max == 0) {
            max = 1;
        }
        int count = data.getXVals().size();
        float step = count > 1 ? (right - left) / (count - 1) : 0;
        paint.setStrokeWidth(1);
        paint.setTextSize(text);
        // Horizontal grid lines are drawn whatever axisLeft's drawGridLines says. With a
        // labelCount of 6 and a max of 100, there are 5 bands labelled 0, 20, 40, 60, 80 and 100.
        int rows = Math.max(1, axisLeft.labelCount - 1);
        for (int i = 0; i <= rows; i++) {
            float y = bottom - (bottom - top) * i / rows;
            paint.setColor(Color.LTGRAY);
            canvas.drawLine(left, y, right, y, paint);
            if (axisLeft.drawLabels) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(String.valueOf(Math.round(max * i / rows)), 2, y, paint);
            }
        }
        paint.setTextSize(xAxis.textSize * density);
        for (int i = 0; i < count; i += xAxis.spaceBetweenLabels + 1) {
            float x = left + step * i;
            if (xAxis.drawGridLines) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(x, top, x, bottom, paint);
            }
            if (xAxis.enabled) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(data.getXVals().get(i), x, bottom + xAxis.textSize * density * 1.5f, paint);
            }
        }
        paint.setTextSize(legend.textSize * density);
        float legendY = getHeight() - legend.textSize * density / 2;
        float legendX = left;
        for (LineDataSet set : data.getDataSets()) {
            paint.setColor(set.color);
            paint.setStrokeWidth(set.lineWidth * density);
            float prevX = 0, prevY = 0;
            for (Entry e : set.getYVals()) {
                float x = left + step * e.getXIndex();
                float y = bottom - (bottom - top) * e.getVal() / max;
                if (e != set.getYVals().get(0)) {
                    canvas.drawLine(prevX, prevY, x, y, paint);
                }
                if (set.drawCircles) {
                    paint.setColor(set.circleColor);
                    canvas.drawCircle(x, y, set.circleSize * density, paint);
                    paint.setColor(set.color);
                }
                prevX = x;
                prevY = y;
            }
            canvas.drawLine(legendX, legendY - legend.formSize, legendX + legend.formSize * density, legendY - legend.formSize, paint);
            paint.setColor(Color.DKGRAY);
            legendX += legend.formSize * density + 4 * density;
            canvas.drawText(set.getLabel(), legendX, legendY, paint);
            legendX += paint.measureText(set.getLabel()) + 12 * density;
        }
    }
}
