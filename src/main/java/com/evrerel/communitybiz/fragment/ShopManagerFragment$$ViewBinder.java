/*
 * Connects a ShopManagerFragment to its inflated layout. bind looks up each required view by
 * resource id, casts it and stores it in the fragment's package-visible fields. For the clickable
 * image views it also installs a click listener that forwards to the fragment's onViewClicked. The
 * returned InnerUnbinder keeps its own reference to each clicked view, so unbind can later detach
 * those listeners and null out the fields bind set. bind must run once per inflated view before
 * the fragment touches any field, and unbind at most once afterwards.
 */
package com.evrerel.communitybiz.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.constraint.Group;
import android.support.constraint.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T can be any ShopManagerFragment subtype, and the listeners call onViewClicked on the exact
 * target passed in.
 */
public class ShopManagerFragment$$ViewBinder<T extends ShopManagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found; createUnbinder lets a subclass return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws, with the description string in its message, when the id is absent
    // from source, and castView does the same when the view is not of the field's type, so a
    // layout mismatch fails here at bind time rather than as a later NullPointerException.
    target.tvTurnover = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_turnover, "field 'tvTurnover'"), R.id.tv_turnover, "field 'tvTurnover'");
    target.tvOrderCount = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_order_count, "field 'tvOrderCount'"), R.id.tv_order_count, "field 'tvOrderCount'");
    View view;
    // For clickable views the local view is reused: it is found once, assigned to the field, kept
    // in the unbinder and given its listener, in that order, before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.iv_waimai, "field 'ivWaimai' and method 'onViewClicked'");
    target.ivWaimai = (ImageView) finder.castView(view, R.id.iv_waimai, "field 'ivWaimai'");
    unbinder.ivWaimaiView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous one has been
    // handled, so a fast double tap does not start two screens; every listener here calls the same
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tangshi, "field 'ivTangshi' and method 'onViewClicked'");
    target.ivTangshi = (ImageView) finder.castView(view, R.id.iv_tangshi, "field 'ivTangshi'");
    unbinder.ivTangshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_time, "field 'ivTime' and method 'onViewClicked'");
    target.ivTime = (ImageView) finder.castView(view, R.id.iv_time, "field 'ivTime'");
    unbinder.ivTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_activity, "field 'ivActivity' and method 'onViewClicked'");
    target.ivActivity = (ImageView) finder.castView(view, R.id.iv_activity, "field 'ivActivity'");
    unbinder.ivActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_evaluation, "field 'ivEvaluation' and method 'onViewClicked'");
    target.ivEvaluation = (ImageView) finder.castView(view, R.id.iv_evaluation, "field 'ivEvaluation'");
    unbinder.ivEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delivery, "field 'ivDelivery' and method 'onViewClicked'");
    target.ivDelivery = (ImageView) finder.castView(view, R.id.iv_delivery, "field 'ivDelivery'");
    unbinder.ivDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_duizhang, "field 'ivDuizhang' and method 'onViewClicked'");
    target.ivDuizhang = (ImageView) finder.castView(view, R.id.iv_duizhang, "field 'ivDuizhang'");
    unbinder.ivDuizhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_history, "field 'ivHistory' and method 'onViewClicked'");
    target.ivHistory = (ImageView) finder.castView(view, R.id.iv_history, "field 'ivHistory'");
    unbinder.ivHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shop_setting, "field 'ivShopSetting' and method 'onViewClicked'");
    target.ivShopSetting = (ImageView) finder.castView(view, R.id.iv_shop_setting, "field 'ivShopSetting'");
    unbinder.ivShopSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no click handling take the found view directly; the fragment uses
    // srlRefresh in every request callback, so this lookup must succeed before any request is
    // sent.
    target.srlRefresh = (SmartRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'"), R.id.srl_refresh, "field 'srlRefresh'");
    target.groupTangShi = (Group) finder.castView(finder.findRequiredView(source, R.id.group_tang_shi, "field 'groupTangShi'"), R.id.group_tang_shi, "field 'groupTangShi'");
    // bg1 is stored as a plain View, so castView is not needed.
    target.bg1 = finder.findRequiredView(source, R.id.bg1, "field 'bg1'");
    target.guideline1 = (Guideline) finder.castView(finder.findRequiredView(source, R.id.guideline1, "field 'guideline1'"), R.id.guideline1, "field 'guideline1'");
    target.tag1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tag1, "field 'tag1'"), R.id.tag1, "field 'tag1'");
    target.tag2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tag2, "field 'tag2'"), R.id.tag2, "field 'tag2'");
    target.tag3 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tag3, "field 'tag3'"), R.id.tag3, "field 'tag3'");
    target.guideline2 = (Guideline) finder.castView(finder.findRequiredView(source, R.id.guideline2, "field 'guideline2'"), R.id.guideline2, "field 'guideline2'");
    target.guideline3 = (Guideline) finder.castView(finder.findRequiredView(source, R.id.guideline3, "field 'guideline3'"), R.id.guideline3, "field 'guideline3'");
    target.tag4 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tag4, "field 'tag4'"), R.id.tag4, "field 'tag4'");
    target.tag12 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tag12, "field 'tag12'"), R.id.tag12, "field 'tag12'");
    target.tag5 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tag5, "field 'tag5'"), R.id.tag5, "field 'tag5'");
    target.tag6 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tag6, "field 'tag6'"), R.id.tag6, "field 'tag6'");
    target.tag7 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tag7, "field 'tag7'"), R.id.tag7, "field 'tag7'");
    target.tag8 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tag8, "field 'tag8'"), R.id.tag8, "field 'tag8'");
    target.tag9 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tag9, "field 'tag9'"), R.id.tag9, "field 'tag9'");
    target.tag10 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tag10, "field 'tag10'"), R.id.tag10, "field 'tag10'");
    target.tag11 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tag11, "field 'tag11'"), R.id.tag11, "field 'tag11'");
    view = finder.findRequiredView(source, R.id.iv_yOrder, "field 'ivYOrder' and method 'onViewClicked'");
    target.ivYOrder = (ImageView) finder.castView(view, R.id.iv_yOrder, "field 'ivYOrder'");
    unbinder.ivYOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYOrder = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_yOrder, "field 'tvYOrder'"), R.id.tv_yOrder, "field 'tvYOrder'");
    view = finder.findRequiredView(source, R.id.iv_yBills, "field 'ivYBills' and method 'onViewClicked'");
    target.ivYBills = (ImageView) finder.castView(view, R.id.iv_yBills, "field 'ivYBills'");
    unbinder.ivYBillsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYBills = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_yBills, "field 'tvYBills'"), R.id.tv_yBills, "field 'tvYBills'");
    view = finder.findRequiredView(source, R.id.iv_yGoods, "field 'ivYGoods' and method 'onViewClicked'");
    target.ivYGoods = (ImageView) finder.castView(view, R.id.iv_yGoods, "field 'ivYGoods'");
    unbinder.ivYGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_live, "field 'ivLive' and method 'onViewClicked'");
    target.ivLive = (ImageView) finder.castView(view, R.id.iv_live, "field 'ivLive'");
    unbinder.ivLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYGoods = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_yGoods, "field 'tvYGoods'"), R.id.tv_yGoods, "field 'tvYGoods'");
    target.tvLive = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_live, "field 'tvLive'"), R.id.tv_live, "field 'tvLive'");
    // iv_local is bound for its click only: the fragment has no field for it, so the unbinder's
    // ivLocalView is the only reference that lets unbind remove this listener.
    view = finder.findRequiredView(source, R.id.iv_local, "method 'onViewClicked'");
    unbinder.ivLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this unbinder; without calling unbind on it, the listeners stay attached
    // and the fragment fields stay set until the views themselves are discarded.
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply an InnerUnbinder subclass that clears extra
   * bindings in its own unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views from one bind call; it is single-use, since unbind
   * clears target and a second call is rejected.
   */
  protected static class InnerUnbinder<T extends ShopManagerFragment> implements Unbinder {
    private T target;

    /**
     * These references are kept apart from the fragment's fields so unbind can still reach each
     * clicked view to clear its listener, including iv_local, which has no fragment field.
     */
    View ivWaimaiView;

    View ivTangshiView;

    View ivTimeView;

    View ivActivityView;

    View ivEvaluationView;

    View ivDeliveryView;

    View ivDuizhangView;

    View ivHistoryView;

    View ivShopSettingView;

    View ivYOrderView;

    View ivYBillsView;

    View ivYGoodsView;

    View ivLiveView;

    View ivLocalView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Being final, this wrapper cannot be overridden: subclasses customise unbind(T), while the
     * null check and the clearing of target always run.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran on this instance, so a second call throws
      // IllegalStateException instead of working on a cleared fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is cleared only after unbind(T) returns, so if that throws, this instance still
      // holds its target.
      this.target = null;
    }

    /**
     * Reverses bind field by field. For each clickable view the listener is removed before the
     * fragment field is nulled. This detaches the anonymous listeners that hold the fragment, so a
     * view that outlives the fragment does not keep it reachable.
     */
    protected void unbind(T target) {
      target.tvTurnover = null;
      target.tvOrderCount = null;
      ivWaimaiView.setOnClickListener(null);
      target.ivWaimai = null;
      ivTangshiView.setOnClickListener(null);
      target.ivTangshi = null;
      ivTimeView.setOnClickListener(null);
      target.ivTime = null;
      ivActivityView.setOnClickListener(null);
      target.ivActivity = null;
      ivEvaluationView.setOnClickListener(null);
      target.ivEvaluation = null;
      ivDeliveryView.setOnClickListener(null);
      target.ivDelivery = null;
      ivDuizhangView.setOnClickListener(null);
      target.ivDuizhang = null;
      ivHistoryView.setOnClickListener(null);
      target.ivHistory = null;
      ivShopSettingView.setOnClickListener(null);
      target.ivShopSetting = null;
      target.srlRefresh = null;
      target.groupTangShi = null;
      target.bg1 = null;
      target.guideline1 = null;
      target.tag1 = null;
      target.tag2 = null;
      target.tag3 = null;
      target.guideline2 = null;
      target.guideline3 = null;
      target.tag4 = null;
      target.tag12 = null;
      target.tag5 = null;
      target.tag6 = null;
      target.tag7 = null;
      target.tag8 = null;
      target.tag9 = null;
      target.tag10 = null;
      target.tag11 = null;
      ivYOrderView.setOnClickListener(null);
      target.ivYOrder = null;
      target.tvYOrder = null;
      ivYBillsView.setOnClickListener(null);
      target.ivYBills = null;
      target.tvYBills = null;
      ivYGoodsView.setOnClickListener(null);
      target.ivYGoods = null;
      ivLiveView.setOnClickListener(null);
      target.ivLive = null;
      target.tvYGoods = null;
      target.tvLive = null;
      // iv_local has no fragment field, so only its listener is removed.
      ivLocalView.setOnClickListener(null);
    }
  }
}
