/*
 * Connects the Butter Knife annotated fields of PeiSongManagerActivity to the views in its layout,
 * and routes taps on the back button to the activity's onClick. bind looks up each required view
 * by id, casts it into the matching field, and returns an unbinder that later undoes this. Only
 * title_back gets a click listener, so only its view is kept in the unbinder. The unbinder can be
 * used only once: a second unbind() throws.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wang.avi.AVLoadingIndicatorView;
import com.evrerel.communitybiz.R;

public class PeiSongManagerActivity$$ViewBinder<T extends PeiSongManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that views can be stored in it as they are
    // found; createUnbinder is protected so a subclass can return its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // This view is kept because unbind nulls target.titleBack but still has to remove the listener
    // from the same view.
    unbinder.titleBackView = view;
    // The listener passes the tapped view to target.onClick, which tells the views apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Views with no click handler are only assigned, so the unbinder needs no reference to them.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.et_start_price, "field 'etStartPrice'");
    target.etStartPrice = finder.castView(view, R.id.et_start_price, "field 'etStartPrice'");
    view = finder.findRequiredView(source, R.id.et_pei_distance, "field 'etPeiDistance'");
    target.etPeiDistance = finder.castView(view, R.id.et_pei_distance, "field 'etPeiDistance'");
    view = finder.findRequiredView(source, R.id.ll_one, "field 'llOne'");
    target.llOne = finder.castView(view, R.id.ll_one, "field 'llOne'");
    // The layout id pei_youhui_max fills the field tv_pei_youhui_max; the id and the field name
    // differ, and the id is what the lookup uses.
    view = finder.findRequiredView(source, R.id.pei_youhui_max, "field 'tv_pei_youhui_max'");
    target.tv_pei_youhui_max = finder.castView(view, R.id.pei_youhui_max, "field 'tv_pei_youhui_max'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.fl_loading, "field 'flLoading'");
    target.flLoading = finder.castView(view, R.id.fl_loading, "field 'flLoading'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PeiSongManagerActivity> implements Unbinder {
    private T target;

    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails here instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed first, while titleBackView still points to the view, and then
      // every bound field is set to null.
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      target.etStartPrice = null;
      target.etPeiDistance = null;
      target.llOne = null;
      target.tv_pei_youhui_max = null;
      target.ivLoading = null;
      target.flLoading = null;
    }
  }
}
