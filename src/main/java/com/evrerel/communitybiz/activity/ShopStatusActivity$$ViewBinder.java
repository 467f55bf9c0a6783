/*
 * Wires ShopStatusActivity's views from a layout source into the activity's fields, sends clicks
 * on the back view and the bt_repair button to the activity's onClick, and returns an unbinder
 * that undoes all of it. bind finds each required view by id and casts it into the matching field.
 * For the two clickable views it also records the view on the unbinder so the listener can be
 * removed later. The unbinder works only once, and a second unbind call throws
 * IllegalStateException.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.widget.GridViewForScrollView;

public class ShopStatusActivity$$ViewBinder<T extends ShopStatusActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that the two click views can be stored on it as they are
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if source has no view with this id, and the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    // DebouncingOnClickListener ignores repeated clicks that come in quick succession and calls
    // doClick only for the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.rb_open, "field 'rbOpen'");
    target.rbOpen = finder.castView(view, R.id.rb_open, "field 'rbOpen'");
    view = finder.findRequiredView(source, R.id.rb_busy, "field 'rbBusy'");
    target.rbBusy = finder.castView(view, R.id.rb_busy, "field 'rbBusy'");
    view = finder.findRequiredView(source, R.id.rb_close, "field 'rbClose'");
    target.rbClose = finder.castView(view, R.id.rb_close, "field 'rbClose'");
    view = finder.findRequiredView(source, R.id.rg_status, "field 'rgStatus'");
    target.rgStatus = finder.castView(view, R.id.rg_status, "field 'rgStatus'");
    view = finder.findRequiredView(source, R.id.skill_grid, "field 'skillGv'");
    target.skillGv = finder.castView(view, R.id.skill_grid, "field 'skillGv'");
    view = finder.findRequiredView(source, R.id.bt_repair, "field 'btRepair' and method 'onClick'");
    target.btRepair = finder.castView(view, R.id.bt_repair, "field 'btRepair'");
    unbinder.btRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This factory is overridable, so a subclass binder can supply its own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShopStatusActivity> implements Unbinder {
    private T target;

    /**
     * The view is kept here because unbind nulls target.titleBack but still has to detach the
     * listener from the view itself.
     */
    View titleBackView;

    View btRepairView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the already-unbound flag: it is nulled after the first call, so any
      // later call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches both click listeners from the stored views and nulls every bound field on the
     * activity.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      target.rbOpen = null;
      target.rbBusy = null;
      target.rbClose = null;
      target.rgStatus = null;
      target.skillGv = null;
      btRepairView.setOnClickListener(null);
      target.btRepair = null;
    }
  }
}
