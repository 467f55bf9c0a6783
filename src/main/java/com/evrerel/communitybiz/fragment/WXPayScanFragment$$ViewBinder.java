/*
 * Binds WXPayScanFragment's QR ImageView and LinearLayout by resource id, then returns an unbinder
 * that nulls both fields again. bind looks up each view under source, casts it into the fragment
 * field, and returns the unbinder it created first. That unbinder may be used once.
 */
package com.evrerel.communitybiz.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class WXPayScanFragment$$ViewBinder<T extends WXPayScanFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.iv_second_code, "field 'ivSecondCode'");
    target.ivSecondCode = finder.castView(view, R.id.iv_second_code, "field 'ivSecondCode'");
    view = finder.findRequiredView(source, R.id.ll_wx_scan, "field 'llWxScan'");
    target.llWxScan = finder.castView(view, R.id.ll_wx_scan, "field 'llWxScan'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WXPayScanFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds the target already null and throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivSecondCode = null;
      target.llWxScan = null;
    }
  }
}
