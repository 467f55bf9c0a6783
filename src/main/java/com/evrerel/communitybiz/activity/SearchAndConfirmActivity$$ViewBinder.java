/*
 * Connects a SearchAndConfirmActivity to its layout. bind looks up each required view by resource
 * id, casts it into the matching activity field, and sends clicks on the back and right title
 * views to the activity's onViewClicked through debouncing listeners. It returns an InnerUnbinder
 * that keeps the two clicked views. The first call to unbind removes those listeners and nulls
 * every field that bind set; a second call throws.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.liaoinstan.springview.widget.SpringView;
import com.wang.avi.AVLoadingIndicatorView;
import com.evrerel.communitybiz.R;

public class SearchAndConfirmActivity$$ViewBinder<T extends SearchAndConfirmActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view given a listener can be recorded in it as
    // binding goes on.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every view bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // Kept so unbind can detach the listener later; views without listeners are not recorded.
    unbinder.titleBackView = view;
    // DebouncingOnClickListener filters repeated clicks that arrive in quick succession, so a fast
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both title views share this handler, and the activity tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchAndConfirmActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View titleRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is non-null until the first unbind and null
      // afterwards, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed as well as fields nulled, so the views no longer hold callbacks that
     * refer to the activity.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      titleRightView.setOnClickListener(null);
      target.titleRight = null;
      target.flLoading = null;
      target.noData = null;
      target.tvTodayNum = null;
      target.tvTotalNum = null;
      target.listView = null;
      target.springView = null;
      target.ivLoading = null;
    }
  }
}
