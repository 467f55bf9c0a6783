/*
 * Fills a TableSelectAdapter.ViewHolder's title, people-count and background fields from a row
 * view through ButterKnife's Finder, and hands back an unbinder that nulls the same three fields
 * on a single unbind call.
 */
package com.evrerel.communitybiz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class TableSelectAdapter$ViewHolder$$ViewBinder<T extends TableSelectAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    TableSelectAdapter$ViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Binding stops with an exception at the first id missing from the row layout, so the
    // remaining fields are left unset.
    view = finder.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'");
    target.tvTableTitle = finder.castView(view, R.id.tv_table_title, "field 'tvTableTitle'");
    view = finder.findRequiredView(source, R.id.tv_people_nums, "field 'tvPeopleNums'");
    target.tvPeopleNums = finder.castView(view, R.id.tv_people_nums, "field 'tvPeopleNums'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
    return unbinder;
  }

  /**
   * The holder passed in becomes the unbinder's only target.
   */
  protected TableSelectAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new TableSelectAdapter$ViewHolder$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TableSelectAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against clearing twice; the unbinder is single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the fields in the same order they were bound.
     */
    protected void unbind(T target) {
      target.tvTableTitle = null;
      target.tvPeopleNums = null;
      target.llBg = null;
    }
  }
}
