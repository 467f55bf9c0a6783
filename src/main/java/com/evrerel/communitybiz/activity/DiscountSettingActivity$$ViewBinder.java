/*
 * Connects DiscountSettingActivity's layout to its fields. bind looks up each view by id in
 * source, casts it to the field's type and assigns it. For the back button and the save button it
 * also attaches a click listener that forwards to target.onClick. It returns an InnerUnbinder that
 * holds the target and those two clickable views, so a later unbind can detach the listeners and
 * null every field that bind set.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;
import com.wang.avi.AVLoadingIndicatorView;

public class DiscountSettingActivity$$ViewBinder<T extends DiscountSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so it can receive the clickable views as they are found; a
    // subclass can override createUnbinder to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every view listed here must exist in the layout; the same view variable is reused for each
    // lookup.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The unbinder keeps its own reference to this view so unbind can clear its listener.
    unbinder.titleBackView = view;
    // The debouncing listener drops rapid repeat clicks, and both clickable views route to the
    // same target.onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.et_max_discount_amount, "field 'etMaxDiscountAmount'");
    target.etMaxDiscountAmount = finder.castView(view, R.id.et_max_discount_amount, "field 'etMaxDiscountAmount'");
    view = finder.findRequiredView(source, R.id.rb_one, "field 'rbOne'");
    target.rbOne = finder.castView(view, R.id.rb_one, "field 'rbOne'");
    view = finder.findRequiredView(source, R.id.rb_two, "field 'rbTwo'");
    target.rbTwo = finder.castView(view, R.id.rb_two, "field 'rbTwo'");
    view = finder.findRequiredView(source, R.id.et_discount_proportion, "field 'etDiscountProportion'");
    target.etDiscountProportion = finder.castView(view, R.id.et_discount_proportion, "field 'etDiscountProportion'");
    view = finder.findRequiredView(source, R.id.ll_type_discount, "field 'llTypeDiscount'");
    target.llTypeDiscount = finder.castView(view, R.id.ll_type_discount, "field 'llTypeDiscount'");
    view = finder.findRequiredView(source, R.id.ll_one, "field 'llOne'");
    target.llOne = finder.castView(view, R.id.ll_one, "field 'llOne'");
    view = finder.findRequiredView(source, R.id.bt_add, "field 'btAdd'");
    target.btAdd = finder.castView(view, R.id.bt_add, "field 'btAdd'");
    view = finder.findRequiredView(source, R.id.discount_lay, "field 'discountLay'");
    target.discountLay = finder.castView(view, R.id.discount_lay, "field 'discountLay'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.bt_repair, "field 'btRepair' and method 'onClick'");
    target.btRepair = finder.castView(view, R.id.bt_repair, "field 'btRepair'");
    unbinder.btRepairView = view;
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
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends DiscountSettingActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View btRepairView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws rather than touching the fields of an activity that is already
      // unbound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each click listener is cleared before its matching field is nulled, so the views no longer
     * hold callbacks into the activity; an overriding subclass can extend this step.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      target.etMaxDiscountAmount = null;
      target.rbOne = null;
      target.rbTwo = null;
      target.etDiscountProportion = null;
      target.llTypeDiscount = null;
      target.llOne = null;
      target.btAdd = null;
      target.discountLay = null;
      target.radioGroup = null;
      btRepairView.setOnClickListener(null);
      target.btRepair = null;
      target.ivLoading = null;
      target.flLoading = null;
    }
  }
}
