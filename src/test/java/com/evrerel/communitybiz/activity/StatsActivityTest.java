/*
 * Tests StatsActivity against the stub's payment collections. It checks the income totals for
 * today, the week, the month and all time, and the daily points of the weekly and monthly line
 * charts up to today. The expected figures follow from the seeded payments, one a day, and the
 * chart labels follow from today's date.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;

import com.evrerel.communitybiz.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StatsActivityTest extends ShopTestCase {

    @Test
    public void theTotalsAndChartsShowTheServersFigures() throws Exception {
        // The demo shop was paid 20, 25, ... 75 yuan, one a day over the last 12 days.
        server.state().collections.get(11).pay_status = "0";
        // Collection 11 is today's 75 yuan. Marking it unpaid drops it from every figure: the
        // month and all-time totals are 20+25+…+70 = 495, today is 0, and the last 7 days give
        // 70+65+60+55+50+45 = 345.
        final StatsActivity screen = Robolectric.buildActivity(StatsActivity.class).setup().get();
        waitFor(() -> screen.findViewById(R.id.fl_loading).getVisibility() == View.GONE);
        assertEquals("我的统计", text(screen, R.id.title_name));
        assertEquals("0.00", text(screen, R.id.income_today_money));
        assertEquals("345.00", text(screen, R.id.income_week_money));
        assertEquals("495.00", text(screen, R.id.income_month_money));
        assertEquals("495.00", text(screen, R.id.income_total_money));

        SimpleDateFormat day = new SimpleDateFormat("MM-dd", Locale.CHINA);
        long now = System.currentTimeMillis();
        LineData week = ((LineChart) screen.findViewById(R.id.line_chart_week)).getData();
        assertEquals(7, week.getXVals().size());
        // The week's seven labels end with today in MM-dd form. Point 5 is yesterday, at 70.
        assertEquals(day.format(new Date(now)), week.getXVals().get(6));
        assertEquals(70f, week.getDataSets().get(0).getYVals().get(5).getVal(), 0);
        LineData month = ((LineChart) screen.findViewById(R.id.line_chart_month)).getData();
        assertEquals(30, month.getDataSets().get(0).getYVals().size());
        // Of the month's 30 points, point 29 is today, so point 18 is 11 days back, the first
        // payment of 20. The set's label spans 29 days ago to today.
        assertEquals(20f, month.getDataSets().get(0).getYVals().get(18).getVal(), 0);
        assertEquals(day.format(new Date(now - 29 * 86400000L)) + "到" + day.format(new Date(now)),
                month.getDataSets().get(0).getLabel());
    }
}
