/*
 * Binds GroupTickResumeActivity's nine view fields to views looked up by resource id in the given
 * source. It also routes clicks on the back, cancel and confirm views to the activity's onClick.
 * bind casts each found view into the matching target field and records the three clickable views
 * in an InnerUnbinder, which it returns. A later unbind on that object removes the listeners and
 * nulls every bound field, and it can succeed only once per bind.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class GroupTickResumeActivity$$ViewBinder<T extends GroupTickResumeActivity> implements ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a layout missing any of these ids makes binding throw
     * rather than leave a field null. All three listeners call the same target.onClick, which
     * tells the views apart by id.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
        target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
        unbinder.titleBackView = view;
        // The debouncing listener ignores further clicks until it re-enables itself on a later
        // main-thread pass. A rapid double tap therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
        view = finder.findRequiredView(source, R.id.tv_tuan_title, "field 'tvTuanTitle'");
        target.tvTuanTitle = finder.castView(view, R.id.tv_tuan_title, "field 'tvTuanTitle'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
        target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        unbinder.tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // For confirm, the debounce also keeps one fast double tap from starting the server
        // request twice.
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        unbinder.tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * This is a separate protected method so a subclass can return its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Only views that got listeners are kept here, because their listeners must be removed from
     * the views themselves. Plain fields only need nulling on the target.
     */
    protected static class InnerUnbinder<T extends GroupTickResumeActivity> implements Unbinder {
        private T target;

        View titleBackView;

        View tvCancelView;

        View tvConfirmView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the bound flag. Once it is null, a second unbind throws instead of
            // clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // Listeners are removed through the views saved at bind time, not through the target's
            // fields, which are nulled in this same pass.
            titleBackView.setOnClickListener(null);
            target.titleBack = null;
            target.titleName = null;
            target.tvTuanTitle = null;
            target.tvPrice = null;
            target.tvNum = null;
            target.tvCode = null;
            target.tvDate = null;
            tvCancelView.setOnClickListener(null);
            target.tvCancel = null;
            tvConfirmView.setOnClickListener(null);
            target.tvConfirm = null;
        }
    }
}
