/*
 * Attaches nine views of the order list fragment by id from the inflated view onto its fields, and
 * returns an unbinder that clears those same fields. The fragment calls bind from onCreateView and
 * unbind from onDestroyView, so the fields are only non-null between those two calls. The unbinder
 * can run only once: it drops its target reference after the first call.
 */
package com.evrerel.communitybiz.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.liaoinstan.springview.widget.SpringView;
import com.wang.avi.AVLoadingIndicatorView;
import com.evrerel.communitybiz.R;

public class OrderFmFragment$$ViewBinder<T extends OrderFmFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only after all nine fields are
    // assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports a missing id using the description string, which names the field so
    // the failing binding can be identified; castView then converts to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.body, "field 'body'");
    target.body = finder.castView(view, R.id.body, "field 'body'");
    view = finder.findRequiredView(source, R.id.fl_loading, "field 'flLoading'");
    target.flLoading = finder.castView(view, R.id.fl_loading, "field 'flLoading'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    view = finder.findRequiredView(source, R.id.tv_todayNum, "field 'tvTodayNum'");
    target.tvTodayNum = finder.castView(view, R.id.tv_todayNum, "field 'tvTodayNum'");
    view = finder.findRequiredView(source, R.id.tv_totalNum, "field 'tvTotalNum'");
    target.tvTotalNum = finder.castView(view, R.id.tv_totalNum, "field 'tvTotalNum'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.spring_view, "field 'springView'");
    target.springView = finder.castView(view, R.id.spring_view, "field 'springView'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply an unbinder that also clears fields it adds itself.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderFmFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so a second call throws instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling the fields is what lets the fragment's late network callbacks detect a destroyed
     * view through their springView and noData null checks.
     */
    protected void unbind(T target) {
      target.ivLoading = null;
      target.message = null;
      target.body = null;
      target.flLoading = null;
      target.noData = null;
      target.tvTodayNum = null;
      target.tvTotalNum = null;
      target.listView = null;
      target.springView = null;
    }
  }
}
