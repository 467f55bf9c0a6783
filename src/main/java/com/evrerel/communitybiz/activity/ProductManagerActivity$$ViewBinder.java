/*
 * Binds ProductManagerActivity: it fills the titleName text field and attaches debounced click
 * listeners to the back button and to the two entry rows, product management and category
 * management. All three listeners call the target's single onClick(View). The returned
 * InnerUnbinder keeps the three clickable views so that it can detach them. unbind can be called
 * once; a second call throws IllegalStateException.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class ProductManagerActivity$$ViewBinder<T extends com.evrerel.communitybiz.activity.ProductManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The title view is cast into its field; since it has no click method, the unbinder never
    // needs the view itself.
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    View view;
    // These three views are bound for their click method only, so the target has no field for them
    // and the unbinder holds the only reference.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.evrerel.communitybiz.R.id.ll_product_manager, "method 'onClick'");
    unbinder.productManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.evrerel.communitybiz.R.id.ll_product_category_manager, "method 'onClick'");
    unbinder.categoryManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a hook: a subclass of this binder can override it to supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.evrerel.communitybiz.activity.ProductManagerActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View productManagerView;

    View categoryManagerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared only after cleanup runs, so the null check turns any repeat call
      // into an exception.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Removing the listeners drops the anonymous classes that capture the target, so the views no
     * longer reference the activity.
     */
    protected void unbind(T target) {
      target.titleName = null;
      titleBackView.setOnClickListener(null);
      productManagerView.setOnClickListener(null);
      categoryManagerView.setOnClickListener(null);
    }
  }
}
