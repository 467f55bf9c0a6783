/*
 * Binds BadEvaFragment's list, empty-state frame, SpringView, loading indicator and loading frame
 * by id into its fields, and returns an Unbinder that later nulls them. Each lookup goes through
 * Butter Knife's Finder, which requires the view to exist in the source and to match the field's
 * type, and throws otherwise.
 */
package com.evrerel.communitybiz.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.liaoinstan.springview.widget.SpringView;
import com.evrerel.communitybiz.R;
import com.wang.avi.AVLoadingIndicatorView;

public class BadEvaFragment$$ViewBinder<T extends com.evrerel.communitybiz.fragment.BadEvaFragment>
  implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Creating the unbinder through the protected createUnbinder lets a subclass binder supply one
    // that clears more fields.
    BadEvaFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_message, "field 'lvMessage'");
    target.lvMessage = finder.castView(view, R.id.lv_message, "field 'lvMessage'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    view = finder.findRequiredView(source, R.id.spring_view, "field 'springView'");
    target.springView = finder.castView(view, R.id.spring_view, "field 'springView'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.fl_loading, "field 'flLoading'");
    target.flLoading = finder.castView(view, R.id.fl_loading, "field 'flLoading'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.evrerel.communitybiz.fragment.BadEvaFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so calling unbind twice throws instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears each field assigned in bind, dropping the fragment's references to the detached
     * views.
     */
    protected void unbind(T target) {
      target.lvMessage = null;
      target.noData = null;
      target.springView = null;
      target.ivLoading = null;
      target.flLoading = null;
    }
  }
}
