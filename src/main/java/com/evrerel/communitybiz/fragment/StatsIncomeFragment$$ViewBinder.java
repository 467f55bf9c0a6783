/*
 * Binds the eight views of a StatsIncomeFragment layout to the fragment's fields: the week and
 * month line charts, the loading indicator and its frame, and four income text views. It returns
 * an unbinder that nulls those fields again. Each lookup goes through findRequiredView and then
 * castView, so every id must exist and each view must match the type of its field.
 */
package com.evrerel.communitybiz.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.LineChart;
import com.evrerel.communitybiz.R;
import com.wang.avi.AVLoadingIndicatorView;

// Generated code from Butter Knife. Do not modify!
public class StatsIncomeFragment$$ViewBinder<T extends StatsIncomeFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field description is what Butter Knife reports when the id is missing or the cast
    // fails, which names the field that broke.
    view = finder.findRequiredView(source, R.id.line_chart_week, "field 'mLineChart'");
    target.mLineChart = finder.castView(view, R.id.line_chart_week, "field 'mLineChart'");
    view = finder.findRequiredView(source, R.id.line_chart_month, "field 'mLineChartMonth'");
    target.mLineChartMonth = finder.castView(view, R.id.line_chart_month, "field 'mLineChartMonth'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.fl_loading, "field 'flLoading'");
    target.flLoading = finder.castView(view, R.id.fl_loading, "field 'flLoading'");
    view = finder.findRequiredView(source, R.id.income_today_money, "field 'incomeTodayMoney'");
    target.incomeTodayMoney = finder.castView(view, R.id.income_today_money, "field 'incomeTodayMoney'");
    view = finder.findRequiredView(source, R.id.income_month_money, "field 'incomeMonthMoney'");
    target.incomeMonthMoney = finder.castView(view, R.id.income_month_money, "field 'incomeMonthMoney'");
    view = finder.findRequiredView(source, R.id.income_week_money, "field 'incomeWeekMoney'");
    target.incomeWeekMoney = finder.castView(view, R.id.income_week_money, "field 'incomeWeekMoney'");
    view = finder.findRequiredView(source, R.id.income_total_money, "field 'incomeTotalMoney'");
    target.incomeTotalMoney = finder.castView(view, R.id.income_total_money, "field 'incomeTotalMoney'");
    return unbinder;
  }

  /**
   * This can be overridden, so a subclass binder can return an unbinder that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends StatsIncomeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; throwing keeps a second call from passing null
      // into the protected unbind below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the eight fields that bind sets, so any field added to bind has to be cleared
     * here as well.
     */
    protected void unbind(T target) {
      target.mLineChart = null;
      target.mLineChartMonth = null;
      target.ivLoading = null;
      target.flLoading = null;
      target.incomeTodayMoney = null;
      target.incomeMonthMoney = null;
      target.incomeWeekMoney = null;
      target.incomeTotalMoney = null;
    }
  }
}
