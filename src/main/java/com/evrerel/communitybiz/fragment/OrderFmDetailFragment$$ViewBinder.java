/*
 * Looks up each view of an OrderFmDetailFragment layout by id, casts it, and stores it in the
 * matching package-visible field of the fragment. The photo and call images also get click
 * listeners that forward to onViewClicked. bind returns an InnerUnbinder that keeps those two
 * clickable views, so that unbind can later detach their listeners and null every bound field.
 * bind must run before the fragment touches any field. unbind may run only once, because a second
 * call throws.
 */
package com.evrerel.communitybiz.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wang.avi.AVLoadingIndicatorView;
import com.evrerel.communitybiz.R;

public class OrderFmDetailFragment$$ViewBinder<T extends OrderFmDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that the clickable views can be recorded in it
    // while binding proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.body, "field 'body'");
    target.body = finder.castView(view, R.id.body, "field 'body'");
    view = finder.findRequiredView(source, R.id.fl_loading, "field 'flLoading'");
    target.flLoading = finder.castView(view, R.id.fl_loading, "field 'flLoading'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    view = finder.findRequiredView(source, R.id.tv_oreder_id, "field 'tvOrederId'");
    target.tvOrederId = finder.castView(view, R.id.tv_oreder_id, "field 'tvOrederId'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_staff_name, "field 'tvStaffName'");
    target.tvStaffName = finder.castView(view, R.id.tv_staff_name, "field 'tvStaffName'");
    view = finder.findRequiredView(source, R.id.tv_staff_phone, "field 'tvStaffPhone'");
    target.tvStaffPhone = finder.castView(view, R.id.tv_staff_phone, "field 'tvStaffPhone'");
    view = finder.findRequiredView(source, R.id.tv_service_explain, "field 'tvServiceExplain'");
    target.tvServiceExplain = finder.castView(view, R.id.tv_service_explain, "field 'tvServiceExplain'");
    view = finder.findRequiredView(source, R.id.ll_delivery_info_container, "field 'llDeliveryInfoContainer'");
    target.llDeliveryInfoContainer = finder.castView(view, R.id.ll_delivery_info_container, "field 'llDeliveryInfoContainer'");
    view = finder.findRequiredView(source, R.id.tv_tag1, "field 'tvTag1'");
    target.tvTag1 = finder.castView(view, R.id.tv_tag1, "field 'tvTag1'");
    view = finder.findRequiredView(source, R.id.tv_pay_amount, "field 'tvPayAmount'");
    target.tvPayAmount = finder.castView(view, R.id.tv_pay_amount, "field 'tvPayAmount'");
    view = finder.findRequiredView(source, R.id.tv_shangjin_amount, "field 'tvShangjinAmount'");
    target.tvShangjinAmount = finder.castView(view, R.id.tv_shangjin_amount, "field 'tvShangjinAmount'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    // The view is kept here as well as in the target field, because unbind nulls the field but
    // still needs the view to remove its listener.
    unbinder.ivPhotoView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been reset,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked tells the photo and call images apart by its
        // id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onViewClicked'");
    target.ivCall = finder.castView(view, R.id.iv_call, "field 'ivCall'");
    unbinder.ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass of this binder can supply its own InnerUnbinder
   * subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderFmDetailFragment> implements Unbinder {
    /**
     * Non-null from bind until unbind, and null afterwards. The null value doubles as the
     * already-cleared flag.
     */
    private T target;

    View ivPhotoView;

    View ivCallView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, which would otherwise dereference the cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropped only after the fields are cleared, so the unbinder no longer keeps the fragment
      // reachable.
      target = null;
    }

    protected void unbind(T target) {
      target.ivLoading = null;
      target.message = null;
      target.body = null;
      target.flLoading = null;
      target.noData = null;
      target.tvOrederId = null;
      target.tvTime = null;
      target.tvStaffName = null;
      target.tvStaffPhone = null;
      target.tvServiceExplain = null;
      target.llDeliveryInfoContainer = null;
      target.tvTag1 = null;
      target.tvPayAmount = null;
      target.tvShangjinAmount = null;
      // The listener is removed through the stored view before the field is nulled, so the click
      // closure no longer references the target.
      ivPhotoView.setOnClickListener(null);
      target.ivPhoto = null;
      ivCallView.setOnClickListener(null);
      target.ivCall = null;
    }
  }
}
