/*
 * Binds the cancel-order screen's back button, title text and fragment container to the activity's
 * fields, and gives the back button a debounced click listener that calls onViewClicked. bind
 * looks up each view by ID through the Finder, casts it into the target field and records the back
 * button in an InnerUnbinder. Unbind later uses that record to detach the listener and null the
 * fields, and each binding can be unbound once.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class CancleOrderFormActivity$$ViewBinder<T extends CancleOrderFormActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description if the layout lacks the ID, so the message
    // names both the field and the method that rely on it.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.fm_container, "field 'fmContainer'");
    target.fmContainer = finder.castView(view, R.id.fm_container, "field 'fmContainer'");
    return unbinder;
  }

  /**
   * Kept protected so a subclass binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CancleOrderFormActivity> implements Unbinder {
    private T target;

    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The stored view is used because target.titleBack is nulled in this same method.
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      target.fmContainer = null;
    }
  }
}
