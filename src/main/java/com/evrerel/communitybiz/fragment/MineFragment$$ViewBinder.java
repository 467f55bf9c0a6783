/*
 * Binds MineFragment's views and click and check handlers from a layout root, and returns an
 * unbinder that undoes that work. bind looks up each id through the Finder, casts the view into
 * the fragment's field, and for each view with a handler stores it on the InnerUnbinder and
 * attaches a listener that forwards to the target's onCheckChanged or onClick. The unbinder keeps
 * the fragment reference and those stored views until unbind, which must follow bind and may run
 * only once.
 */
package com.evrerel.communitybiz.fragment;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

/**
 * Binder for MineFragment. findRequiredView throws if an id is missing from the layout, and the
 * quoted text names the field or method in the error.
 */
public class MineFragment$$ViewBinder<T extends com.evrerel.communitybiz.fragment.MineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so each view with a listener can be stored on it as it
    // is bound. If a lookup throws partway, bind returns nothing, and the target keeps the fields
    // already set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup, so each view must be saved to the target or the
    // unbinder before the next findRequiredView overwrites it.
    View view;
    // findRequiredView and castView take the same id. The quoted description changes only the
    // error text, not which view is found.
    view = finder.findRequiredView(source, R.id.tv_connect, "field 'tvConnect'");
    // The cast type comes from the field's declared type, so a layout view of another class fails
    // here during bind rather than at first use.
    target.tvConnect = finder.castView(view, R.id.tv_connect, "field 'tvConnect'");
    view = finder.findRequiredView(source, R.id.tb_set, "field 'tbSet'");
    target.tbSet = finder.castView(view, R.id.tb_set, "field 'tbSet'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.iv_message_show, "field 'ivMessageShow'");
    target.ivMessageShow = finder.castView(view, R.id.iv_message_show, "field 'ivMessageShow'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tb_auto_receive, "field 'tbAutoReceive'");
    target.tbAutoReceive = finder.castView(view, R.id.tb_auto_receive, "field 'tbAutoReceive'");
    // The id is spelled tb_sereen_long_light and must match the layout exactly.
    view = finder.findRequiredView(source, R.id.tb_sereen_long_light, "field 'tbScreenLongLight' and method 'onCheckChanged'");
    target.tbScreenLongLight = finder.castView(view, R.id.tb_sereen_long_light, "field 'tbScreenLongLight'");
    // Each view with a listener is kept in the unbinder so unbind can detach the listener later.
    unbinder.tbSereenLongLightView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.l_protocol, "field 'lProtocol' and method 'onClick'");
    target.lProtocol = finder.castView(view, R.id.l_protocol, "field 'lProtocol'");
    unbinder.lProtocolView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks until it re-enables itself after a
    // click is handled, so a fast double tap reaches doClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every clickable view routes to the single onClick, which has to switch on the view id
          // to tell them apart.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.l_yinsi, "field 'lYinsi' and method 'onClick'");
    target.lYinsi = finder.castView(view, R.id.l_yinsi, "field 'lYinsi'");
    unbinder.lYinsiView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_live, "field 'llLive' and method 'onClick'");
    target.llLive = finder.castView(view, R.id.ll_live, "field 'llLive'");
    unbinder.llLiveView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // This view has no field, so the unbinder's reference is the only way to clear its listener.
    view = finder.findRequiredView(source, R.id.ll_base_info, "method 'onClick'");
    unbinder.llBaseInfoView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_print_set, "method 'onClick'");
    unbinder.llPrintSetView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_message_set, "method 'onClick'");
    unbinder.llMessageSetView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_message, "method 'onClick'");
    unbinder.llMyMessageView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_use_desc, "method 'onClick'");
    unbinder.llUseDescView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_version, "method 'onClick'");
    unbinder.llVersionView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // bt_back is bound like the other rows. Its onClick case opens a confirmation dialog rather
    // than acting directly.
    view = finder.findRequiredView(source, R.id.bt_back, "method 'onClick'");
    unbinder.btBackView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_work_status, "method 'onClick'");
    unbinder.llWorkStatusView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Nothing in bind keeps a reference to this unbinder, so the caller must hold it to clear the
    // bindings later.
    return unbinder;
  }

  /**
   * Override point for subclasses that need their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Each bind call gets a new unbinder, so two binds produce two independent unbinders, each
    // holding the views from its own source.
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and every view that had a listener attached, until unbind.
   */
  protected static class InnerUnbinder<T extends com.evrerel.communitybiz.fragment.MineFragment> implements Unbinder {
    /**
     * Not final, because unbind() nulls it and uses that null to reject a repeated call.
     */
    private T target;

    /**
     * The view fields are package-private so bind in the outer class can fill them directly. Each
     * one is set only for a view that received a listener.
     */
    View tbSereenLongLightView;

    View lProtocolView;

    View lYinsiView;

    View llLiveView;

    View llBaseInfoView;

    View llPrintSetView;

    View llMessageSetView;

    View llMyMessageView;

    View llUseDescView;

    View llVersionView;

    View btBackView;

    View llWorkStatusView;

    /**
     * Protected, so only createUnbinder or a subclass constructs it.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws. The target is nulled only after all bindings are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The work is in the protected overload so subclasses can extend it, while this final method
      // keeps the once-only check.
      unbind(target);
      target = null;
    }

    /**
     * Afterwards all of MineFragment's view fields are null. Code running later, such as
     * onHiddenChanged, has to null-check them.
     */
    protected void unbind(T target) {
      target.tvConnect = null;
      target.tbSet = null;
      target.ivHead = null;
      target.tvShopName = null;
      target.ivMessageShow = null;
      target.tvStatus = null;
      target.tbAutoReceive = null;
      ((CompoundButton) tbSereenLongLightView).setOnCheckedChangeListener(null);
      target.tbScreenLongLight = null;
      target.tvVersion = null;
      lProtocolView.setOnClickListener(null);
      target.lProtocol = null;
      lYinsiView.setOnClickListener(null);
      target.lYinsi = null;
      llLiveView.setOnClickListener(null);
      target.llLive = null;
      // These eight views have no field on the target, so clearing their listeners through the
      // unbinder's references is the only cleanup they get.
      llBaseInfoView.setOnClickListener(null);
      llPrintSetView.setOnClickListener(null);
      llMessageSetView.setOnClickListener(null);
      llMyMessageView.setOnClickListener(null);
      llUseDescView.setOnClickListener(null);
      llVersionView.setOnClickListener(null);
      btBackView.setOnClickListener(null);
      llWorkStatusView.setOnClickListener(null);
    }
  }
}
