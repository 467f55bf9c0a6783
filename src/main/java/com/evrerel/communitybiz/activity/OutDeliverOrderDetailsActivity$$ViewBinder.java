/*
 * Connects each view of the order-details layout to its field on the activity and routes clicks on
 * two views into the activity's onClick. bind looks up each id in source through Finder, casts it
 * to the field's type and assigns it. bind gets its unbinder from createUnbinder before any
 * lookup, so it can record the two clickable views as it goes. The returned InnerUnbinder reverses
 * the work once: it removes both listeners and sets every bound field back to null.
 */
package com.evrerel.communitybiz.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wang.avi.AVLoadingIndicatorView;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.widget.NoScrollGridView;
import com.evrerel.communitybiz.widget.NoScrollListView;

/**
 * The activity's fields have no access modifier, so this binder assigns them directly and must
 * stay in the same package as OutDeliverOrderDetailsActivity. T extends the activity, so a
 * subclass of it can be bound through the same code.
 */
public class OutDeliverOrderDetailsActivity$$ViewBinder<T extends OutDeliverOrderDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that views given a click listener can be recorded for unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup. Only the two clickable views are copied out of it,
    // into the unbinder, before it is overwritten.
    View view;
    // findRequiredView fails when the id is not in source, and its error quotes the description
    // text. Any id removed from the layout therefore makes the screen fail here, not later at use.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    // castView checks the found view against the field's declared type, which it infers from the
    // assignment target. A layout view of another class fails here with the same description in
    // the message.
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // Kept so unbind can detach this listener from the view itself.
    unbinder.titleBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap runs onClick once. title_back and iv_print share one onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so onClick can switch on its id. title_back
        // finishes the activity, and iv_print runs the print path.
        target.onClick(p0);
      }
    });
    // From here on, views are bound without listeners. The activity later sets click listeners on
    // some of them, such as ivCall, ivLocation, titleRight and tvBottom, when an order loads.
    // unbind does not detach those listeners.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.iv_right_corner, "field 'ivRightCorner'");
    // ivRightCorner is declared as a TextView in the activity, so the view with id iv_right_corner
    // must be a TextView despite the prefix.
    target.ivRightCorner = finder.castView(view, R.id.iv_right_corner, "field 'ivRightCorner'");
    view = finder.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom'");
    target.tvBottom = finder.castView(view, R.id.tv_bottom, "field 'tvBottom'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_out_order_status, "field 'tvOutOrderStatus'");
    target.tvOutOrderStatus = finder.castView(view, R.id.tv_out_order_status, "field 'tvOutOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_out_order_time, "field 'tvOutOrderTime'");
    target.tvOutOrderTime = finder.castView(view, R.id.tv_out_order_time, "field 'tvOutOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'");
    target.tvOrderType = finder.castView(view, R.id.tv_order_type, "field 'tvOrderType'");
    view = finder.findRequiredView(source, R.id.tv_song_time, "field 'tvSongTime'");
    target.tvSongTime = finder.castView(view, R.id.tv_song_time, "field 'tvSongTime'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'");
    target.tvCustomerPhone = finder.castView(view, R.id.tv_customer_phone, "field 'tvCustomerPhone'");
    view = finder.findRequiredView(source, R.id.iv_call, "field 'ivCall'");
    target.ivCall = finder.castView(view, R.id.iv_call, "field 'ivCall'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation'");
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'");
    view = finder.findRequiredView(source, R.id.tv_notes, "field 'tvNotes'");
    target.tvNotes = finder.castView(view, R.id.tv_notes, "field 'tvNotes'");
    // The field type is NoScrollListView, the project widget, so the layout must use that class
    // for this id. The activity gives it a new product adapter on each successful load.
    view = finder.findRequiredView(source, R.id.ll_no_scroll_list_view, "field 'llNoScrollListView'");
    target.llNoScrollListView = finder.castView(view, R.id.ll_no_scroll_list_view, "field 'llNoScrollListView'");
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
    target.tvTotalAmount = finder.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'");
    view = finder.findRequiredView(source, R.id.tv_actual_amount, "field 'tvActualAmount'");
    target.tvActualAmount = finder.castView(view, R.id.tv_actual_amount, "field 'tvActualAmount'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.tv_code_status, "field 'tvCodeStatus'");
    target.tvCodeStatus = finder.castView(view, R.id.tv_code_status, "field 'tvCodeStatus'");
    // lvStatus is also a NoScrollListView. The activity sets the order-log adapter on it in
    // initData, which runs after bind has filled this field.
    view = finder.findRequiredView(source, R.id.lv_status, "field 'lvStatus'");
    target.lvStatus = finder.castView(view, R.id.lv_status, "field 'lvStatus'");
    // The activity attaches its pull-to-refresh listener to this SwipeRefreshLayout right after
    // binding. The listener reloads the order.
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    // ivLoading and flLoading form the loading overlay, which the activity hides when a response
    // arrives or a request fails.
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.fl_loading, "field 'flLoading'");
    target.flLoading = finder.castView(view, R.id.fl_loading, "field 'flLoading'");
    view = finder.findRequiredView(source, R.id.tv_first_order_discount, "field 'tvFirstOrderDiscount'");
    target.tvFirstOrderDiscount = finder.castView(view, R.id.tv_first_order_discount, "field 'tvFirstOrderDiscount'");
    view = finder.findRequiredView(source, R.id.rl_first_discount, "field 'rlFirstDiscount'");
    target.rlFirstDiscount = finder.castView(view, R.id.rl_first_discount, "field 'rlFirstDiscount'");
    view = finder.findRequiredView(source, R.id.tv_man_jian_discount, "field 'tvManJianDiscount'");
    target.tvManJianDiscount = finder.castView(view, R.id.tv_man_jian_discount, "field 'tvManJianDiscount'");
    view = finder.findRequiredView(source, R.id.rl_man_jian_discount, "field 'rlManJianDiscount'");
    target.rlManJianDiscount = finder.castView(view, R.id.rl_man_jian_discount, "field 'rlManJianDiscount'");
    view = finder.findRequiredView(source, R.id.tv_red_page_discount, "field 'tvRedPageDiscount'");
    target.tvRedPageDiscount = finder.castView(view, R.id.tv_red_page_discount, "field 'tvRedPageDiscount'");
    view = finder.findRequiredView(source, R.id.rl_red_page_discount, "field 'rlRedPageDiscount'");
    target.rlRedPageDiscount = finder.castView(view, R.id.rl_red_page_discount, "field 'rlRedPageDiscount'");
    view = finder.findRequiredView(source, R.id.tv_package_price, "field 'tvPackagePrice'");
    target.tvPackagePrice = finder.castView(view, R.id.tv_package_price, "field 'tvPackagePrice'");
    view = finder.findRequiredView(source, R.id.ll_package_price, "field 'llPackagePrice'");
    target.llPackagePrice = finder.castView(view, R.id.ll_package_price, "field 'llPackagePrice'");
    view = finder.findRequiredView(source, R.id.tv_pei_amount, "field 'tvPeiAmount'");
    target.tvPeiAmount = finder.castView(view, R.id.tv_pei_amount, "field 'tvPeiAmount'");
    view = finder.findRequiredView(source, R.id.ll_pei_amount, "field 'llPeiAmount'");
    target.llPeiAmount = finder.castView(view, R.id.ll_pei_amount, "field 'llPeiAmount'");
    view = finder.findRequiredView(source, R.id.tv_song_type, "field 'tvSongType'");
    target.tvSongType = finder.castView(view, R.id.tv_song_type, "field 'tvSongType'");
    // The description names the field, not the id. So a missing tv_pei_youhui_amount below is
    // reported as 'pei_youhui_amount'.
    view = finder.findRequiredView(source, R.id.ll_pei_youhui_amount, "field 'll_pei_youhui_amount'");
    target.ll_pei_youhui_amount = finder.castView(view, R.id.ll_pei_youhui_amount, "field 'll_pei_youhui_amount'");
    view = finder.findRequiredView(source, R.id.tv_pei_youhui_amount, "field 'pei_youhui_amount'");
    target.pei_youhui_amount = finder.castView(view, R.id.tv_pei_youhui_amount, "field 'pei_youhui_amount'");
    view = finder.findRequiredView(source, R.id.ll_staff_info, "field 'llStaffInfo'");
    target.llStaffInfo = finder.castView(view, R.id.ll_staff_info, "field 'llStaffInfo'");
    view = finder.findRequiredView(source, R.id.ll_code, "field 'llCode'");
    target.llCode = finder.castView(view, R.id.ll_code, "field 'llCode'");
    // The ids message and body are bare names. They are matched exactly like the prefixed ones.
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.body, "field 'body'");
    target.body = finder.castView(view, R.id.body, "field 'body'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_staff_location, "field 'ivStaffLocation'");
    target.ivStaffLocation = finder.castView(view, R.id.iv_staff_location, "field 'ivStaffLocation'");
    view = finder.findRequiredView(source, R.id.iv_staff_phone, "field 'ivStaffPhone'");
    target.ivStaffPhone = finder.castView(view, R.id.iv_staff_phone, "field 'ivStaffPhone'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    // rbAll, fu and wei are RatingBars. The activity fills them from the comment scores only when
    // a comment is present.
    view = finder.findRequiredView(source, R.id.rb_all, "field 'rbAll'");
    target.rbAll = finder.castView(view, R.id.rb_all, "field 'rbAll'");
    view = finder.findRequiredView(source, R.id.fu, "field 'fu'");
    target.fu = finder.castView(view, R.id.fu, "field 'fu'");
    view = finder.findRequiredView(source, R.id.wei, "field 'wei'");
    target.wei = finder.castView(view, R.id.wei, "field 'wei'");
    view = finder.findRequiredView(source, R.id.pei_time, "field 'peiTime'");
    target.peiTime = finder.castView(view, R.id.pei_time, "field 'peiTime'");
    view = finder.findRequiredView(source, R.id.tv_eva_content, "field 'tvEvaContent'");
    target.tvEvaContent = finder.castView(view, R.id.tv_eva_content, "field 'tvEvaContent'");
    // gvPhoto must be a NoScrollGridView. It receives the comment photo adapter.
    view = finder.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'");
    target.gvPhoto = finder.castView(view, R.id.gv_photo, "field 'gvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_eva_time, "field 'tvEvaTime'");
    target.tvEvaTime = finder.castView(view, R.id.tv_eva_time, "field 'tvEvaTime'");
    view = finder.findRequiredView(source, R.id.tv_reply_content, "field 'tvReplyContent'");
    target.tvReplyContent = finder.castView(view, R.id.tv_reply_content, "field 'tvReplyContent'");
    view = finder.findRequiredView(source, R.id.tv_reply_time, "field 'tvReplyTime'");
    target.tvReplyTime = finder.castView(view, R.id.tv_reply_time, "field 'tvReplyTime'");
    view = finder.findRequiredView(source, R.id.ll_reply, "field 'llReply'");
    target.llReply = finder.castView(view, R.id.ll_reply, "field 'llReply'");
    view = finder.findRequiredView(source, R.id.ll_comment_desc, "field 'llCommentDesc'");
    target.llCommentDesc = finder.castView(view, R.id.ll_comment_desc, "field 'llCommentDesc'");
    // iv_print is bound the same way as title_back: field, recorded view and debounced click into
    // onClick.
    view = finder.findRequiredView(source, R.id.iv_print, "field 'iv_print' and method 'onClick'");
    // iv_print is declared as an ImageView. Its click is debounced like title_back's, so a fast
    // double tap prints one set of copies.
    target.iv_print = finder.castView(view, R.id.iv_print, "field 'iv_print'");
    unbinder.ivPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this to release the bindings later.
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Each call builds a new unbinder bound to this target alone. Two binds of the same activity
    // therefore return two separate unbinders.
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and only the views that had listeners attached; all other views are reached
   * through the target's fields.
   */
  protected static class InnerUnbinder<T extends OutDeliverOrderDetailsActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind. Null marks the bindings as cleared.
     */
    private T target;

    /**
     * Set by bind. unbind uses this saved reference rather than target.titleBack to remove the
     * listener, so the removal does not depend on when that field is nulled.
     */
    View titleBackView;

    /**
     * The same role as titleBackView, for the print button.
     */
    View ivPrintView;

    /**
     * Protected so a subclass unbinder, supplied through an overridden createUnbinder, can pass
     * the target up.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so subclasses extend unbind(T) and cannot skip the check for an already cleared
     * target.
     */
    @Override
    public final void unbind() {
      // A second unbind throws, because target was already cleared by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Runs the field clearing while target is still set. The target is dropped only after every
      // field has been nulled.
      unbind(target);
      // Dropping target lets the activity be released and marks the bindings as cleared.
      target = null;
    }

    /**
     * Detaches both click listeners and nulls every bound field. Afterwards, any code that reads
     * these fields gets null.
     */
    protected void unbind(T target) {
      // Removes the debounced listener. A title_back tap after unbind then no longer reaches
      // onClick on an activity whose fields are null.
      titleBackView.setOnClickListener(null);
      // Fields are cleared in the order bind assigned them. The list must match bind's list, or a
      // field left behind would keep its view reachable from the activity.
      target.titleBack = null;
      target.titleName = null;
      target.ivRightCorner = null;
      target.tvBottom = null;
      target.tvOrderNum = null;
      target.tvOutOrderStatus = null;
      target.tvOutOrderTime = null;
      target.tvOrderType = null;
      target.tvSongTime = null;
      target.tvCustomerName = null;
      target.tvCustomerPhone = null;
      target.ivCall = null;
      target.tvAddress = null;
      target.ivLocation = null;
      target.tvNotes = null;
      // Nulling the list fields releases only the views. The adapters the activity holds in its
      // own fields stay as they were.
      target.llNoScrollListView = null;
      target.tvTotalAmount = null;
      target.tvActualAmount = null;
      target.tvCode = null;
      target.tvCodeStatus = null;
      target.lvStatus = null;
      // refreshLayout becomes null here. Code that touches it after unbind, such as the activity's
      // response callbacks checking isRefreshing, would then read null.
      target.refreshLayout = null;
      target.ivLoading = null;
      target.flLoading = null;
      target.tvFirstOrderDiscount = null;
      target.rlFirstDiscount = null;
      target.tvManJianDiscount = null;
      target.rlManJianDiscount = null;
      target.tvRedPageDiscount = null;
      target.rlRedPageDiscount = null;
      target.tvPackagePrice = null;
      target.llPackagePrice = null;
      target.tvPeiAmount = null;
      target.llPeiAmount = null;
      target.tvSongType = null;
      target.ll_pei_youhui_amount = null;
      // The field name pei_youhui_amount is cleared here, not the id name tv_pei_youhui_amount.
      // The id appears only in bind.
      target.pei_youhui_amount = null;
      target.llStaffInfo = null;
      target.llCode = null;
      target.message = null;
      target.body = null;
      target.titleRight = null;
      target.tvName = null;
      target.ivStaffLocation = null;
      target.ivStaffPhone = null;
      target.ivHead = null;
      target.tvMobile = null;
      // Clearing the rating bars does not reset their ratings. It only drops the activity's
      // reference to each view.
      target.rbAll = null;
      target.fu = null;
      target.wei = null;
      target.peiTime = null;
      target.tvEvaContent = null;
      target.gvPhoto = null;
      target.tvEvaTime = null;
      target.tvReplyContent = null;
      target.tvReplyTime = null;
      target.llReply = null;
      target.llCommentDesc = null;
      // The print listener is removed last, mirroring its place at the end of bind, through the
      // view saved in ivPrintView.
      ivPrintView.setOnClickListener(null);
      // After this line every field bind assigned is null, and unbind() then sets target to null.
      target.iv_print = null;
    }
  }
}
