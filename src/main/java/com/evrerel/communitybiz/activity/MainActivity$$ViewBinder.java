/*
 * Connects MainActivity's annotated view fields and its one onClick method to the views found in a
 * layout source, and undoes that connection later. bind looks up each required view by id through
 * the Finder, casts it into the matching field on the target, and gives each clickable id a
 * debouncing listener that forwards to target.onClick. Every view that gets a listener is also
 * stored on an InnerUnbinder, which bind returns. Calling unbind on it clears those listeners and
 * nulls the target's fields, and it works only once per binding.
 */
package com.evrerel.communitybiz.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.widget.NoScrollGridView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binder for MainActivity and its subclasses; the type bound on T lets bind assign the activity's
 * package-private fields and call its onClick directly.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  /**
   * Order matters only in that each view is found, cast, then stored or wired; a failure on any id
   * stops binding with an exception, leaving the fields bound before it already set.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first, holding the target, so each view that gets a listener can be
    // recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not in the source, so every id listed here must exist
    // in the layout; the description text is used only in that error message.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    // castView checks the view against the field's declared type, here ImageView, and throws with
    // the description if it does not match.
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The raw view is kept so unbind can remove its listener after the target's field has been
    // nulled.
    unbinder.titleBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled; each listener here forwards to the same target.onClick, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click method are only assigned to a field and get no slot on the unbinder.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = finder.castView(view, R.id.iv_right, "field 'ivSetting'");
    unbinder.ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_second_right, "field 'ivSweep' and method 'onClick'");
    target.ivSweep = finder.castView(view, R.id.iv_second_right, "field 'ivSweep'");
    unbinder.ivSweepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_ticket_code, "field 'etTicketCode'");
    target.etTicketCode = finder.castView(view, R.id.et_ticket_code, "field 'etTicketCode'");
    view = finder.findRequiredView(source, R.id.fl_ticket_btn, "field 'flTicketBtn' and method 'onClick'");
    target.flTicketBtn = finder.castView(view, R.id.fl_ticket_btn, "field 'flTicketBtn'");
    unbinder.flTicketBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_group_list, "field 'tvGroupList' and method 'onClick'");
    target.tvGroupList = finder.castView(view, R.id.tv_group_list, "field 'tvGroupList'");
    unbinder.tvGroupListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_discount_list, "field 'tvDiscountList' and method 'onClick'");
    target.tvDiscountList = finder.castView(view, R.id.tv_discount_list, "field 'tvDiscountList'");
    unbinder.tvDiscountListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.tv_account_list, "field 'tvAccountList'");
    target.tvAccountList = finder.castView(view, R.id.tv_account_list, "field 'tvAccountList'");
    view = finder.findRequiredView(source, R.id.tv_orders, "field 'tvOrders' and method 'onClick'");
    target.tvOrders = finder.castView(view, R.id.tv_orders, "field 'tvOrders'");
    unbinder.tvOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_today_money, "field 'tvTodayMoney' and method 'onClick'");
    target.tvTodayMoney = finder.castView(view, R.id.tv_today_money, "field 'tvTodayMoney'");
    unbinder.tvTodayMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grid's item clicks are not wired here; the activity sets its own item listener on this
    // field.
    view = finder.findRequiredView(source, R.id.gv_home_function, "field 'gvHomeFunction'");
    target.gvHomeFunction = finder.castView(view, R.id.gv_home_function, "field 'gvHomeFunction'");
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_account_list, "field 'llAccountList' and method 'onClick'");
    target.llAccountList = finder.castView(view, R.id.ll_account_list, "field 'llAccountList'");
    unbinder.llAccountListView = view;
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
    view = finder.findRequiredView(source, R.id.ll_no_verify, "field 'llNoVerify'");
    target.llNoVerify = finder.castView(view, R.id.ll_no_verify, "field 'llNoVerify'");
    view = finder.findRequiredView(source, R.id.ll_verify, "field 'llVerify'");
    target.llVerify = finder.castView(view, R.id.ll_verify, "field 'llVerify'");
    view = finder.findRequiredView(source, R.id.tv_open_verify, "field 'tvOpenVerify'");
    target.tvOpenVerify = finder.castView(view, R.id.tv_open_verify, "field 'tvOpenVerify'");
    view = finder.findRequiredView(source, R.id.ll_list, "field 'llList'");
    target.llList = finder.castView(view, R.id.ll_list, "field 'llList'");
    view = finder.findRequiredView(source, R.id.title_msg, "field 'titleMsg'");
    target.titleMsg = finder.castView(view, R.id.title_msg, "field 'titleMsg'");
    view = finder.findRequiredView(source, R.id.iv_right_corner, "field 'ivRightCorner'");
    target.ivRightCorner = finder.castView(view, R.id.iv_right_corner, "field 'ivRightCorner'");
    view = finder.findRequiredView(source, R.id.no_net, "field 'noNet' and method 'onClick'");
    target.noNet = finder.castView(view, R.id.no_net, "field 'noNet'");
    unbinder.noNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These last four ids have a click method but no field on the target, so the unbinder's stored
    // view is the only reference to them.
    view = finder.findRequiredView(source, R.id.ll_scan, "method 'onClick'");
    unbinder.llScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_receive_money, "method 'onClick'");
    unbinder.llReceiveMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_function_open, "method 'onClick'");
    unbinder.llFunctionOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_set, "method 'onClick'");
    unbinder.llSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder is the only handle for releasing these listeners and field references.
    return unbinder;
  }

  /**
   * Overridable factory; bind records views on whatever InnerUnbinder this returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind and one View for each of the fourteen ids that received a click
   * listener.
   */
  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    /**
     * Package-private so bind, in the same outer class, can fill these slots directly.
     */
    View titleBackView;

    View ivSettingView;

    View ivSweepView;

    View flTicketBtnView;

    View tvGroupListView;

    View tvDiscountListView;

    View tvOrdersView;

    View tvTodayMoneyView;

    View llAccountListView;

    View noNetView;

    View llScanView;

    View llReceiveMoneyView;

    View llFunctionOpenView;

    View llSetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the null check and the clearing of target always wrap the overridable unbind(T).
     */
    @Override
    public final void unbind() {
      // target doubles as a one-shot flag: after the first unbind it is null, so a second call
      // throws instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The protected hook runs while target is still set, then the reference is dropped.
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view the listener is removed through the stored view and then the field
     * is nulled; plain fields are just nulled; the last four views only lose their listeners.
     * Removing listeners drops the anonymous classes, each of which holds the target.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      ivSettingView.setOnClickListener(null);
      target.ivSetting = null;
      ivSweepView.setOnClickListener(null);
      target.ivSweep = null;
      target.etTicketCode = null;
      flTicketBtnView.setOnClickListener(null);
      target.flTicketBtn = null;
      tvGroupListView.setOnClickListener(null);
      target.tvGroupList = null;
      tvDiscountListView.setOnClickListener(null);
      target.tvDiscountList = null;
      target.tvAccount = null;
      target.tvAccountList = null;
      tvOrdersView.setOnClickListener(null);
      target.tvOrders = null;
      tvTodayMoneyView.setOnClickListener(null);
      target.tvTodayMoney = null;
      target.gvHomeFunction = null;
      target.sv = null;
      target.refreshLayout = null;
      llAccountListView.setOnClickListener(null);
      target.llAccountList = null;
      target.ivLoading = null;
      target.flLoading = null;
      target.llNoVerify = null;
      target.llVerify = null;
      target.tvOpenVerify = null;
      target.llList = null;
      target.titleMsg = null;
      target.ivRightCorner = null;
      noNetView.setOnClickListener(null);
      target.noNet = null;
      llScanView.setOnClickListener(null);
      llReceiveMoneyView.setOnClickListener(null);
      llFunctionOpenView.setOnClickListener(null);
      llSetView.setOnClickListener(null);
    }
  }
}
