/*
 * Connects a WaimaiResumeActivity to its layout. bind looks up each required view by resource id
 * and casts it into the matching activity field. It attaches debounced click listeners to the
 * back, cancel and confirm views, and each of these forwards to the activity's single onClick. The
 * returned InnerUnbinder keeps those three clickable views, so unbind can detach their listeners
 * and then null every bound field. bind needs a source whose views already exist, and unbind may
 * be called only once.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.widget.NoScrollListView;

public class WaimaiResumeActivity$$ViewBinder<T extends WaimaiResumeActivity> implements ViewBinder<T> {
  /**
   * Views are bound in field order. If an id is missing or a view has the wrong type, binding
   * stops at that view with an exception whose message uses the quoted description, and the later
   * fields stay unbound.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as that
    // view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the onClick method because this view serves both.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    // The debouncing listener ignores clicks that arrive before its re-enable step has run on the
    // main thread, so a fast double tap calls onClick only once. The shared onClick tells the
    // three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only assigned to the target and are not recorded on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    unbinder.tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.rb_open, "field 'rbOpen'");
    target.rbOpen = finder.castView(view, R.id.rb_open, "field 'rbOpen'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'");
    target.tvNote = finder.castView(view, R.id.tv_note, "field 'tvNote'");
    view = finder.findRequiredView(source, R.id.ll_no_scroll_list_view, "field 'llNoScrollListView'");
    target.llNoScrollListView = finder.castView(view, R.id.ll_no_scroll_list_view, "field 'llNoScrollListView'");
    view = finder.findRequiredView(source, R.id.tv_package_price, "field 'tvPackagePrice'");
    target.tvPackagePrice = finder.castView(view, R.id.tv_package_price, "field 'tvPackagePrice'");
    view = finder.findRequiredView(source, R.id.ll_package_price, "field 'llPackagePrice'");
    target.llPackagePrice = finder.castView(view, R.id.ll_package_price, "field 'llPackagePrice'");
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
    target.tvTotalAmount = finder.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'");
    view = finder.findRequiredView(source, R.id.tv_first, "field 'tvFirst'");
    target.tvFirst = finder.castView(view, R.id.tv_first, "field 'tvFirst'");
    view = finder.findRequiredView(source, R.id.tv_hong_bag, "field 'tvHongBag'");
    target.tvHongBag = finder.castView(view, R.id.tv_hong_bag, "field 'tvHongBag'");
    view = finder.findRequiredView(source, R.id.tv_man_jian, "field 'tvManJian'");
    target.tvManJian = finder.castView(view, R.id.tv_man_jian, "field 'tvManJian'");
    view = finder.findRequiredView(source, R.id.tv_actual_amount, "field 'tvActualAmount'");
    target.tvActualAmount = finder.castView(view, R.id.tv_actual_amount, "field 'tvActualAmount'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass binder can supply its own InnerUnbinder whose
   * unbind(T) clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs, together with the three views whose listeners must be
   * removed. A null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends WaimaiResumeActivity> implements Unbinder {
    private T target;

    /**
     * Stored so that unbind can remove the click listener from the exact view it was attached to.
     */
    View titleBackView;

    View tvCancelView;

    View tvConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the hook runs, because unbind(T) still needs the activity reference.
      target = null;
    }

    /**
     * Listeners are removed before the fields are nulled. The anonymous listeners capture the
     * target, so this stops the views from keeping the activity reachable.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      tvCancelView.setOnClickListener(null);
      target.tvCancel = null;
      tvConfirmView.setOnClickListener(null);
      target.tvConfirm = null;
      target.llBottom = null;
      target.rbOpen = null;
      target.tvOrderNum = null;
      target.tvOrderTime = null;
      target.tvDate = null;
      target.tvName = null;
      target.tvMobile = null;
      target.tvNote = null;
      target.llNoScrollListView = null;
      target.tvPackagePrice = null;
      target.llPackagePrice = null;
      target.tvTotalAmount = null;
      target.tvFirst = null;
      target.tvHongBag = null;
      target.tvManJian = null;
      target.tvActualAmount = null;
      target.tvCode = null;
    }
  }
}
