/*
 * Wires an OrderListFragment to its inflated layout. bind looks up the tab strip and the pager by
 * id and stores them in the fragment's fields. It also attaches debounced click listeners on the
 * order-number and filter views, and both forward to the fragment's onClick. Those two listener
 * views are kept on an InnerUnbinder, whose unbind nulls the fragment fields and detaches the
 * listeners, and which can run only once per bind.
 */
package com.evrerel.communitybiz.fragment;

import android.view.View;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import android.support.design.widget.TabLayout;
import com.evrerel.communitybiz.R;

public class OrderListFragment$$ViewBinder<T extends OrderListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each listener view can be stored on it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tableLayout = finder.castView(finder.findRequiredView(source, R.id.tableLayout, "field 'tableLayout'"), R.id.tableLayout, "field 'tableLayout'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    // This view needs only a listener, not a fragment field, so it is kept on the unbinder alone
    // for detaching later.
    unbinder.tvOrderNumView = finder.findRequiredView(source, R.id.tv_order_num, "method 'onClick'");
    unbinder.tvOrderNumView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.tvFilterView = finder.findRequiredView(source, R.id.tv_filter, "method 'onClick'");
    unbinder.tvFilterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderListFragment> implements Unbinder {
    private T target;

    View tvOrderNumView;

    View tvFilterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is set to null after the first unbind, so a second call fails fast here instead of
      // touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Runs only through the final unbind above, which guards against repeats.
     */
    protected void unbind(final T target) {
      target.tableLayout = null;
      target.viewPager = null;

      tvOrderNumView.setOnClickListener(null);
      tvFilterView.setOnClickListener(null);
    }
  }
}
