/*
 * Connects each view field of QueueTakeAdapter.ViewHolder to its view in an inflated row, and can
 * clear those fields again later. bind finds each id through the Finder, casts the view to the
 * field's type and assigns it. It then returns an InnerUnbinder over the same holder, whose unbind
 * nulls all eleven fields and throws if called a second time.
 */
package com.evrerel.communitybiz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class QueueTakeAdapter$ViewHolder$$ViewBinder<T extends QueueTakeAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each findRequiredView throws when its id is absent from the source, so every id here must
   * exist in the row layout.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_queue_name, "field 'tvQueueName'");
    target.tvQueueName = finder.castView(view, R.id.tv_queue_name, "field 'tvQueueName'");
    view = finder.findRequiredView(source, R.id.tv_queue_phone, "field 'tvQueuePhone'");
    target.tvQueuePhone = finder.castView(view, R.id.tv_queue_phone, "field 'tvQueuePhone'");
    view = finder.findRequiredView(source, R.id.tv_people_nums, "field 'tvPeopleNums'");
    target.tvPeopleNums = finder.castView(view, R.id.tv_people_nums, "field 'tvPeopleNums'");
    view = finder.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder'");
    target.tvCancelOrder = finder.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, R.id.ll_order_bottom, "field 'llOrderBottom'");
    target.llOrderBottom = finder.castView(view, R.id.ll_order_bottom, "field 'llOrderBottom'");
    // The id is tv_reason while the field is tvReson. The quoted name follows the field, so an
    // error for a missing view names tvReson.
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReson'");
    target.tvReson = finder.castView(view, R.id.tv_reason, "field 'tvReson'");
    view = finder.findRequiredView(source, R.id.ll_reason, "field 'llReason'");
    target.llReason = finder.castView(view, R.id.ll_reason, "field 'llReason'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends QueueTakeAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A null target marks the bindings as cleared, so a second call throws instead of silently
     * doing nothing.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear the same fields that bind assigns, or those fields keep their views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.tvStatus = null;
      target.tvOrderNum = null;
      target.tvQueueName = null;
      target.tvQueuePhone = null;
      target.tvPeopleNums = null;
      target.tvCancelOrder = null;
      target.tvConfirm = null;
      target.llOrderBottom = null;
      target.tvReson = null;
      target.llReason = null;
      target.tvDetail = null;
    }
  }
}
