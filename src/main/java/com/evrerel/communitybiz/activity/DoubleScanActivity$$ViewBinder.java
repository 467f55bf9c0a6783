/*
 * Connects DoubleScanActivity's layout to its fields. bind looks up the back button, the two tab
 * labels and the pager by id, casts them and assigns them. The three clickable views get a
 * debouncing listener that forwards to target.onClick. The returned InnerUnbinder keeps those
 * three views so unbind can remove their listeners and null the fields, and it refuses a second
 * unbind.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.widget.NoSlideViewPager;

public class DoubleScanActivity$$ViewBinder<T extends DoubleScanActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id in source makes findRequiredView fail with this description, so each of these
    // views must be in the layout.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The unbinder keeps this view so unbind can later clear its listener.
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_queue_take, "field 'tvQueueTake' and method 'onClick'");
    target.tvQueueTake = finder.castView(view, R.id.tv_queue_take, "field 'tvQueueTake'");
    unbinder.tvQueueTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_seat, "field 'tvOrderSeat' and method 'onClick'");
    target.tvOrderSeat = finder.castView(view, R.id.tv_order_seat, "field 'tvOrderSeat'");
    unbinder.tvOrderSeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no_slide_view_page, "field 'noSlideViewPage'");
    target.noSlideViewPage = finder.castView(view, R.id.no_slide_view_page, "field 'noSlideViewPage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DoubleScanActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View tvQueueTakeView;

    View tvOrderSeatView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so calling it again throws instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      tvQueueTakeView.setOnClickListener(null);
      target.tvQueueTake = null;
      tvOrderSeatView.setOnClickListener(null);
      target.tvOrderSeat = null;
      // The pager had no listener attached, so only its field is cleared.
      target.noSlideViewPage = null;
    }
  }
}
