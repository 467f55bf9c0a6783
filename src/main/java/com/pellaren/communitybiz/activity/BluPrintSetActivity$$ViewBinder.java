/*
 * Connects the views of BluPrintSetActivity's layout to its fields, sends clicks on five of them
 * to the activity's onClick, and returns an unbinder that undoes both. bind looks up each view by
 * id through the Finder and casts it into the matching field. For each clickable view it also
 * stores the view in InnerUnbinder and attaches a listener. InnerUnbinder.unbind clears those
 * listeners and nulls every field. It can run only once; a second call throws
 * IllegalStateException because the target reference has already been cleared.
 */
package com.pellaren.communitybiz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellaren.communitybiz.R;

public class BluPrintSetActivity$$ViewBinder<T extends BluPrintSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can return its own InnerUnbinder that
    // clears extra bindings.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source; the description string names the
    // field and method for that error.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The view is kept in the unbinder so unbind can detach its listener independently of the
    // activity field it also nulls.
    unbinder.titleBackView = view;
    // A DebouncingOnClickListener filters rapid repeat clicks before forwarding the click to the
    // activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_name has no click handler, so only the field is assigned and nothing is stored in the
    // unbinder.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.printer_status, "field 'printerStatus'");
    target.printerStatus = finder.castView(view, R.id.printer_status, "field 'printerStatus'");
    view = finder.findRequiredView(source, R.id.printer_add, "field 'printerAdd' and method 'onClick'");
    target.printerAdd = finder.castView(view, R.id.printer_add, "field 'printerAdd'");
    unbinder.printerAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.printer_num, "field 'printerNum'");
    target.printerNum = finder.castView(view, R.id.printer_num, "field 'printerNum'");
    view = finder.findRequiredView(source, R.id.printer_sub, "field 'printerSub' and method 'onClick'");
    target.printerSub = finder.castView(view, R.id.printer_sub, "field 'printerSub'");
    unbinder.printerSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.printer_style, "field 'printerStyle'");
    target.printerStyle = finder.castView(view, R.id.printer_style, "field 'printerStyle'");
    view = finder.findRequiredView(source, R.id.ll_style, "field 'llStyle' and method 'onClick'");
    target.llStyle = finder.castView(view, R.id.ll_style, "field 'llStyle'");
    unbinder.llStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.printer_distance, "field 'printerDistance'");
    target.printerDistance = finder.castView(view, R.id.printer_distance, "field 'printerDistance'");
    view = finder.findRequiredView(source, R.id.ll_distance, "field 'llDistance' and method 'onClick'");
    target.llDistance = finder.castView(view, R.id.ll_distance, "field 'llDistance'");
    unbinder.llDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the five clickable views; the views are needed only to remove their
   * listeners.
   */
  protected static class InnerUnbinder<T extends BluPrintSetActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View printerAddView;

    View printerSubView;

    View llStyleView;

    View llDistanceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after a previous unbind, so this guard makes a double unbind fail
      // loudly instead of silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Relies on bind having filled every stored view field; listeners are removed before the
     * matching fields are nulled.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      target.printerStatus = null;
      printerAddView.setOnClickListener(null);
      target.printerAdd = null;
      target.printerNum = null;
      printerSubView.setOnClickListener(null);
      target.printerSub = null;
      target.printerStyle = null;
      llStyleView.setOnClickListener(null);
      target.llStyle = null;
      target.printerDistance = null;
      llDistanceView.setOnClickListener(null);
      target.llDistance = null;
    }
  }
}
