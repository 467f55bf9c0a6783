/*
 * Wires the views of TableNumsManagerActivity's layout into its fields and routes clicks on four
 * of them to its onClick method. bind looks up each required view by id in the source, casts it
 * into the matching target field, and for each clickable view keeps the view in the returned
 * InnerUnbinder and attaches a debouncing listener that forwards to target.onClick. The
 * InnerUnbinder holds the target until unbind is called. That call removes the four listeners and
 * nulls the fields, and a second call throws.
 */
package com.evrerel.communitybiz.activity;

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

public class TableNumsManagerActivity$$ViewBinder<T extends com.evrerel.communitybiz.activity.TableNumsManagerActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from the source, and the description string
        // names the field and method for that error.
        view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
        target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
        // The view is kept in the unbinder so its listener can still be removed after
        // target.titleBack has been set to null.
        unbinder.titleBackView = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread
        // re-enables it, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        view = finder.findRequiredView(source, R.id.iv_select_bg, "field 'ivSelectBg'");
        target.ivSelectBg = finder.castView(view, R.id.iv_select_bg, "field 'ivSelectBg'");
        view = finder.findRequiredView(source, R.id.ll_all_select, "field 'llAllSelect'");
        target.llAllSelect = finder.castView(view, R.id.ll_all_select, "field 'llAllSelect'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
        view = finder.findRequiredView(source, R.id.lv_message, "field 'lvMessage'");
        target.lvMessage = finder.castView(view, R.id.lv_message, "field 'lvMessage'");
        // tv_delete has no field in the activity, only the click method, so the view is stored
        // solely in the unbinder.
        view = finder.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
        unbinder.tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can return its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Keeps the target plus the four views that received click listeners; the other bound views
     * need no reference because only their fields are cleared.
     */
    protected static class InnerUnbinder<T extends com.evrerel.communitybiz.activity.TableNumsManagerActivity> implements Unbinder {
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
            // target is nulled after the first unbind, which makes unbind usable once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Each anonymous listener captures target, so clearing the listeners drops the views'
         * references to the activity. tvDeleteView only has its listener cleared because it has no
         * matching field.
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
            target.ivSelectBg = null;
            target.llAllSelect = null;
            target.llBottom = null;
            target.lvMessage = null;
            tvDeleteView.setOnClickListener(null);
        }
    }
}
