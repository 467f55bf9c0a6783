/*
 * Connects each view field of ProductManagerAdapter.ViewHolder to its view in an inflated row, and
 * can clear those fields again later. bind looks up every id in the source through the Finder,
 * casts the view to the field's type and stores it on the target. It then returns an InnerUnbinder
 * that holds that same target. Calling unbind on that object nulls all sixteen fields and drops
 * its reference, so the holder no longer points at the row's views.
 */
package com.evrerel.communitybiz.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class ProductManagerAdapter$ViewHolder$$ViewBinder<T extends ProductManagerAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * The unbinder is created before any lookup but returned only after every view is found.
   * findRequiredView throws when an id is missing from the source, and its message quotes the
   * field name. So a layout lacking any of these ids stops binding partway.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.iv_group_photo, "field 'ivGroupPhoto'");
    target.ivGroupPhoto = finder.castView(view, R.id.iv_group_photo, "field 'ivGroupPhoto'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_product_type, "field 'tvProductType'");
    target.tvProductType = finder.castView(view, R.id.tv_product_type, "field 'tvProductType'");
    view = finder.findRequiredView(source, R.id.tv_actual_price, "field 'tvActualPrice'");
    target.tvActualPrice = finder.castView(view, R.id.tv_actual_price, "field 'tvActualPrice'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'tvStock'");
    target.tvStock = finder.castView(view, R.id.tv_stock, "field 'tvStock'");
    view = finder.findRequiredView(source, R.id.tv_sales_num, "field 'tvSalesNum'");
    target.tvSalesNum = finder.castView(view, R.id.tv_sales_num, "field 'tvSalesNum'");
    view = finder.findRequiredView(source, R.id.ll_group_desc, "field 'llGroupDesc'");
    target.llGroupDesc = finder.castView(view, R.id.ll_group_desc, "field 'llGroupDesc'");
    // lineOne and lineTwo are declared as plain View, so the found view is stored directly without
    // the castView step.
    target.lineOne = finder.findRequiredView(source, R.id.line_one, "field 'lineOne'");
    view = finder.findRequiredView(source, R.id.tv_shelve_btn, "field 'tvShelveBtn'");
    target.tvShelveBtn = finder.castView(view, R.id.tv_shelve_btn, "field 'tvShelveBtn'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.ll_type_desc, "field 'llTypeDesc'");
    target.llTypeDesc = finder.castView(view, R.id.ll_type_desc, "field 'llTypeDesc'");
    target.lineTwo = finder.findRequiredView(source, R.id.line_two, "field 'lineTwo'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    return unbinder;
  }

  /**
   * Kept as a separate protected method so a subclass can supply its own InnerUnbinder, for
   * example one that also clears extra fields by overriding unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind runs; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends ProductManagerAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the one-shot check cannot be bypassed. A second call throws IllegalStateException
     * because target was set to null after the first.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigns. A field added to bind must be added here too,
     * or it keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.checkbox = null;
      target.ivGroupPhoto = null;
      target.tvProductName = null;
      target.tvProductType = null;
      target.tvActualPrice = null;
      target.tvStock = null;
      target.tvSalesNum = null;
      target.llGroupDesc = null;
      target.lineOne = null;
      target.tvShelveBtn = null;
      target.tvCreateTime = null;
      target.llTypeDesc = null;
      target.lineTwo = null;
      target.tvOne = null;
      target.tvTwo = null;
      target.tvThree = null;
    }
  }
}
