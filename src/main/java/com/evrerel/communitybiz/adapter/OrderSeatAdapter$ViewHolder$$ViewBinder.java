/*
 * Binds the eleven views of an OrderSeatAdapter.ViewHolder to its fields and later clears them.
 * bind looks up each view by resource id in the source, casts it to the field's type and stores it
 * on the target. It then returns an InnerUnbinder holding that same target, and calling unbind on
 * it nulls every bound field exactly once.
 */
package com.evrerel.communitybiz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class OrderSeatAdapter$ViewHolder$$ViewBinder<T extends OrderSeatAdapter.ViewHolder>  implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first but is returned only after every lookup below succeeds. Each
    // required lookup carries the quoted field description for its error report, so layout ids and
    // holder fields must stay in step.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = (TextView) finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_queue_name, "field 'tvQueueName'");
    target.tvQueueName = (TextView) finder.castView(view, R.id.tv_queue_name, "field 'tvQueueName'");
    view = (View) finder.findRequiredView(source, R.id.tv_queue_phone, "field 'tvQueuePhone'");
    target.tvQueuePhone = (TextView) finder.castView(view, R.id.tv_queue_phone, "field 'tvQueuePhone'");
    view = (View) finder.findRequiredView(source, R.id.tv_people_nums, "field 'tvPeopleNums'");
    target.tvPeopleNums = (TextView) finder.castView(view, R.id.tv_people_nums, "field 'tvPeopleNums'");
    view = (View) finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'");
    target.tvNote = (TextView) finder.castView(view, R.id.tv_note, "field 'tvNote'");
    view = (View) finder.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder'");
    target.tvCancelOrder = (TextView) finder.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'");
    view = (View) finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    // The id R.id.tv_reason is assigned to the field tvReson, and the quoted description names the
    // field rather than the id.
    view = (View) finder.findRequiredView(source, R.id.tv_reason, "field 'tvReson'");
    target.tvReson = (TextView) finder.castView(view, R.id.tv_reason, "field 'tvReson'");
    view = (View) finder.findRequiredView(source, R.id.ll_reason, "field 'llReason'");
    target.llReason = (LinearLayout) finder.castView(view, R.id.ll_reason, "field 'llReason'");
    view = (View) finder.findRequiredView(source, R.id.ll_order_bottom, "field 'llOrderBottom'");
    target.llOrderBottom = (LinearLayout) finder.castView(view, R.id.ll_order_bottom, "field 'llOrderBottom'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply a different InnerUnbinder; the default only wraps the
   * target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound target until unbind runs; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends OrderSeatAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Being final, this one-shot guard cannot be bypassed: a second call throws
     * IllegalStateException. The target is dropped only after its fields have been cleared.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same eleven fields that bind set, releasing the row's views; subclasses can
     * override it to clear more.
     */
    protected void unbind(T target) {
      target.tvStatus = null;
      target.tvOrderNum = null;
      target.tvQueueName = null;
      target.tvQueuePhone = null;
      target.tvPeopleNums = null;
      target.tvNote = null;
      target.tvCancelOrder = null;
      target.tvConfirm = null;
      target.tvReson = null;
      target.llReason = null;
      target.llOrderBottom = null;
    }
  }
}
