/*
 * Binds OrderFormSend's view fields by looking up each required id in the source and casting it,
 * and sends clicks on the back, add, subtract and submit views to the target's onViewClicked. bind
 * returns an InnerUnbinder that keeps the four clickable views, so unbind can later remove their
 * listeners and null every bound field. Unbinding works only once; a second call throws.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class OrderFormSend$$ViewBinder<T extends OrderFormSend> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails here with the
   * quoted field description instead of leaving a null field on the target.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The clickable view is kept on the unbinder because the target field is nulled on unbind, and
    // the listener must still be cleared on this exact view.
    unbinder.view2131689726 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a double tap on submit does not start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    unbinder.view2131689833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_subtraction, "field 'ivSubtraction' and method 'onViewClicked'");
    target.ivSubtraction = finder.castView(view, R.id.iv_subtraction, "field 'ivSubtraction'");
    unbinder.view2131689834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.tv_paidan, "field 'tvPaidan' and method 'onViewClicked'");
    target.tvPaidan = finder.castView(view, R.id.tv_paidan, "field 'tvPaidan'");
    unbinder.view2131689797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_order_form_send, "field 'activityOrderFormSend'");
    target.activityOrderFormSend = finder.castView(view, R.id.activity_order_form_send, "field 'activityOrderFormSend'");
    view = finder.findRequiredView(source, R.id.tv_biaozhun, "field 'tvBiaozhun'");
    target.tvBiaozhun = finder.castView(view, R.id.tv_biaozhun, "field 'tvBiaozhun'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind; target being null marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends OrderFormSend> implements Unbinder {
    private T target;

    View view2131689726;

    View view2131689833;

    View view2131689834;

    View view2131689797;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, which would otherwise call setOnClickListener on views
      // already detached from this target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed before fields are nulled so the anonymous listeners, which capture
     * target, stop referring to it.
     */
    protected void unbind(T target) {
      view2131689726.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      view2131689833.setOnClickListener(null);
      target.ivAdd = null;
      view2131689834.setOnClickListener(null);
      target.ivSubtraction = null;
      target.llContainer = null;
      view2131689797.setOnClickListener(null);
      target.tvPaidan = null;
      target.activityOrderFormSend = null;
      target.tvBiaozhun = null;
      target.tvPhone = null;
    }
  }
}
