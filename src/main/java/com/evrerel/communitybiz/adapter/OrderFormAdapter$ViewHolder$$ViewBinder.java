/*
 * Binds the six text views of an order row's holder by finding each one by id in a source view and
 * casting it to TextView, then returns an Unbinder that later clears those same fields. bind fills
 * the holder in a fixed order. The returned InnerUnbinder keeps the holder only until unbind is
 * called once.
 */
package com.evrerel.communitybiz.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class OrderFormAdapter$ViewHolder$$ViewBinder<T extends com.evrerel.communitybiz.adapter.OrderFormAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. If a required id is missing or has the wrong
    // type, findRequiredView or castView fails and bind never returns.
    InnerUnbinder<T> binder = createUnbinder(target);
    View view;
    // The quoted field name is used only in the error message when this lookup or the cast after
    // it fails.
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = (View) finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = (TextView) finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view = (View) finder.findRequiredView(source, R.id.tv_dashang, "field 'tvDaShang'");
    target.tvDaShang = (TextView) finder.castView(view, R.id.tv_dashang, "field 'tvDaShang'");
    view = (View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = (View) finder.findRequiredView(source, R.id.tv_bt, "field 'tvBt'");
    target.tvBt = (TextView) finder.castView(view, R.id.tv_bt, "field 'tvBt'");
    return binder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.evrerel.communitybiz.adapter.OrderFormAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call lands here because the first call cleared target, so each unbinder can be
      // used once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the holder be garbage collected and marks this unbinder as
      // spent.
      target = null;
    }

    /**
     * This is an overridable hook that nulls exactly the six fields that bind assigned.
     */
    protected void unbind(T target) {
      target.tvTime = null;
      target.tvType = null;
      target.tvPay = null;
      target.tvDaShang = null;
      target.tvStatus = null;
      target.tvBt = null;
    }
  }
}
