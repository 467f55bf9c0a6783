/*
 * Looks up PayScallingActivity's required views by id and stores them in its fields. Clicks on the
 * back button, the two payment rows, the scan row and iv_second_right are sent to the activity's
 * onClick. Each clickable view is also kept in an InnerUnbinder, which bind returns. Calling
 * unbind once on that object removes those listeners and nulls the fields; a second call throws
 * because the target reference has been cleared.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class PayScallingActivity$$ViewBinder<T extends PayScallingActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, so after bind returns every field
    // assigned here is non-null.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackViewId = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.content_frame, "field 'contentFrame'");
    target.contentFrame = finder.castView(view, R.id.content_frame, "field 'contentFrame'");
    view = finder.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay'");
    target.ivAlipay = finder.castView(view, R.id.iv_alipay, "field 'ivAlipay'");
    view = finder.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay'");
    target.tvAlipay = finder.castView(view, R.id.tv_alipay, "field 'tvAlipay'");
    view = finder.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onClick'");
    target.llAlipay = finder.castView(view, R.id.ll_alipay, "field 'llAlipay'");
    unbinder.llAlipayViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wxpay, "field 'ivWxpay'");
    target.ivWxpay = finder.castView(view, R.id.iv_wxpay, "field 'ivWxpay'");
    view = finder.findRequiredView(source, R.id.tv_wxpay, "field 'tvWxpay'");
    target.tvWxpay = finder.castView(view, R.id.tv_wxpay, "field 'tvWxpay'");
    view = finder.findRequiredView(source, R.id.ll_wxpay, "field 'llWxpay' and method 'onClick'");
    target.llWxpay = finder.castView(view, R.id.ll_wxpay, "field 'llWxpay'");
    unbinder.llWxpayViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay'");
    target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'");
    view = finder.findRequiredView(source, R.id.ll_saosao, "field 'llSaosao' and method 'onClick'");
    target.llSaosao = finder.castView(view, R.id.ll_saosao, "field 'llSaosao'");
    unbinder.llSaosaoViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_second_right has no field in the activity and is looked up only to receive a listener.
    // The unbinder's reference is therefore the only handle that can clear that listener later.
    view = finder.findRequiredView(source, R.id.iv_second_right, "method 'onClick'");
    unbinder.ivSecondRightViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This can be overridden to supply a different InnerUnbinder; bind fills in whatever instance it
   * returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PayScallingActivity> implements Unbinder {
    private T target;

    /**
     * These five are exactly the views that get click listeners. They are held here so unbind can
     * detach those listeners without relying on the target's fields, which it nulls in the same
     * pass.
     */
    View titleBackViewId;

    View llAlipayViewId;

    View llWxpayViewId;

    View llSaosaoViewId;

    View ivSecondRightViewId;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target is null, any later call fails here before it touches a view.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      titleBackViewId.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      target.contentFrame = null;
      target.ivAlipay = null;
      target.tvAlipay = null;
      llAlipayViewId.setOnClickListener(null);
      target.llAlipay = null;
      target.ivWxpay = null;
      target.tvWxpay = null;
      llWxpayViewId.setOnClickListener(null);
      target.llWxpay = null;
      target.llPay = null;
      llSaosaoViewId.setOnClickListener(null);
      target.llSaosao = null;
      // Only the listener is cleared for this view, since the activity has no field for it.
      ivSecondRightViewId.setOnClickListener(null);
    }
  }
}
