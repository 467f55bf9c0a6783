/*
 * Wires a WaimaiDeliverActivity to its layout. bind finds each required view by id and casts it
 * into the activity's field. The back button and eight menu rows get a debouncing listener that
 * calls the activity's onClick. Those nine clickable views are also stored on the returned
 * InnerUnbinder. The title, shop image, shop info text and identity status text are only assigned.
 * unbind clears the nine listeners and nulls all thirteen fields, and may run once per binding.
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

public class WaimaiDeliverActivity$$ViewBinder<T extends WaimaiDeliverActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only labels this binding in the failure raised when the view is
    // missing or cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    // Every listener captures target and passes the clicked view on, so a single onClick tells the
    // nine views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    // The shop image and shop info text are filled by the activity after its network load, so they
    // need only the field, with no listener.
    view = finder.findRequiredView(source, R.id.iv_shop, "field 'ivShop'");
    target.ivShop = finder.castView(view, R.id.iv_shop, "field 'ivShop'");
    view = finder.findRequiredView(source, R.id.tv_shop_info, "field 'tvShopInfo'");
    target.tvShopInfo = finder.castView(view, R.id.tv_shop_info, "field 'tvShopInfo'");
    view = finder.findRequiredView(source, R.id.ll_deliver_shop_info, "field 'llDeliverShopInfo' and method 'onClick'");
    target.llDeliverShopInfo = finder.castView(view, R.id.ll_deliver_shop_info, "field 'llDeliverShopInfo'");
    // Unbinder field names drop the ll prefix but each still pairs with the activity field of the
    // same view; unbind relies on that pairing.
    unbinder.deliverShopInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The identity status text is display-only and, like the title, gets no listener or unbinder
    // entry.
    view = finder.findRequiredView(source, R.id.tv_identity_status, "field 'tvIdentityStatus'");
    target.tvIdentityStatus = finder.castView(view, R.id.tv_identity_status, "field 'tvIdentityStatus'");
    view = finder.findRequiredView(source, R.id.ll_deliver_manager, "field 'llDeliverManager' and method 'onClick'");
    target.llDeliverManager = finder.castView(view, R.id.ll_deliver_manager, "field 'llDeliverManager'");
    unbinder.deliverManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_product_cate_manager, "field 'llProductCateManager' and method 'onClick'");
    target.llProductCateManager = finder.castView(view, R.id.ll_product_cate_manager, "field 'llProductCateManager'");
    unbinder.productCateManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_product_manager, "field 'llProductManager' and method 'onClick'");
    target.llProductManager = finder.castView(view, R.id.ll_product_manager, "field 'llProductManager'");
    unbinder.productManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_evaluation_manager, "field 'llEvaluationManager' and method 'onClick'");
    target.llEvaluationManager = finder.castView(view, R.id.ll_evaluation_manager, "field 'llEvaluationManager'");
    unbinder.evaluationManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the rows above: find, cast into the field, keep a copy on the unbinder, then
    // attach the forwarding listener.
    view = finder.findRequiredView(source, R.id.ll_song_manager, "field 'llSongManager' and method 'onClick'");
    target.llSongManager = finder.castView(view, R.id.ll_song_manager, "field 'llSongManager'");
    unbinder.songManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_discount_setting, "field 'llDiscountSetting' and method 'onClick'");
    target.llDiscountSetting = finder.castView(view, R.id.ll_discount_setting, "field 'llDiscountSetting'");
    unbinder.discountSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_deliver_type_setting, "field 'llDeliverTypeSetting' and method 'onClick'");
    target.llDeliverTypeSetting = finder.castView(view, R.id.ll_deliver_type_setting, "field 'llDeliverTypeSetting'");
    unbinder.deliverTypeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All nine unbinder view fields are assigned before this return, so unbind can clear their
    // listeners without null checks.
    return unbinder;
  }

  /**
   * Protected, so a subclass of this binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity and the nine views that carry listeners; display-only views need no entry
   * because unbind reaches them through the activity's fields.
   */
  protected static class InnerUnbinder<T extends WaimaiDeliverActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View deliverShopInfoView;

    View deliverManagerView;

    View productCateManagerView;

    View productManagerView;

    View evaluationManagerView;

    View songManagerView;

    View discountSettingView;

    View deliverTypeSettingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the binding as spent, so a second call throws rather than touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Walks the fields in the same order bind assigned them: for each clickable view the listener
     * is cleared through the unbinder's copy, then the activity field is nulled.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      target.ivShop = null;
      target.tvShopInfo = null;
      deliverShopInfoView.setOnClickListener(null);
      target.llDeliverShopInfo = null;
      target.tvIdentityStatus = null;
      deliverManagerView.setOnClickListener(null);
      target.llDeliverManager = null;
      productCateManagerView.setOnClickListener(null);
      target.llProductCateManager = null;
      productManagerView.setOnClickListener(null);
      target.llProductManager = null;
      evaluationManagerView.setOnClickListener(null);
      target.llEvaluationManager = null;
      songManagerView.setOnClickListener(null);
      target.llSongManager = null;
      discountSettingView.setOnClickListener(null);
      target.llDiscountSetting = null;
      deliverTypeSettingView.setOnClickListener(null);
      target.llDeliverTypeSetting = null;
    }
  }
}
