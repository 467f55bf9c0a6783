/*
 * Wires each view of a specification row to the matching field of a
 * SpecificationAdapter.ViewHolder and returns an Unbinder that later clears those fields. bind
 * looks up every id in the source view, casts it to the field's widget type and assigns it. It
 * then returns the InnerUnbinder made by createUnbinder, which holds the target and nulls the same
 * eight fields on unbind.
 */
package com.evrerel.communitybiz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class SpecificationAdapter$ViewHolder$$ViewBinder<T extends com.evrerel.communitybiz.adapter.SpecificationAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the row
    // layout, and castView fails the same way when the view is not the declared widget class. A
    // layout change must therefore keep all eight ids and their widget types.
    view = finder.findRequiredView(source, R.id.iv_group_photo, "field 'ivGroupPhoto'");
    target.ivGroupPhoto = (ImageView) finder.castView(view, R.id.iv_group_photo, "field 'ivGroupPhoto'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = (TextView) finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_actual_price, "field 'tvActualPrice'");
    target.tvActualPrice = (TextView) finder.castView(view, R.id.tv_actual_price, "field 'tvActualPrice'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'tvStock'");
    target.tvStock = (TextView) finder.castView(view, R.id.tv_stock, "field 'tvStock'");
    view = finder.findRequiredView(source, R.id.tv_sales_num, "field 'tvSalesNum'");
    target.tvSalesNum = (TextView) finder.castView(view, R.id.tv_sales_num, "field 'tvSalesNum'");
    view = finder.findRequiredView(source, R.id.ll_group_desc, "field 'llGroupDesc'");
    target.llGroupDesc = (LinearLayout) finder.castView(view, R.id.ll_group_desc, "field 'llGroupDesc'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = (TextView) finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = (TextView) finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass can supply an unbinder that also clears fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.evrerel.communitybiz.adapter.SpecificationAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: target is cleared after the first call, so a repeated call
      // throws instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, dropping the holder's references to the row's
     * views.
     */
    protected void unbind(T target) {
      target.ivGroupPhoto = null;
      target.tvProductName = null;
      target.tvActualPrice = null;
      target.tvStock = null;
      target.tvSalesNum = null;
      target.llGroupDesc = null;
      target.tvOne = null;
      target.tvTwo = null;
    }
  }
}
