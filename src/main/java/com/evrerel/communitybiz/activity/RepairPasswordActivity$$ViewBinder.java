/*
 * Wires RepairPasswordActivity's views and click handlers to a layout source and returns an
 * unbinder that reverses the wiring. Each required id is resolved and cast into its field in turn.
 * The back, obtain-code and submit views get debouncing listeners that call the activity's
 * onClick. Those three views are also stored on the unbinder so their listeners can be detached
 * before the fields are cleared.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class RepairPasswordActivity$$ViewBinder<T extends com.evrerel.communitybiz.activity.RepairPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created through a protected factory so a subclass can return an InnerUnbinder of its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description is used in the error reported if R.id.title_back cannot be found in the
    // source.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // Stored so that unbind can reach the view after target.titleBack has been set to null.
    unbinder.titleBackView = view;
    // Repeat clicks in quick succession are debounced, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
    view = finder.findRequiredView(source, R.id.bt_obtain_code, "field 'btObtainCode' and method 'onClick'");
    target.btObtainCode = finder.castView(view, R.id.bt_obtain_code, "field 'btObtainCode'");
    unbinder.btObtainCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_login_user_pwd, "field 'etLoginUserPwd'");
    target.etLoginUserPwd = finder.castView(view, R.id.et_login_user_pwd, "field 'etLoginUserPwd'");
    view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'");
    unbinder.btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the bound activity and the three views that have click listeners.
   */
  protected static class InnerUnbinder<T extends com.evrerel.communitybiz.activity.RepairPasswordActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View btObtainCodeView;

    View btLoginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After one unbind the target is null, so calling it again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is detached before its field is nulled, so no click reaches the activity
      // after its views are released.
      titleBackView.setOnClickListener(null);
      target.titleBack = null;

      target.titleName = null;
      target.tvMobile = null;
      target.etVerifyCode = null;
      btObtainCodeView.setOnClickListener(null);
      target.btObtainCode = null;

      target.etLoginUserPwd = null;
      btLoginView.setOnClickListener(null);
      target.btLogin = null;

    }
  }
}
