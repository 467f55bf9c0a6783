/*
 * Finds each view that ProductCategoryManagerActivity needs in the given source, casts it into the
 * matching field of the target, and routes four clickable views to the target's single
 * onClick(View). The returned InnerUnbinder keeps those four clickable views so that it can later
 * remove their listeners. It also nulls the target's fields. bind must run before the activity
 * reads any bound field. unbind works exactly once: a second call throws IllegalStateException.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class ProductCategoryManagerActivity$$ViewBinder<T extends com.evrerel.communitybiz.activity.ProductCategoryManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from the source, and its error message names
    // the field and method given in this description string, so a layout without title_back fails
    // at bind time rather than later.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The unbinder keeps the raw view because it must detach this listener later, after the
    // target's own field has been nulled.
    unbinder.titleBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier
    // debounced click is still pending, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click method are only cast and assigned; the unbinder keeps no reference to
    // them because there is no listener to remove.
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.ivSelectBg = finder.castView(finder.findRequiredView(source, com.evrerel.communitybiz.R.id.iv_select_bg, "field 'ivSelectBg'"), com.evrerel.communitybiz.R.id.iv_select_bg, "field 'ivSelectBg'");
    target.llAllSelect = finder.castView(finder.findRequiredView(source, com.evrerel.communitybiz.R.id.ll_all_select, "field 'llAllSelect'"), com.evrerel.communitybiz.R.id.ll_all_select, "field 'llAllSelect'");
    target.llBottom = finder.castView(finder.findRequiredView(source, com.evrerel.communitybiz.R.id.ll_bottom, "field 'llBottom'"), com.evrerel.communitybiz.R.id.ll_bottom, "field 'llBottom'");
    target.lvMessage = finder.castView(finder.findRequiredView(source, com.evrerel.communitybiz.R.id.lv_message, "field 'lvMessage'"), com.evrerel.communitybiz.R.id.lv_message, "field 'lvMessage'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onClick'");
    target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'");
    unbinder.rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.evrerel.communitybiz.R.id.fm_add, "field 'fmAdd' and method 'onClick'");
    target.fmAdd = finder.castView(view, com.evrerel.communitybiz.R.id.fm_add, "field 'fmAdd'");
    unbinder.fmAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_delete is bound for its click method only, so the target has no field for it and the
    // unbinder is the only holder of the view.
    view = finder.findRequiredView(source, com.evrerel.communitybiz.R.id.tv_delete, "method 'onClick'");
    unbinder.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a hook: a subclass of this binder can override it to return its own InnerUnbinder
   * subclass with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the four views that received click listeners in bind.
   */
  protected static class InnerUnbinder<T extends com.evrerel.communitybiz.activity.ProductCategoryManagerActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View rightTvView;

    View fmAddView;

    View deleteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Reading the field into a local and checking it for null makes unbind one-shot; the field
      // is cleared only after cleanup succeeds.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each listener is removed before or beside its field, so the anonymous listeners, which
     * capture the target, stop referencing the activity; views without listeners are only nulled.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      target.ivSelectBg = null;
      target.llAllSelect = null;
      target.llBottom = null;
      target.lvMessage = null;
      rightTvView.setOnClickListener(null);
      target.rightTv = null;
      fmAddView.setOnClickListener(null);
      target.fmAdd = null;
      deleteView.setOnClickListener(null);
    }
  }
}
