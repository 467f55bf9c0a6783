/*
 * Connects the views of a RegisterActivity layout to the activity's fields, routes six of those
 * views to the activity's onClick, and returns an object that undoes this wiring. bind looks up
 * each view in source by resource ID, casts it to the field's type and stores it on the target.
 * For each clickable view it also records the view on the unbinder and installs a listener.
 * InnerUnbinder.unbind may be called only once: it clears those listeners, nulls every bound field
 * and then drops its target.
 */
package com.pellaren.communitybiz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellaren.communitybiz.R;

public class RegisterActivity$$ViewBinder<T extends com.pellaren.communitybiz.activity.RegisterActivity>
    implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws an exception naming its description string when the ID is
   * missing from source. A layout lacking any one of these IDs therefore stops binding partway,
   * and the fields assigned before that point stay set. The unbinder is created first so that each
   * clickable view can be stored on it as soon as it is found.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method because this view also carries the click
    // handler. The same view object is kept on the unbinder so that its listener can be removed
    // later.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. doClick
    // forwards the clicked view, so onClick can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.et_user_name, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.et_user_phone, "field 'etUserPhone'");
    target.etUserPhone = finder.castView(view, R.id.et_user_phone, "field 'etUserPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.bt_obtain_code, "field 'btObtainCode' and method 'onClick'");
    target.btObtainCode = finder.castView(view, R.id.bt_obtain_code, "field 'btObtainCode'");
    unbinder.btObtainCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.passwordlinear, "field 'passwordlinear'");
    target.passwordlinear = finder.castView(view, R.id.passwordlinear, "field 'passwordlinear'");
    view = finder.findRequiredView(source, R.id.user_linear, "field 'userLinear'");
    target.userLinear = finder.castView(view, R.id.user_linear, "field 'userLinear'");
    view = finder.findRequiredView(source, R.id.et_shop_name, "field 'etShopName'");
    target.etShopName = finder.castView(view, R.id.et_shop_name, "field 'etShopName'");
    view = finder.findRequiredView(source, R.id.et_shop_phone, "field 'etShopPhone'");
    target.etShopPhone = finder.castView(view, R.id.et_shop_phone, "field 'etShopPhone'");
    // The et_shop_type ID is bound to the field named tvShopType. castView raises an error naming
    // that field if the view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.et_shop_type, "field 'tvShopType'");
    target.tvShopType = finder.castView(view, R.id.et_shop_type, "field 'tvShopType'");
    view = finder.findRequiredView(source, R.id.et_shop_address, "field 'tvShopAddress'");
    target.tvShopAddress = finder.castView(view, R.id.et_shop_address, "field 'tvShopAddress'");
    view = finder.findRequiredView(source, R.id.iv_select_address, "field 'ivSelectAddress' and method 'onClick'");
    target.ivSelectAddress = finder.castView(view, R.id.iv_select_address, "field 'ivSelectAddress'");
    unbinder.ivSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop_linear, "field 'llShopLinear'");
    target.llShopLinear = finder.castView(view, R.id.ll_shop_linear, "field 'llShopLinear'");
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = finder.castView(view, R.id.bt_commit, "field 'btCommit'");
    unbinder.btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_intro, "field 'etIntro'");
    target.etIntro = finder.castView(view, R.id.et_intro, "field 'etIntro'");
    view = finder.findRequiredView(source, R.id.iv_type, "field 'ivType' and method 'onClick'");
    target.ivType = finder.castView(view, R.id.iv_type, "field 'ivType'");
    unbinder.ivTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_choose, "field 'cbChoose'");
    target.cbChoose = finder.castView(view, R.id.cb_choose, "field 'cbChoose'");
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onClick'");
    target.tvXieyi = finder.castView(view, R.id.tv_xieyi, "field 'tvXieyi'");
    unbinder.tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass whose unbind(T) clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and the six views that were given click listeners, since only those views
   * need their listeners reset on unbind. The other bound views are reached only through the
   * target's fields.
   */
  protected static class InnerUnbinder<T extends com.pellaren.communitybiz.activity.RegisterActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View btObtainCodeView;

    View ivSelectAddressView;

    View btCommitView;

    View ivTypeView;

    View tvXieyiView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after the first call makes any second call throw, so the bindings are cleared
     * exactly once.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listener removal uses the views stored on this object, and every field that bind assigned is
     * set to null. Afterwards none of the target's bound fields refers to a view.
     */
    protected void unbind(T target) {
      this.titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      target.titleRight = null;
      target.etUserName = null;
      target.etUserPhone = null;
      target.etCode = null;
      this.btObtainCodeView.setOnClickListener(null);
      target.btObtainCode = null;
      target.etPassword = null;
      target.passwordlinear = null;
      target.userLinear = null;
      target.etShopName = null;
      target.etShopPhone = null;
      target.tvShopType = null;
      target.tvShopAddress = null;
      this.ivSelectAddressView.setOnClickListener(null);
      target.ivSelectAddress = null;
      target.llShopLinear = null;
      this.btCommitView.setOnClickListener(null);
      target.btCommit = null;
      target.etIntro = null;
      this.ivTypeView.setOnClickListener(null);
      target.ivType = null;
      target.cbChoose = null;
      this.tvXieyiView.setOnClickListener(null);
      target.tvXieyi = null;
    }
  }
}
