/*
 * Butter Knife binder for ShopSettingActivity. bind assigns the status TextViews to the activity's
 * fields and attaches a debouncing click listener to each clickable view. Every listener calls the
 * activity's single onClick with the tapped view, and onClick branches on its id. InnerUnbinder
 * keeps each clicked view so unbind can detach the listeners and null the fields, and it can run
 * only once.
 */
package com.dorronor.waimaibiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

/**
 * Binds seven TextViews and nine click targets, all routed to onClick. titleName and title_back
 * use com.evrerel.communitybiz.R, while the rest use com.dorronor.waimaibiz.R.
 */
public class ShopSettingActivity$$ViewBinder<T extends ShopSettingActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids makes binding fail
   * instead of leaving a null field.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.tvIdentityStatus = finder.castView(finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.tv_identity_status, "field 'tvIdentityStatus'"), com.dorronor.waimaibiz.R.id.tv_identity_status, "field 'tvIdentityStatus'");
    target.tvBusinessStatus = finder.castView(finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.tv_business_status, "field 'tvBusinessStatus'"), com.dorronor.waimaibiz.R.id.tv_business_status, "field 'tvBusinessStatus'");
    target.tvCateringStatus = finder.castView(finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.tv_catering_status, "field 'tvCateringStatus'"), com.dorronor.waimaibiz.R.id.tv_catering_status, "field 'tvCateringStatus'");
    target.tvBankStatus = finder.castView(finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.tv_bank_status, "field 'tvBankStatus'"), com.dorronor.waimaibiz.R.id.tv_bank_status, "field 'tvBankStatus'");
    target.tvAlbum = finder.castView(finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.tv_album, "field 'tvAlbum'"), com.dorronor.waimaibiz.R.id.tv_album, "field 'tvAlbum'");
    // One reused local holds each clickable view while its field, its unbinder slot and its
    // listener are set.
    View view;
    // tvPush is both a field and a click target, so its view is cast into the field and also
    // stored in the unbinder.
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.tv_push, "field 'tvPush' and method 'onClick'");
    target.tvPush = finder.castView(view, com.dorronor.waimaibiz.R.id.tv_push, "field 'tvPush'");
    unbinder.tvPushView = view;
    // Every listener passes the tapped view through, since onClick tells targets apart by view id;
    // debouncing drops taps made before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_back only gets a listener, because the activity has no field for it.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining row layouts are also click-only; each view is kept in the unbinder only so its
    // listener can be removed later.
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.ll_verify_identity, "method 'onClick'");
    unbinder.llVerifyIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.ll_business_license, "method 'onClick'");
    unbinder.llBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.ll_catering_license, "method 'onClick'");
    unbinder.llCateringLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.ll_bank_setting, "method 'onClick'");
    unbinder.llBankSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.ll_album, "method 'onClick'");
    unbinder.llAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.ll_bulletin, "method 'onClick'");
    unbinder.llBulletinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.ll_address, "method 'onClick'");
    unbinder.llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The unbinder holds the only references to the click-only views.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the nine views with listeners; fields set only on the target need no
   * stored view.
   */
  protected static class InnerUnbinder<T extends ShopSettingActivity> implements Unbinder {
    private T target;

    View tvPushView;

    View titleBackView;

    View llVerifyIdentityView;

    View llBusinessLicenseView;

    View llCateringLicenseView;

    View llBankSettingView;

    View llAlbumView;

    View llBulletinView;

    View llAddressView;

    /**
     * Created before any lookup, so each clicked view can be recorded as it is bound.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so a second call throws instead of touching
      // cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the six plain TextView fields, then removes every click listener, clearing tvPush
     * right after its listener.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.tvIdentityStatus = null;
      target.tvBusinessStatus = null;
      target.tvCateringStatus = null;
      target.tvBankStatus = null;
      target.tvAlbum = null;
      tvPushView.setOnClickListener(null);
      target.tvPush = null;
      titleBackView.setOnClickListener(null);
      llVerifyIdentityView.setOnClickListener(null);
      llBusinessLicenseView.setOnClickListener(null);
      llCateringLicenseView.setOnClickListener(null);
      llBankSettingView.setOnClickListener(null);
      llAlbumView.setOnClickListener(null);
      llBulletinView.setOnClickListener(null);
      llAddressView.setOnClickListener(null);
    }
  }
}
