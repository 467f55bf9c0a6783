/*
 * Binds DownloadTTSDialog's xunfei and google views into its fields and routes both clicks to its
 * onClick. The returned unbinder removes those listeners and clears the fields again.
 */
package com.evrerel.communitybiz.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class DownloadTTSDialog$$ViewBinder<T extends DownloadTTSDialog> implements ViewBinder<T> {
  /**
   * findRequiredView throws if either id is absent from the source, so both views must exist in
   * the inflated layout. The description strings name the field and method for that error message.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.xunfei, "field 'xunfei' and method 'onClick'");
    target.xunfei = finder.castView(view, R.id.xunfei, "field 'xunfei'");
    // The view is kept on the unbinder so its click listener can be removed later without the
    // target.
    unbinder.view2131690384 = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.google, "field 'google' and method 'onClick'");
    target.google = finder.castView(view, R.id.google, "field 'google'");
    unbinder.view2131690385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DownloadTTSDialog> implements Unbinder {
    private T target;

    View view2131690384;

    View view2131690385;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, because target is set to null after the first unbind.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears each listener and field in the same pairs that bind set them, using the views stored
     * during bind.
     */
    protected void unbind(T target) {
      view2131690384.setOnClickListener(null);
      target.xunfei = null;
      view2131690385.setOnClickListener(null);
      target.google = null;
    }
  }
}
