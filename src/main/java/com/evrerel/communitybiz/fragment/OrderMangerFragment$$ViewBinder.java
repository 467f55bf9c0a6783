/*
 * Connects an OrderMangerFragment to the views of its layout. bind resolves each view by id and
 * casts it into the matching fragment field. Seven clickable views also get a debounced listener
 * that forwards to the fragment's single onClick, which branches on the view id. Those seven views
 * are recorded on the InnerUnbinder that bind returns. Its unbind nulls all sixteen fragment
 * fields and removes the seven listeners, and it can be called only once per bind.
 */
package com.evrerel.communitybiz.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.widget.NoSlideViewPager;
import com.evrerel.communitybiz.R;

public class OrderMangerFragment$$ViewBinder<T extends OrderMangerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each listener view can be stored on it right after it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    // One local is reused for every view that needs both a field and a listener, so each of those
    // views is looked up only once.
    View view;
    // If this id is absent from the layout, findRequiredView fails and reports this description,
    // which names both the field and the method that needed the view.
    view = finder.findRequiredView(source, com.evrerel.communitybiz.R.id.ll_receive_order, "field 'llReceiveOrder' and method 'onClick'");
    target.llReceiveOrder = finder.castView(view, com.evrerel.communitybiz.R.id.ll_receive_order, "field 'llReceiveOrder'");
    unbinder.llReceiveOrderView = view;
    // Debouncing drops a click that arrives right after another handled click, so a double tap
    // does not switch pages or open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.evrerel.communitybiz.R.id.ll_send_order, "field 'llSendOrder' and method 'onClick'");
    target.llSendOrder = finder.castView(view, com.evrerel.communitybiz.R.id.ll_send_order, "field 'llSendOrder'");
    unbinder.llSendOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.evrerel.communitybiz.R.id.ll_take_order, "field 'llTakeOrder' and method 'onClick'");
    target.llTakeOrder = finder.castView(view, com.evrerel.communitybiz.R.id.ll_take_order, "field 'llTakeOrder'");
    unbinder.llTakeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.evrerel.communitybiz.R.id.ll_reminder_order, "field 'llReminderOrder' and method 'onClick'");
    target.llReminderOrder = finder.castView(view, com.evrerel.communitybiz.R.id.ll_reminder_order, "field 'llReminderOrder'");
    unbinder.llReminderOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.evrerel.communitybiz.R.id.ll_back_order, "field 'llBackOrder' and method 'onClick'");
    target.llBackOrder = finder.castView(view, com.evrerel.communitybiz.R.id.ll_back_order, "field 'llBackOrder'");
    unbinder.llBackOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPage = finder.castView(finder.findRequiredView(source, com.evrerel.communitybiz.R.id.view_page, "field 'viewPage'"), com.evrerel.communitybiz.R.id.view_page, "field 'viewPage'");
    // The title_back view is stored in the field ivScan. onClick still matches it by the
    // title_back id, which is why the unbinder field is named after the id.
    view = finder.findRequiredView(source, R.id.title_back, "field 'ivScan' and method 'onClick'");
    target.ivScan = finder.castView(view, R.id.title_back, "field 'ivScan'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rightTv is bound as a field only and gets no listener here.
    target.rightTv = finder.castView(finder.findRequiredView(source, R.id.right_tv, "field 'rightTv'"), R.id.right_tv, "field 'rightTv'");
    view = finder.findRequiredView(source, com.evrerel.communitybiz.R.id.right_second_tv, "field 'rightSecondTv' and method 'onClick'");
    target.rightSecondTv = finder.castView(view, com.evrerel.communitybiz.R.id.right_second_tv, "field 'rightSecondTv'");
    unbinder.rightSecondTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five count labels and the read dot below are fields only; the fragment fills them from
    // order-count events.
    target.tvReceiveNum = finder.castView(finder.findRequiredView(source, com.evrerel.communitybiz.R.id.tv_receive_num, "field 'tvReceiveNum'"), com.evrerel.communitybiz.R.id.tv_receive_num, "field 'tvReceiveNum'");
    target.tvSendOrderNum = finder.castView(finder.findRequiredView(source, com.evrerel.communitybiz.R.id.tv_send_order_num, "field 'tvSendOrderNum'"), com.evrerel.communitybiz.R.id.tv_send_order_num, "field 'tvSendOrderNum'");
    target.tvTakeOrderNum = finder.castView(finder.findRequiredView(source, com.evrerel.communitybiz.R.id.tv_take_order_num, "field 'tvTakeOrderNum'"), com.evrerel.communitybiz.R.id.tv_take_order_num, "field 'tvTakeOrderNum'");
    target.tvReminderOrderNum = finder.castView(finder.findRequiredView(source, com.evrerel.communitybiz.R.id.tv_reminder_order_num, "field 'tvReminderOrderNum'"), com.evrerel.communitybiz.R.id.tv_reminder_order_num, "field 'tvReminderOrderNum'");
    target.tvBackOrderNum = finder.castView(finder.findRequiredView(source, com.evrerel.communitybiz.R.id.tv_back_order_num, "field 'tvBackOrderNum'"), com.evrerel.communitybiz.R.id.tv_back_order_num, "field 'tvBackOrderNum'");
    target.ivReadPoint = finder.castView(finder.findRequiredView(source, com.evrerel.communitybiz.R.id.iv_read_point, "field 'ivReadPoint'"), com.evrerel.communitybiz.R.id.iv_read_point, "field 'ivReadPoint'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the seven listener views from bind until unbind releases them.
   */
  protected static class InnerUnbinder<T extends OrderMangerFragment> implements Unbinder {
    private T target;

    View llReceiveOrderView;

    View llSendOrderView;

    View llTakeOrderView;

    View llReminderOrderView;

    View llBackOrderView;

    View titleBackView;

    View rightSecondTvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a repeat call throws here rather than clearing
      // views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * This hook is reached only through the final unbind above, which enforces the single call.
     */
    protected void unbind(final T target) {
      target.titleName = null;
      target.llReceiveOrder = null;
      target.llSendOrder = null;
      target.llTakeOrder = null;
      target.llReminderOrder = null;
      target.llBackOrder = null;
      target.viewPage = null;
      target.ivScan = null;
      target.rightTv = null;
      target.rightSecondTv = null;
      target.tvReceiveNum = null;
      target.tvSendOrderNum = null;
      target.tvTakeOrderNum = null;
      target.tvReminderOrderNum = null;
      target.tvBackOrderNum = null;
      target.ivReadPoint = null;

      // Clearing listeners means these views no longer reach the fragment through the anonymous
      // listeners that capture it as target.
      llReceiveOrderView.setOnClickListener(null);
      llSendOrderView.setOnClickListener(null);
      llTakeOrderView.setOnClickListener(null);
      llReminderOrderView.setOnClickListener(null);
      llBackOrderView.setOnClickListener(null);
      titleBackView.setOnClickListener(null);
      rightSecondTvView.setOnClickListener(null);
    }
  }
}
