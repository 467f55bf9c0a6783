/*
 * Connects WaimaiDeliverActivity to its layout. bind finds thirteen views by id in source and
 * stores each in the matching field of target. The nine clickable ones also get a listener that
 * forwards to target.onClick. The returned InnerUnbinder records those nine views so unbind can
 * detach their listeners and then null all thirteen fields, and it accepts only one unbind per
 * bind.
 */
package com.pellaren.communitybiz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellaren.communitybiz.R;

public class WaimaiDeliverActivity$$ViewBinder<T extends WaimaiDeliverActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so each clickable view can be stored on it right after
    // it is found and cast.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView stops binding with an error quoting this description if the id is missing
    // from source. castView does the same if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    // Every listener forwards to the single onClick, which switches on the view id. The debouncing
    // base class ignores repeat clicks that arrive before the main thread has run again, so a
    // quick double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    // The shop image, shop text, title text and identity status views are display-only, so they
    // get no listener and no unbinder field.
    view = finder.findRequiredView(source, R.id.iv_shop, "field 'ivShop'");
    target.ivShop = finder.castView(view, R.id.iv_shop, "field 'ivShop'");
    view = finder.findRequiredView(source, R.id.tv_shop_info, "field 'tvShopInfo'");
    target.tvShopInfo = finder.castView(view, R.id.tv_shop_info, "field 'tvShopInfo'");
    // Each clickable row follows the same order: look up, cast into the target field, record on
    // the unbinder, then attach the listener.
    view = finder.findRequiredView(source, R.id.ll_deliver_shop_info, "field 'llDeliverShopInfo' and method 'onClick'");
    target.llDeliverShopInfo = finder.castView(view, R.id.ll_deliver_shop_info, "field 'llDeliverShopInfo'");
    unbinder.llDeliverShopInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_identity_status, "field 'tvIdentityStatus'");
    target.tvIdentityStatus = finder.castView(view, R.id.tv_identity_status, "field 'tvIdentityStatus'");
    view = finder.findRequiredView(source, R.id.ll_deliver_manager, "field 'llDeliverManager' and method 'onClick'");
    target.llDeliverManager = finder.castView(view, R.id.ll_deliver_manager, "field 'llDeliverManager'");
    unbinder.llDeliverManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_product_cate_manager, "field 'llProductCateManager' and method 'onClick'");
    target.llProductCateManager = finder.castView(view, R.id.ll_product_cate_manager, "field 'llProductCateManager'");
    unbinder.llProductCateManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_product_manager, "field 'llProductManager' and method 'onClick'");
    target.llProductManager = finder.castView(view, R.id.ll_product_manager, "field 'llProductManager'");
    unbinder.llProductManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_evaluation_manager, "field 'llEvaluationManager' and method 'onClick'");
    target.llEvaluationManager = finder.castView(view, R.id.ll_evaluation_manager, "field 'llEvaluationManager'");
    unbinder.llEvaluationManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_song_manager, "field 'llSongManager' and method 'onClick'");
    target.llSongManager = finder.castView(view, R.id.ll_song_manager, "field 'llSongManager'");
    unbinder.llSongManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_discount_setting, "field 'llDiscountSetting' and method 'onClick'");
    target.llDiscountSetting = finder.castView(view, R.id.ll_discount_setting, "field 'llDiscountSetting'");
    unbinder.llDiscountSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_deliver_type_setting, "field 'llDeliverTypeSetting' and method 'onClick'");
    target.llDeliverTypeSetting = finder.castView(view, R.id.ll_deliver_type_setting, "field 'llDeliverTypeSetting'");
    unbinder.llDeliverTypeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The caller keeps this unbinder and must call unbind once to release the views.
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can supply its own InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * A null target marks the bindings as cleared. The nine view fields exist only so their
   * listeners can be removed after the activity's fields are nulled.
   */
  protected static class InnerUnbinder<T extends WaimaiDeliverActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View llDeliverShopInfoView;

    View llDeliverManagerView;

    View llProductCateManagerView;

    View llProductManagerView;

    View llEvaluationManagerView;

    View llSongManagerView;

    View llDiscountSettingView;

    View llDeliverTypeSettingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled, and the view is reached through the
     * unbinder's copy. For example, llSongManagerView still points to the row after
     * target.llSongManager is cleared.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      target.ivShop = null;
      target.tvShopInfo = null;
      llDeliverShopInfoView.setOnClickListener(null);
      target.llDeliverShopInfo = null;
      target.tvIdentityStatus = null;
      llDeliverManagerView.setOnClickListener(null);
      target.llDeliverManager = null;
      llProductCateManagerView.setOnClickListener(null);
      target.llProductCateManager = null;
      llProductManagerView.setOnClickListener(null);
      target.llProductManager = null;
      llEvaluationManagerView.setOnClickListener(null);
      target.llEvaluationManager = null;
      llSongManagerView.setOnClickListener(null);
      target.llSongManager = null;
      llDiscountSettingView.setOnClickListener(null);
      target.llDiscountSetting = null;
      llDeliverTypeSettingView.setOnClickListener(null);
      target.llDeliverTypeSetting = null;
    }
  }
}
