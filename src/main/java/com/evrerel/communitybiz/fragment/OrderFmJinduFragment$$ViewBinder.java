/*
 * Connects the fragment's nine view fields to views found by id in the bound source, and returns
 * an unbinder that clears them. bind looks up each required view, casts it to the field's type and
 * assigns it. The returned InnerUnbinder holds the fragment until unbind nulls the same nine
 * fields. The fields are usable only between bind and unbind.
 */
package com.evrerel.communitybiz.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wang.avi.AVLoadingIndicatorView;
import com.evrerel.communitybiz.R;

public class OrderFmJinduFragment$$ViewBinder<T extends com.evrerel.communitybiz.fragment.OrderFmJinduFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps the target, so it clears the same object
    // whose fields are filled below.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each pair finds the view by id in source, then castView gives it the field's declared type.
    // The string names the field for any lookup or cast error.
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
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.tv_bt_status, "field 'tvBtStatus'");
    target.tvBtStatus = finder.castView(view, R.id.tv_bt_status, "field 'tvBtStatus'");
    return unbinder;
  }

  /**
   * Being protected lets a subclass return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.evrerel.communitybiz.fragment.OrderFmJinduFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once. A second call throws, because target was set to null after the
      // first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference keeps the unbinder from holding the fragment after its view is
      // gone.
      target = null;
    }

    /**
     * This must null every field that bind assigns. A field added to bind but not here would keep
     * its view after unbind.
     */
    protected void unbind(T target) {
      target.ivLoading = null;
      target.message = null;
      target.body = null;
      target.flLoading = null;
      target.noData = null;
      target.tvOrderStatus = null;
      target.tvTime = null;
      target.llContainer = null;
      target.tvBtStatus = null;
    }
  }
}
