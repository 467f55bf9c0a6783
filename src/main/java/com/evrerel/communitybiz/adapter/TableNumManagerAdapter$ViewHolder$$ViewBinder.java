/*
 * Connects the checkbox, title, edit icon and child-count label of a table category row to a
 * TableNumManagerAdapter.ViewHolder, and returns an unbinder that nulls those four fields. Binding
 * requires every id to be in the row layout with the declared widget type. If one is missing or of
 * the wrong type, binding fails and reports the quoted field name.
 */
package com.evrerel.communitybiz.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class TableNumManagerAdapter$ViewHolder$$ViewBinder<T extends com.evrerel.communitybiz.adapter.TableNumManagerAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = (CheckBox) finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
    target.tvCategory = (TextView) finder.castView(view, R.id.tv_category, "field 'tvCategory'");
    view = finder.findRequiredView(source, R.id.iv_repair, "field 'ivRepair'");
    target.ivRepair = (ImageView) finder.castView(view, R.id.iv_repair, "field 'ivRepair'");
    view = finder.findRequiredView(source, R.id.tv_cate_num, "field 'tvCateNum'");
    target.tvCateNum = (TextView) finder.castView(view, R.id.tv_cate_num, "field 'tvCateNum'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass can provide an unbinder that clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.evrerel.communitybiz.adapter.TableNumManagerAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // One-shot: target is cleared after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same four fields that bind assigned.
     */
    protected void unbind(T target) {
      target.checkbox = null;
      target.tvCategory = null;
      target.ivRepair = null;
      target.tvCateNum = null;
    }
  }
}
