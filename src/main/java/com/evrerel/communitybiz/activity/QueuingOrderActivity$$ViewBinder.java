/*
 * Wires the views of a QueuingOrderActivity layout into the activity's fields and sends clicks on
 * four of them to its onClick. bind looks up each required view in the source, casts it and stores
 * it on the target. For each view that gets a click listener, it also keeps the view on the
 * returned InnerUnbinder and attaches a debounced listener. InnerUnbinder.unbind later removes
 * those listeners and nulls the fields, and it can run only once per bind.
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

public class QueuingOrderActivity$$ViewBinder<T extends QueuingOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as it is
    // bound. createUnbinder is protected, so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the layout has no such id, so a missing
    // view stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    // All four listeners forward to the same target.onClick, which tells the views apart by id.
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
    // The pager gets no listener, so the unbinder keeps no reference to it and unbind only nulls
    // the field.
    view = finder.findRequiredView(source, R.id.no_slide_view_page, "field 'noSlideViewPage'");
    target.noSlideViewPage = finder.castView(view, R.id.no_slide_view_page, "field 'noSlideViewPage'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    unbinder.titleRightView = view;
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

  protected static class InnerUnbinder<T extends QueuingOrderActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View tvQueueTakeView;

    View tvOrderSeatView;

    View titleRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Uses the view references kept during bind to remove each listener before nulling the
     * matching field on the activity.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;

      tvQueueTakeView.setOnClickListener(null);
      target.tvQueueTake = null;

      tvOrderSeatView.setOnClickListener(null);
      target.tvOrderSeat = null;

      target.noSlideViewPage = null;

      titleRightView.setOnClickListener(null);
      target.titleRight = null;
    }
  }
}
