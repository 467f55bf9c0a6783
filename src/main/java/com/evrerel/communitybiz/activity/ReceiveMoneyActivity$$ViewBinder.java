/*
 * Wires the views of a ReceiveMoneyActivity layout into the activity's fields and sends clicks on
 * five of them to its onClick. bind looks up each required view by id, casts it to the field's
 * type and assigns it to the target. For clickable views it also records the view on the
 * InnerUnbinder and attaches a debounced listener. The returned InnerUnbinder later removes those
 * listeners and clears every bound field, once only.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class ReceiveMoneyActivity$$ViewBinder<T extends ReceiveMoneyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made before any lookup so that each clickable view can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id fails at once with this description, which names both the field and the click
    // method that needed it.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    // The listener ignores rapid repeat taps and forwards the rest to target.onClick, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title text and both input fields get no listener, so the unbinder keeps no reference to
    // them.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    // castView converts to the type of target.tvConfirm, which is a Button even though the id
    // reads like a text view.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_note, "field 'etNote'");
    target.etNote = finder.castView(view, R.id.et_note, "field 'etNote'");
    // Both payment rows are clickable containers; their clicks reach the same onClick as the title
    // buttons.
    view = finder.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onClick'");
    target.llAlipay = finder.castView(view, R.id.ll_alipay, "field 'llAlipay'");
    unbinder.llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wxpay, "field 'llWxpay' and method 'onClick'");
    target.llWxpay = finder.castView(view, R.id.ll_wxpay, "field 'llWxpay'");
    unbinder.llWxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ReceiveMoneyActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View titleRightView;

    View tvConfirmView;

    View llAlipayView;

    View llWxpayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first run, so calling unbind twice throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored view references, and the activity fields are then
     * set to null in binding order.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;

      target.titleName = null;

      titleRightView.setOnClickListener(null);
      target.titleRight = null;

      target.etMoney = null;

      tvConfirmView.setOnClickListener(null);
      target.tvConfirm = null;

      target.etNote = null;

      llAlipayView.setOnClickListener(null);
      target.llAlipay = null;

      llWxpayView.setOnClickListener(null);
      target.llWxpay = null;
    }
  }
}
