/*
 * Binds the table sub-category screen's views and click handlers with ButterKnife, and gives back
 * an unbinder that undoes each binding. bind() looks up each required view in the source, casts it
 * into the matching field on the activity, and sends clicks on four views to the activity's single
 * onClick. The returned InnerUnbinder keeps those four clickable views so it can remove their
 * listeners later. It holds the activity until unbind() runs once and clears it.
 */
package com.evrerel.communitybiz.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class TableNumSubclassManagerActivity$$ViewBinder<T extends com.evrerel.communitybiz.activity.TableNumSubclassManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, so each clickable view can be recorded on it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // Only views given a click listener are stored here; unbind needs them to detach the listener,
    // while plain views are only nulled on the target.
    unbinder.titleBackView = view;
    // The debouncing listener collapses rapid repeat taps into one onClick call. All four
    // clickable views share the activity's onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only view: it is assigned to the field but gets no listener and is not kept on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.tv_editor, "field 'tvEditor' and method 'onClick'");
    target.tvEditor = finder.castView(view, R.id.tv_editor, "field 'tvEditor'");
    unbinder.tvEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    unbinder.ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_editor, "field 'rlEditor'");
    target.rlEditor = finder.castView(view, R.id.rl_editor, "field 'rlEditor'");
    view = finder.findRequiredView(source, R.id.tv_parent_category, "field 'tvParentCategory'");
    target.tvParentCategory = finder.castView(view, R.id.tv_parent_category, "field 'tvParentCategory'");
    view = finder.findRequiredView(source, R.id.iv_select_bg, "field 'ivSelectBg'");
    target.ivSelectBg = finder.castView(view, R.id.iv_select_bg, "field 'ivSelectBg'");
    view = finder.findRequiredView(source, R.id.ll_all_select, "field 'llAllSelect'");
    target.llAllSelect = finder.castView(view, R.id.ll_all_select, "field 'llAllSelect'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.lv_message, "field 'lvMessage'");
    target.lvMessage = finder.castView(view, R.id.lv_message, "field 'lvMessage'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    unbinder.tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder and call unbind() once to release the views.
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.evrerel.communitybiz.activity.TableNumSubclassManagerActivity> implements Unbinder {
    /**
     * A null target means unbind() has already run; the check in unbind() relies on this.
     */
    private T target;

    View titleBackView;

    View tvEditorView;

    View ivAddView;

    View tvDeleteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() call fails here instead of touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches the listeners from the stored views and nulls every bound field, in the same order
     * bind() assigned them.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      tvEditorView.setOnClickListener(null);
      target.tvEditor = null;
      ivAddView.setOnClickListener(null);
      target.ivAdd = null;
      target.rlEditor = null;
      target.tvParentCategory = null;
      target.ivSelectBg = null;
      target.llAllSelect = null;
      target.llBottom = null;
      target.lvMessage = null;
      target.refreshLayout = null;
      tvDeleteView.setOnClickListener(null);
      target.tvDelete = null;
    }
  }
}
