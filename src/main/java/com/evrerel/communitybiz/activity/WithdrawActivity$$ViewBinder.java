/*
 * Binds WithdrawActivity's view fields to views from the given source by id, and routes clicks on
 * four of those views to the activity's onClick through debouncing listeners. bind fills the
 * fields in one pass and returns an InnerUnbinder that keeps the activity and the four clickable
 * views. That unbinder's unbind later detaches those listeners and nulls every bound field. unbind
 * may run only once; a second call throws.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wang.avi.AVLoadingIndicatorView;
import com.evrerel.communitybiz.R;

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call looks up one id in source and fails with the given description if
   * the view is absent. castView then converts the view to the field's declared type, so a layout
   * whose view has a different type fails here rather than later.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // Only views that get a click listener are kept in the unbinder, because unbind must reach
    // them again to remove the listener; views that are only assigned to fields need no such
    // handle.
    unbinder.titleBackView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap on the back arrow or confirm button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so the activity's single onClick can tell
        // the four sources apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.ll_withdraw_info, "field 'llWithdrawInfo' and method 'onClick'");
    target.llWithdrawInfo = finder.castView(view, R.id.ll_withdraw_info, "field 'llWithdrawInfo'");
    unbinder.llWithdrawInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_draw_money, "field 'etDrawMoney'");
    target.etDrawMoney = finder.castView(view, R.id.et_draw_money, "field 'etDrawMoney'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.forget_pwd, "field 'forgetPwd' and method 'onClick'");
    target.forgetPwd = finder.castView(view, R.id.forget_pwd, "field 'forgetPwd'");
    unbinder.forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = finder.castView(view, R.id.bt_confirm, "field 'btConfirm'");
    unbinder.btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.fl_loading, "field 'flLoading'");
    target.flLoading = finder.castView(view, R.id.fl_loading, "field 'flLoading'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_name_type, "field 'tvNameType'");
    target.tvNameType = finder.castView(view, R.id.tv_name_type, "field 'tvNameType'");
    // The returned unbinder holds a strong reference to the activity until unbind is called.
    return unbinder;
  }

  /**
   * Kept as a separate protected step so a subclass binder can return its own InnerUnbinder
   * subtype that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds what bind created so it can be undone: the target activity plus the four views that
   * carry click listeners.
   */
  protected static class InnerUnbinder<T extends WithdrawActivity> implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private T target;

    View titleBackView;

    View llWithdrawInfoView;

    View forgetPwdView;

    View btConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity and makes any later call hit the guard above.
      target = null;
    }

    /**
     * Clears each listener before nulling the matching field, so the stored views no longer call
     * back into the activity.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      target.tvAmount = null;
      llWithdrawInfoView.setOnClickListener(null);
      target.llWithdrawInfo = null;
      target.etDrawMoney = null;
      target.etPassword = null;
      forgetPwdView.setOnClickListener(null);
      target.forgetPwd = null;
      btConfirmView.setOnClickListener(null);
      target.btConfirm = null;
      target.ivLoading = null;
      target.flLoading = null;
      target.tvBankName = null;
      target.tvNameType = null;
    }
  }
}
