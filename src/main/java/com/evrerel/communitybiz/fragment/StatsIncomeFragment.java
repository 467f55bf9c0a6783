/*
 * Shows income totals and two line charts, all built from a single request to biz/tongji/money.
 * onCreateView binds the views, styles both charts through setLineChart and calls lazyLoad.
 * lazyLoad sends the request once the fragment is visible and prepared and no reply has succeeded
 * yet. A successful reply fills the four totals, turns the last seven items into the week series
 * and every item into the month series, and then loadLineChartData and loadLineChartMonthData pass
 * those lists to the charts. Any exception while handling the reply is caught, shown as a toast
 * and passed to Utils.saveCrashInfo2File.
 */
package com.evrerel.communitybiz.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.johnpersano.supertoasts.SuperToast;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.model.Items;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.utils.ToastUtil;
import com.evrerel.communitybiz.utils.Utils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatsIncomeFragment extends CustomerBaseFragment {
    @BindView(R.id.line_chart_week)
    LineChart mLineChart;
    @BindView(R.id.line_chart_month)
    LineChart mLineChartMonth;
    @BindView(R.id.iv_loading)
    AVLoadingIndicatorView ivLoading;
    @BindView(R.id.fl_loading)
    FrameLayout flLoading;
    @BindView(R.id.income_today_money)
    TextView incomeTodayMoney;
    @BindView(R.id.income_month_money)
    TextView incomeMonthMoney;
    @BindView(R.id.income_week_money)
    TextView incomeWeekMoney;
    @BindView(R.id.income_total_money)
    TextView incomeTotalMoney;

    /**
     * These are parallel lists: index i of each Xs list labels the value at index i of its Ys
     * list, and that index becomes the entry's x position on the chart.
     */
    private ArrayList<Float> mWeekDataYs = new ArrayList<>();
    private ArrayList<String> mWeekDataXs = new ArrayList<>();
    private ArrayList<Float> mMonthDataYs = new ArrayList<>();
    private ArrayList<String> mMonthDataXs = new ArrayList<>();

    /**
     * These hold the shortened dates of the first and last item. They are set while the reply is
     * parsed and are used only in the month chart's legend label.
     */
    private String lastDate;
    private String firstDate;
    List<Items> items = new ArrayList<>();
    private boolean isPrepared = false;
    private boolean mHasLoadedOnce = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stats_income, null);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    /**
     * Both charts are styled before lazyLoad, so data that arrives later only needs setData.
     */
    private void initView(View view) {
        setLineChart(mLineChart);
        setLineChart(mLineChartMonth);
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Builds one data set from mMonthDataYs, with entry i at x index i, labelled firstDate 到
     * lastDate so the legend shows the span. The points are drawn as a smooth cubic line without
     * circles.
     */
    private void loadLineChartMonthData(LineChart mLineChart) {
        //保存所有曲线的集合
        ArrayList<LineDataSet> allLinesList = new ArrayList<>();
        //每条折线的数据
        ArrayList<Entry> singleLineList = new ArrayList<>();
        for (int i = 0; i < mMonthDataYs.size(); i++) {
            singleLineList.add(new Entry(mMonthDataYs.get(i), i));
        }
        LineDataSet singleLine = new LineDataSet(singleLineList, firstDate + "到" + lastDate);
        singleLine.setLineWidth(2f);
        singleLine.setCircleSize(3f);
        singleLine.setDrawCircles(false);
        singleLine.setDrawCubic(true);
        singleLine.setColor(getResources().getColor(R.color.theme_color));
        singleLine.setHighLightColor(Color.RED);
        singleLine.setDrawValues(false);
        singleLine.setValueTextColor(Color.GREEN);
        singleLine.setValueTextSize(14f);
        allLinesList.add(singleLine);
        LineData mChartData = new LineData(mMonthDataXs, allLinesList);
        mLineChart.setData(mChartData);
        // animateX draws the line in over 6000 ms. The visible Y range is left unbounded, and the
        // view starts at 0 on the left axis.
        mLineChart.animateX(6000);
        mLineChart.setVisibleYRangeMaximum(Float.MAX_VALUE, YAxis.AxisDependency.LEFT);
        mLineChart.moveViewToY(0f, YAxis.AxisDependency.LEFT);
    }

    /**
     * Styling shared by both charts. Touch, scaling and double-tap zoom are all turned off, so the
     * charts cannot be panned or zoomed.
     */
    private void setLineChart(LineChart mLineChart) {
        //设置背景色
        mLineChart.setBackgroundColor(Color.WHITE);
        //绘制网格背景
        mLineChart.setDrawGridBackground(true);
        //设置网格背景色
        mLineChart.setGridBackgroundColor(Color.WHITE);
        //设置点触
        mLineChart.setTouchEnabled(false);
        mLineChart.setDoubleTapToZoomEnabled(false);
        //禁用x轴和y轴缩放
        mLineChart.setScaleEnabled(false);
        //设置是否禁用双击缩放
        mLineChart.setDoubleTapToZoomEnabled(false);
        mLineChart.setAutoScaleMinMaxEnabled(false);
        //1.获取x轴
        XAxis xAsis = mLineChart.getXAxis();

        //2.让X轴显示在底部，默认是在顶部。
        xAsis.setPosition(XAxis.XAxisPosition.BOTTOM);

        //3.显示X轴，默认是true
        xAsis.setEnabled(true);

        //4.设置是否显示竖线，默认true
        xAsis.setDrawGridLines(true);

        //5.设置间隔点
        xAsis.setSpaceBetweenLabels(1);

        //在图表中获取和配置图例（更改位置，颜色等）
        Legend mLegend = mLineChart.getLegend();
        mLegend.setTextSize(10f);
        mLegend.setFormSize(14f);
        mLegend.setForm(Legend.LegendForm.SQUARE);
        mLegend.setForm(Legend.LegendForm.CIRCLE);
        // Each setForm call replaces the one before, so the legend form ends as LINE.
        mLegend.setForm(Legend.LegendForm.LINE);

        //显示左边y轴及数值
        YAxis yAxis = mLineChart.getAxisLeft();
        yAxis.setTextSize(14f);//字体大小
        // With force set to false, 6 is only a target, so the axis may choose a nearby count that
        // gives round values.
        yAxis.setLabelCount(6, false);//6条线，坐标系为6份
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        //显示右边Y轴线
        YAxis rightYAxis = mLineChart.getAxisRight();
        // The right axis keeps its line but shows no labels, so values are read only from the left
        // axis.
        rightYAxis.setDrawAxisLine(true);
        rightYAxis.setDrawLabels(false);//关闭显示最右边值
    }

    /**
     * Follows the same steps as the month chart but uses mWeekDataYs and mWeekDataXs. It shows
     * circles in the theme color and uses the fixed label dataLine.
     */
    private void loadLineChartData(LineChart mLineChart) {
        //保存所有曲线的集合
        ArrayList<LineDataSet> allLinesList = new ArrayList<>();
        //每条折线的数据
        ArrayList<Entry> singleLineList = new ArrayList<>();
        for (int i = 0; i < mWeekDataYs.size(); i++) {
            singleLineList.add(new Entry(mWeekDataYs.get(i), i));
        }
        LineDataSet singleLine = new LineDataSet(singleLineList, "dataLine");
        singleLine.setLineWidth(2f);
        singleLine.setCircleSize(3f);
        singleLine.setCircleColor(getResources().getColor(R.color.theme_color));
        singleLine.setColor(getResources().getColor(R.color.theme_color));
        //设置选中线颜色
        singleLine.setHighLightColor(Color.RED);
        //不显示數字
        singleLine.setDrawValues(false);
        //数值颜色
        singleLine.setValueTextColor(Color.GREEN);
        singleLine.setValueTextSize(14f);
        allLinesList.add(singleLine);
        LineData mChartData = new LineData(mWeekDataXs, allLinesList);
        mLineChart.setData(mChartData);

        //动画
        mLineChart.animateX(6000);
        mLineChart.setVisibleYRangeMaximum(Float.MAX_VALUE, YAxis.AxisDependency.LEFT);
        mLineChart.moveViewToY(0f, YAxis.AxisDependency.LEFT);
    }

    @Override
    protected void lazyLoad() {
        // Returns unless the fragment is visible, its charts are styled, and no reply has
        // succeeded yet. mHasLoadedOnce is set only on success, so after a failure the next
        // lazyLoad tries again.
        if (!isVisible || mHasLoadedOnce || !isPrepared) {
            return;
        }
        requestData();
    }

    public void requestData() {
        // The request body is an empty JSON object.
        JSONObject object = new JSONObject();
        String data = object.toString();
        Call<BizResponse> call = HttpUtils.requestData("biz/tongji/money", data);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                // The try covers the whole reply. A null body, a date shorter than five
                // characters, or a money string that Float.parseFloat rejects all end in the catch
                // below, after the overlay has already been hidden.
                try {
                    hidenProgress();
                    BizResponse bizResponse = response.body();
                    if (bizResponse.error.equals("0")) {
                        mHasLoadedOnce = true;
                        Data data1 = bizResponse.data;
                        items = data1.items;
                        incomeTodayMoney.setText(data1.today_money);
                        incomeWeekMoney.setText(data1.week_money);
                        incomeMonthMoney.setText(data1.month_money);
                        incomeTotalMoney.setText(data1.total_money);
                        // last seven days for the weekly chart
                        for (int i = Math.max(0, items.size() - 7); i < items.size(); i++) {
                            //切割日期
                            String substring = items.get(i).date.substring(5);
                            // The loop starts at size minus 7, but never below 0. With 30 items it
                            // takes indices 23 to 29; with 4 items it takes 0 to 3. substring(5)
                            // drops the first five characters of each date to make the x label.
                            mWeekDataXs.add(substring);
                            mWeekDataYs.add(Float.parseFloat(items.get(i).money));
                        }
                        // Every item feeds the month series. The first and last items set the
                        // legend dates, and each x label is a dot. With only one item, firstDate
                        // and lastDate both come from that item.
                        for (int i = 0; i < items.size(); i++) {
                            if (i == 0) {
                                firstDate = items.get(i).date.substring(5);
                            }
                            if (i == items.size() - 1) {
                                lastDate = items.get(i).date.substring(5);
                            }
                            mMonthDataXs.add(".");
                            mMonthDataYs.add(Float.parseFloat(items.get(i).money));
                        }
                        // The charts receive data only after both loops finish, so an exception
                        // partway through parsing leaves them without new data.
                        loadLineChartData(mLineChart);
                        loadLineChartMonthData(mLineChartMonth);
                    } else {
                        MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                    }
                } catch (Exception e) {
                    ToastUtil.show(getActivity(), getString(R.string.出现异常));
                    Utils.saveCrashInfo2File(e);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                // onFailure has no try block. It hides the overlay, shows the 网络异常 toast and
                // leaves mHasLoadedOnce false.
                hidenProgress();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }

    public void hidenProgress() {
        flLoading.setVisibility(View.GONE);
        ivLoading.setVisibility(View.GONE);
    }
}
