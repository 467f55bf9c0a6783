/*
 * Connects the checkbox, category label and edit icon of a subcategory row to a
 * SubclassCategoryManagerAdapter.ViewHolder, and returns an unbinder that clears those three
 * fields. Each id must exist in the row layout with the matching widget type, or binding fails
 * with the quoted field description.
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

public class SubclassCategoryManagerAdapter$ViewHolder$$ViewBinder<T extends com.evrerel.communitybiz.adapter.SubclassCategoryManagerAdapter.ViewHolder> implements ViewBinder<T> {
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
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.evrerel.communitybiz.adapter.SubclassCategoryManagerAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot: target is cleared afterwards, so a repeated call throws instead of
      // running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same three fields that bind filled, releasing the row's views.
     */
    protected void unbind(T target) {
      target.checkbox = null;
      target.tvCategory = null;
      target.ivRepair = null;
    }
  }
}
