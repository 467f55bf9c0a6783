/*
 * Connects UserSettingActivity to its layout. bind finds seven views by id in source and stores
 * each in the matching field of target. The four clickable ones also get a listener that forwards
 * to target.onClick. The returned InnerUnbinder keeps those four views so unbind can detach their
 * listeners and null every bound field, and it accepts only one unbind per bind.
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

public class UserSettingActivity$$ViewBinder<T extends UserSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView stops binding with an error carrying this description string if source has
    // no view with this id.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    // All four listeners call the same onClick, which tells the rows apart by view id. The
    // debouncing base class drops repeat clicks that arrive before the main thread has run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Text-only views get no listener and are not kept on the unbinder.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.ll_repair_name, "field 'llRepairName' and method 'onClick'");
    target.llRepairName = finder.castView(view, R.id.ll_repair_name, "field 'llRepairName'");
    unbinder.llRepairNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_repair_phone, "field 'llRepairPhone' and method 'onClick'");
    target.llRepairPhone = finder.castView(view, R.id.ll_repair_phone, "field 'llRepairPhone'");
    unbinder.llRepairPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_repair_password, "field 'llRepairPassword' and method 'onClick'");
    target.llRepairPassword = finder.castView(view, R.id.ll_repair_password, "field 'llRepairPassword'");
    unbinder.llRepairPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can return an InnerUnbinder subclass with more cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserSettingActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View llRepairNameView;

    View llRepairPhoneView;

    View llRepairPasswordView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call nulls target, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Views are read from the unbinder's own fields, because the activity fields that point to
     * them are cleared in this same pass.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      llRepairNameView.setOnClickListener(null);
      target.llRepairName = null;
      llRepairPhoneView.setOnClickListener(null);
      target.llRepairPhone = null;
      llRepairPasswordView.setOnClickListener(null);
      target.llRepairPassword = null;
      target.tvUserName = null;
      target.tvUserPhone = null;
    }
  }
}
