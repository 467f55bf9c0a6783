/*
 * Binds the feature-switch screen's views to the activity's fields by resource id: a back arrow, a
 * title, a save button and seven toggle buttons. Clicks on the back arrow and the save button go
 * to the activity's onClick, while the toggles are bound as fields only. The returned unbinder
 * keeps the two clickable views. Its unbind detaches their listeners and nulls every bound field,
 * and it can run only once.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class FunctionSwitchActivity$$ViewBinder<T extends FunctionSwitchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the layout lacks this id, findRequiredView throws. The quoted description appears in that
    // error.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The view is kept on the unbinder because unbind clears target.titleBack but still has to
    // remove this listener.
    unbinder.titleBackView = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks,
    // so a double tap on back or save fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    // The toggles get no listener. Their checked state is read only when the save button is
    // clicked.
    view = finder.findRequiredView(source, R.id.tb_out_open, "field 'tbOutOpen'");
    target.tbOutOpen = finder.castView(view, R.id.tb_out_open, "field 'tbOutOpen'");
    view = finder.findRequiredView(source, R.id.tb_discount_open, "field 'tbDiscountOpen'");
    target.tbDiscountOpen = finder.castView(view, R.id.tb_discount_open, "field 'tbDiscountOpen'");
    view = finder.findRequiredView(source, R.id.tb_group_open, "field 'tbGroupOpen'");
    target.tbGroupOpen = finder.castView(view, R.id.tb_group_open, "field 'tbGroupOpen'");
    view = finder.findRequiredView(source, R.id.tb_quan_open, "field 'tbQuanOpen'");
    target.tbQuanOpen = finder.castView(view, R.id.tb_quan_open, "field 'tbQuanOpen'");
    view = finder.findRequiredView(source, R.id.bt_keep, "field 'btKeep' and method 'onClick'");
    target.btKeep = finder.castView(view, R.id.bt_keep, "field 'btKeep'");
    unbinder.btKeepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tb_line, "field 'tbLine'");
    target.tbLine = finder.castView(view, R.id.tb_line, "field 'tbLine'");
    view = finder.findRequiredView(source, R.id.tb_seat, "field 'tbSeat'");
    target.tbSeat = finder.castView(view, R.id.tb_seat, "field 'tbSeat'");
    view = finder.findRequiredView(source, R.id.tb_order, "field 'tbOrder'");
    target.tbOrder = finder.castView(view, R.id.tb_order, "field 'tbOrder'");
    return unbinder;
  }

  /**
   * This is protected so that a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FunctionSwitchActivity> implements Unbinder {
    private T target;

    /**
     * Only the two views with click listeners are stored, since only they need a listener removed.
     */
    View titleBackView;

    View btKeepView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag. After the first unbind it is null, so a repeat call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed before the field is nulled, so no click can reach a released
      // activity.
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      target.tbOutOpen = null;
      target.tbDiscountOpen = null;
      target.tbGroupOpen = null;
      target.tbQuanOpen = null;
      btKeepView.setOnClickListener(null);
      target.btKeep = null;
      target.tbLine = null;
      target.tbSeat = null;
      target.tbOrder = null;
    }
  }
}
