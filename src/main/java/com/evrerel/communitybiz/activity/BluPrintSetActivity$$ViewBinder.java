/*
 * Binds ten of the printer settings screen's views onto BluPrintSetActivity's fields and sends
 * clicks on six of them to its onClick; the unbinder it returns undoes both. bind looks up each
 * view by id in the source and casts it into the matching target field. For each clickable view it
 * also records the view on the unbinder and attaches a listener that forwards to target.onClick.
 * unbind must run once, after bind, and it nulls exactly the fields bind set.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class BluPrintSetActivity$$ViewBinder<T extends BluPrintSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as it is found.
    // createUnbinder is the hook a subclass can override to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the layout lacks this id, so a
    // renamed or removed id shows up here at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    // The debouncing listener drops a repeat click that fires before the previous one has been
    // handled, so a double tap reaches onClick once. Each listener passes the clicked view so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views like this one are cast into their field but not recorded on the unbinder,
    // since they have no listener to clear.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.printer_status, "field 'printerStatus' and method 'onClick'");
    target.printerStatus = finder.castView(view, R.id.printer_status, "field 'printerStatus'");
    unbinder.printerStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the six clickable views. The target is set to null after the first
   * unbind.
   */
  protected static class InnerUnbinder<T extends BluPrintSetActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View printerStatusView;

    View printerAddView;

    View printerSubView;

    View llStyleView;

    View llDistanceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so callers must unbind exactly once.
      // The target is cleared only after unbind(target) returns.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears each listener before nulling the matching field, in the order bind set them. It
     * relies on bind having stored all six clickable views; otherwise the setOnClickListener calls
     * would hit null.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      printerStatusView.setOnClickListener(null);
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
