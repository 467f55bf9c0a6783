/*
 * Binds EditorSendTimeActivity's views with ButterKnife. bind looks up three TextViews by resource
 * id and stores them in the activity's fields, then gives four views a debounced click listener
 * that forwards to the activity's single onClick, which tells them apart by view id. The returned
 * unbinder keeps those four clickable views so that unbind can detach their listeners and null the
 * fields. bind must run before unbind, and unbind works only once.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class EditorSendTimeActivity$$ViewBinder<T extends EditorSendTimeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is a protected hook, so a subclass binder can supply its own InnerUnbinder
    // subtype with extra cleanup.
    EditorSendTimeActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in the inflated layout, and the quoted text names
    // the field in that error. castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    // Each clickable view is recorded on the unbinder before its listener is set, because unbind
    // needs the view itself to clear that listener.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives in quick succession, so a fast
    // double tap on back or save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_keep, "method 'onClick'");
    unbinder.btKeepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_start_time, "method 'onClick'");
    unbinder.llStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_end_time, "method 'onClick'");
    unbinder.llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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

  protected static class InnerUnbinder<T extends EditorSendTimeActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View btKeepView;

    View llStartTimeView;

    View llEndTimeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, instead of touching an activity whose
      // bindings were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleName = null;
      target.tvStartTime = null;
      target.tvEndTime = null;

      // Removing the listeners drops the anonymous listeners' references to the activity, so the
      // views no longer hold it.
      titleBackView.setOnClickListener(null);
      btKeepView.setOnClickListener(null);
      llStartTimeView.setOnClickListener(null);
      llEndTimeView.setOnClickListener(null);
    }
  }
}
