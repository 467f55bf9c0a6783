/*
 * Binds the shop basic-info screen's sixteen view fields and six click listeners onto a
 * ShopBasicInfoActivity, and later reverses that binding. bind looks up each view in source
 * through the Finder, casts it to the field's declared type and stores it on the target. The six
 * clickable views also get a listener and are recorded on the unbinder that bind returns. Calling
 * unbind on that object first checks that it has not already run, then lets the protected
 * unbind(T) strip the listeners and null the fields.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

/**
 * Every id is looked up with findRequiredView, so each one must exist in the layout.
 */
public class ShopBasicInfoActivity$$ViewBinder<T extends com.evrerel.communitybiz.activity.ShopBasicInfoActivity>
    implements ViewBinder<T> {
  /**
   * source is passed unchanged to every Finder call, so the Finder alone decides how a view is
   * searched for.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, so each clickable view can be recorded on it as soon
    // as that view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The one local is reused for every lookup, so each cast, record and listener must follow its
    // own findRequiredView before view is reassigned.
    View view;
    // The description string names the field and method, and appears in the error if the view is
    // missing.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    // castView converts the view to the field's declared type, ImageView here; a layout view of
    // another type fails at this point, and the message names the field.
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The clickable views are kept in the unbinder so their listeners can be removed after the
    // target fields are nulled.
    unbinder.titleBackView = view;
    // All six clickable views forward to the one onClick, which dispatches on the view id.
    // DebouncingOnClickListener wraps each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The listener captures the final parameter target, not the unbinder's field, so clicks
        // still reach the activity after unbind nulls that field; only removing the listener stops
        // them.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    // tvShopName is declared as an EditText, so the layout view with this id must be an EditText
    // even though the id starts with tv.
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.iv_shop_tag, "field 'ivShopTag'");
    target.ivShopTag = finder.castView(view, R.id.iv_shop_tag, "field 'ivShopTag'");
    view = finder.findRequiredView(source, R.id.ll_shop_logo, "field 'llShopLogo' and method 'onClick'");
    target.llShopLogo = finder.castView(view, R.id.ll_shop_logo, "field 'llShopLogo'");
    unbinder.llShopLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service_mobile, "field 'tvServiceMobile'");
    target.tvServiceMobile = finder.castView(view, R.id.tv_service_mobile, "field 'tvServiceMobile'");
    view = finder.findRequiredView(source, R.id.tv_shop_cate, "field 'tvShopCate'");
    target.tvShopCate = finder.castView(view, R.id.tv_shop_cate, "field 'tvShopCate'");
    view = finder.findRequiredView(source, R.id.ll_shop_cate, "field 'llShopCate' and method 'onClick'");
    target.llShopCate = finder.castView(view, R.id.ll_shop_cate, "field 'llShopCate'");
    unbinder.llShopCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_intro, "field 'tvShopIntro'");
    target.tvShopIntro = finder.castView(view, R.id.tv_shop_intro, "field 'tvShopIntro'");
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = finder.castView(view, R.id.bt_commit, "field 'btCommit'");
    unbinder.btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shop_banner, "field 'ivShopBanner'");
    target.ivShopBanner = finder.castView(view, R.id.iv_shop_banner, "field 'ivShopBanner'");
    view = finder.findRequiredView(source, R.id.ll_shop_banner, "field 'llShopBanner' and method 'onClick'");
    target.llShopBanner = finder.castView(view, R.id.ll_shop_banner, "field 'llShopBanner'");
    unbinder.llShopBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_contact_phone, "field 'tvContactPhone'");
    target.tvContactPhone = finder.castView(view, R.id.tv_contact_phone, "field 'tvContactPhone'");
    // etShopAddress is declared as a TextView, so any TextView subclass in the layout passes the
    // cast here.
    view = finder.findRequiredView(source, R.id.et_shop_address, "field 'etShopAddress'");
    target.etShopAddress = finder.castView(view, R.id.et_shop_address, "field 'etShopAddress'");
    view = finder.findRequiredView(source, R.id.iv_select_address, "field 'ivSelectAddress' and method 'onClick'");
    target.ivSelectAddress = finder.castView(view, R.id.iv_select_address, "field 'ivSelectAddress'");
    unbinder.ivSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder holds the target and the six clickable views until its unbind is
    // called.
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass binder can return an unbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    // The default is a plain InnerUnbinder holding this target.
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.evrerel.communitybiz.activity.ShopBasicInfoActivity>
      implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind() sets it to null after the first call.
     */
    private T target;

    /**
     * These fields are package-private so bind can fill them directly. bind sets all six before it
     * returns, and unbind(T) relies on that when it calls setOnClickListener on each one.
     */
    View titleBackView;

    View llShopLogoView;

    View llShopCateView;

    View btCommitView;

    View llShopBannerView;

    View ivSelectAddressView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The protected unbind runs while target is still set, so an override receives the live
      // activity.
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed first from the held views, then every bound field is nulled. Views
     * without a click handler only have their field cleared.
     */
    protected void unbind(T target) {
      // Only the listeners are removed here; the six view fields on this unbinder are not cleared,
      // so it keeps referencing those views afterwards.
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      target.tvShopName = null;
      target.ivShopTag = null;
      llShopLogoView.setOnClickListener(null);
      target.llShopLogo = null;
      target.tvServiceMobile = null;
      target.tvShopCate = null;
      llShopCateView.setOnClickListener(null);
      target.llShopCate = null;
      target.tvShopIntro = null;
      btCommitView.setOnClickListener(null);
      target.btCommit = null;
      target.ivShopBanner = null;
      llShopBannerView.setOnClickListener(null);
      target.llShopBanner = null;
      target.tvContact = null;
      target.tvContactPhone = null;
      target.etShopAddress = null;
      ivSelectAddressView.setOnClickListener(null);
      // This is the last of the sixteen fields set in bind; a field added to bind also needs a
      // matching line here.
      target.ivSelectAddress = null;
    }
  }
}
