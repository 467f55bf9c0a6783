/*
 * Connects SetSendTimeActivity's fields and click handler to its layout and returns an unbinder
 * that reverses it. Three views get fields (title, right-hand text, list), and three are clickable
 * (right-hand text, back, save), each forwarding to target.onClick through a debouncing listener.
 * Back and save have no fields, so their views are held only by the InnerUnbinder. unbind may be
 * called once; a second call throws.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class SetSendTimeActivity$$ViewBinder<T extends SetSendTimeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onClick'");
    target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'");
    unbinder.rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    // Listener-only binding: no field is assigned, yet the id is still required, so a layout
    // without title_back fails here.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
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
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SetSendTimeActivity> implements Unbinder {
    private T target;

    View rightTvView;

    /**
     * Kept solely so unbind can remove the listener, as the activity has no field for this view;
     * the same holds for btKeepView.
     */
    View titleBackView;

    View btKeepView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears fields and listeners for every view bound above, including the two held only by this
     * unbinder.
     */
    protected void unbind(T target) {
      target.titleName = null;
      rightTvView.setOnClickListener(null);
      target.rightTv = null;
      target.listView = null;
      titleBackView.setOnClickListener(null);
      btKeepView.setOnClickListener(null);
    }
  }
}
