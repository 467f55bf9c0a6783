/*
 * Binds a TableSubclassManagerAdapter.ViewHolder to its row: the checkbox, the category text and
 * the edit icon are looked up by id and cast through ButterKnife's Finder, and the returned
 * unbinder sets the same three fields back to null on its first unbind call.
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

public class TableSubclassManagerAdapter$ViewHolder$$ViewBinder<T extends TableSubclassManagerAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    TableSubclassManagerAdapter$ViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A missing id throws here with the field name in the message, so the row layout must define
    // all three views.
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, R.id.tv_category, "field 'tvCategory'");
    view = finder.findRequiredView(source, R.id.iv_repair, "field 'ivRepair'");
    // The cast target is the field's declared ImageView type, so the view with this id must be an
    // ImageView.
    target.ivRepair = finder.castView(view, R.id.iv_repair, "field 'ivRepair'");
    return unbinder;
  }

  /**
   * Overridable so a subclass can return an unbinder that clears more fields.
   */
  protected TableSubclassManagerAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new TableSubclassManagerAdapter$ViewHolder$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TableSubclassManagerAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Throws on any call after the first, since the target has already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bound above.
     */
    protected void unbind(T target) {
      target.checkbox = null;
      target.tvCategory = null;
      target.ivRepair = null;
    }
  }
}
