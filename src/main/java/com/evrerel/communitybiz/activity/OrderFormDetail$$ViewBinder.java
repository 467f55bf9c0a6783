/*
 * Binds the views of an OrderFormDetail target and returns an unbinder that can detach them once.
 * bind looks up each required view by id in the source and casts it into the target field of the
 * same name. For the three clickable views (back button, progress tab, detail tab) it records the
 * view on the unbinder and attaches a debouncing listener that forwards to target.onViewClicked.
 * The unbinder later removes those listeners and nulls every bound field. A second unbind call
 * throws.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class OrderFormDetail$$ViewBinder<T extends OrderFormDetail> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so clickable views can be recorded on it as they
    // are found; createUnbinder is protected so a subclass can return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent. The description names both the field and the
    // click method, so that failure says which binding lacked its view.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // Kept on the unbinder because the target field is nulled on unbind, yet the listener still
    // has to be removed from this view.
    unbinder.titleBackView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap cannot run
    // onViewClicked twice back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is bound here, so the unbinder keeps no reference to this view and only nulls
    // the field.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.tv_jindu, "field 'tvJindu' and method 'onViewClicked'");
    target.tvJindu = finder.castView(view, R.id.tv_jindu, "field 'tvJindu'");
    unbinder.tvJinduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    unbinder.tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fm_container, "field 'fmContainer'");
    target.fmContainer = finder.castView(view, R.id.fm_container, "field 'fmContainer'");
    view = finder.findRequiredView(source, R.id.activity_order_form_detail, "field 'activityOrderFormDetail'");
    target.activityOrderFormDetail = finder.castView(view, R.id.activity_order_form_detail, "field 'activityOrderFormDetail'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target plus the three views that carry listeners; target doubles as the
   * already-unbound flag.
   */
  protected static class InnerUnbinder<T extends OrderFormDetail> implements Unbinder {
    private T target;

    View titleBackView;

    View tvJinduView;

    View tvDetailView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After a first unbind the target is null, so a repeat call fails loudly instead of touching
      // released views.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Listeners are removed before the fields are nulled, so these views can no longer call back
     * into the released activity.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      tvJinduView.setOnClickListener(null);
      target.tvJindu = null;
      tvDetailView.setOnClickListener(null);
      target.tvDetail = null;
      target.fmContainer = null;
      target.activityOrderFormDetail = null;
    }
  }
}
