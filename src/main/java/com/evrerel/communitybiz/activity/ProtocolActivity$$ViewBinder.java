/*
 * Binds ProtocolActivity: it casts the title text, the WebView content and the confirm and cancel
 * buttons into the target's fields. It also routes clicks on both buttons, through debounced
 * listeners, to the target's onClick(View). The returned InnerUnbinder holds the two button views
 * so that it can remove their listeners. When unbinding it also nulls all four fields. It can be
 * used only once.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class ProtocolActivity$$ViewBinder<T extends com.evrerel.communitybiz.activity.ProtocolActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Views without a click method are assigned only; findRequiredView throws if either id is
    // missing, naming the field in the message.
    target.pTitle = finder.castView(finder.findRequiredView(source, R.id.p_title, "field 'pTitle'"), R.id.p_title, "field 'pTitle'");
    target.pContent = finder.castView(finder.findRequiredView(source, R.id.p_content, "field 'pContent'"), R.id.p_content, "field 'pContent'");
    View view;
    view = finder.findRequiredView(source, R.id.b_confirm, "field 'bConfirm' and method 'onClick'");
    target.bConfirm = finder.castView(view, R.id.b_confirm, "field 'bConfirm'");
    // The button view is kept apart from the target's field because unbind still needs it to
    // detach the listener after the field has been nulled.
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.b_cancel, "field 'bCancel' and method 'onClick'");
    target.bCancel = finder.castView(view, R.id.b_cancel, "field 'bCancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a hook: a subclass of this binder can override it to return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.evrerel.communitybiz.activity.ProtocolActivity> implements Unbinder {
    private T target;

    View confirmView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The local copy and null check make unbind one-shot; the target is cleared only after
      // cleanup has finished.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Fields and listeners are cleared in the order they were bound. Removing the listeners stops
     * them from keeping a reference to the activity.
     */
    protected void unbind(T target) {
      target.pTitle = null;
      target.pContent = null;
      confirmView.setOnClickListener(null);
      target.bConfirm = null;
      cancelView.setOnClickListener(null);
      target.bCancel = null;
    }
  }
}
