/*
 * Connects ShopSettingActivity's view fields to the views in its layout, sends clicks on nine of
 * those views to the activity's onClick handlers, and can undo all of it. bind looks up each id in
 * source through the Finder and casts the view into the matching field on the target. For each
 * clickable view it also keeps the view in an InnerUnbinder and installs a debouncing click
 * listener. The returned InnerUnbinder holds the target and those views until unbind clears every
 * listener and field, and it can be unbound only once.
 */
package com.pellaren.communitybiz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellaren.communitybiz.R;

/**
 * The bound on T lets one binder serve ShopSettingActivity and its subclasses.
 */
public class ShopSettingActivity$$ViewBinder<T extends ShopSettingActivity> implements ViewBinder<T> {
  /**
   * Views are found, cast and assigned one after another, so a missing id or a wrong view type
   * fails at that step and leaves every later field unassigned.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used only in the error raised when the view is absent or has
    // another type, so it names the field and methods that failed.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The unbinder keeps its own reference to each view that gets a listener, because unbind needs
    // that view to clear the listener.
    unbinder.titleBackView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession across all debounced
    // views, so two fast taps open at most one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views such as titleName get a field but no listener and no unbinder entry.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.iv_shop, "field 'ivShop' and method 'onClick'");
    target.ivShop = finder.castView(view, R.id.iv_shop, "field 'ivShop'");
    unbinder.ivShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_base_material, "field 'llBaseMaterial' and method 'onClick'");
    target.llBaseMaterial = finder.castView(view, R.id.ll_base_material, "field 'llBaseMaterial'");
    unbinder.llBaseMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_identity_status, "field 'tvIdentityStatus'");
    target.tvIdentityStatus = finder.castView(view, R.id.tv_identity_status, "field 'tvIdentityStatus'");
    view = finder.findRequiredView(source, R.id.ll_verify_identity, "field 'llVerifyIdentity' and method 'onClick'");
    target.llVerifyIdentity = finder.castView(view, R.id.ll_verify_identity, "field 'llVerifyIdentity'");
    unbinder.llVerifyIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_business_status, "field 'tvBusinessStatus'");
    target.tvBusinessStatus = finder.castView(view, R.id.tv_business_status, "field 'tvBusinessStatus'");
    view = finder.findRequiredView(source, R.id.ll_business_license, "field 'llBusinessLicense' and method 'onClick'");
    target.llBusinessLicense = finder.castView(view, R.id.ll_business_license, "field 'llBusinessLicense'");
    unbinder.llBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_catering_status, "field 'tvCateringStatus'");
    target.tvCateringStatus = finder.castView(view, R.id.tv_catering_status, "field 'tvCateringStatus'");
    view = finder.findRequiredView(source, R.id.ll_catering_license, "field 'llCateringLicense' and method 'onClick'");
    target.llCateringLicense = finder.castView(view, R.id.ll_catering_license, "field 'llCateringLicense'");
    unbinder.llCateringLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bank_status, "field 'tvBankStatus'");
    target.tvBankStatus = finder.castView(view, R.id.tv_bank_status, "field 'tvBankStatus'");
    view = finder.findRequiredView(source, R.id.ll_bank_setting, "field 'llBankSetting' and method 'onClick'");
    target.llBankSetting = finder.castView(view, R.id.ll_bank_setting, "field 'llBankSetting'");
    unbinder.llBankSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_notice_status, "field 'tvNoticeStatus'");
    target.tvNoticeStatus = finder.castView(view, R.id.tv_notice_status, "field 'tvNoticeStatus'");
    view = finder.findRequiredView(source, R.id.ll_notice_manager, "field 'llNoticeManager' and method 'onClick'");
    target.llNoticeManager = finder.castView(view, R.id.ll_notice_manager, "field 'llNoticeManager'");
    unbinder.llNoticeManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_title, "field 'tvShopTitle'");
    target.tvShopTitle = finder.castView(view, R.id.tv_shop_title, "field 'tvShopTitle'");
    // Two @OnClick methods name ll_album, so this one view gets a single listener that calls both
    // of them.
    view = finder.findRequiredView(source, R.id.ll_album, "field 'llAlbum', method 'onClick', and method 'onClick'");
    target.llAlbum = finder.castView(view, R.id.ll_album, "field 'llAlbum'");
    unbinder.llAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        // The no-argument onClick runs after onClick(View), which has already started the album
        // screen.
        target.onClick();
      }
    });
    // The caller must keep this unbinder, because only it can later clear the listeners and fields
    // set above.
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an InnerUnbinder subclass that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShopSettingActivity> implements Unbinder {
    /**
     * Set to null by the first unbind, which marks the bindings as cleared.
     */
    private T target;

    View titleBackView;

    View ivShopView;

    View llBaseMaterialView;

    View llVerifyIdentityView;

    View llBusinessLicenseView;

    View llCateringLicenseView;

    View llBankSettingView;

    View llNoticeManagerView;

    View llAlbumView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws because target was nulled by the first call, and unbind(T) has no
      // guard of its own.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears each listener before nulling the matching field, in the same order bind set them.
     * Views that never got a listener, such as titleName and the status texts, only have their
     * field nulled.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      ivShopView.setOnClickListener(null);
      target.ivShop = null;
      llBaseMaterialView.setOnClickListener(null);
      target.llBaseMaterial = null;
      target.tvIdentityStatus = null;
      llVerifyIdentityView.setOnClickListener(null);
      target.llVerifyIdentity = null;
      target.tvBusinessStatus = null;
      llBusinessLicenseView.setOnClickListener(null);
      target.llBusinessLicense = null;
      target.tvCateringStatus = null;
      llCateringLicenseView.setOnClickListener(null);
      target.llCateringLicense = null;
      target.tvBankStatus = null;
      llBankSettingView.setOnClickListener(null);
      target.llBankSetting = null;
      target.tvNoticeStatus = null;
      llNoticeManagerView.setOnClickListener(null);
      target.llNoticeManager = null;
      target.tvShopTitle = null;
      llAlbumView.setOnClickListener(null);
      target.llAlbum = null;
    }
  }
}
