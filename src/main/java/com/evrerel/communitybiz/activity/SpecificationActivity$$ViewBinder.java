/*
 * Binds SpecificationActivity's title, list, bottom bar and refresh layout into its fields, and
 * routes clicks on the bottom bar and the back button to the activity's onClick. A view that
 * cannot be found or cast stops binding with an exception. The InnerUnbinder keeps the two
 * clickable views so unbind can remove their listeners and clear the fields, and it refuses a
 * second unbind.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.evrerel.communitybiz.R;

public class SpecificationActivity$$ViewBinder<T extends SpecificationActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
        target.lvMessage = finder.castView(finder.findRequiredView(source, com.evrerel.communitybiz.R.id.list_view, "field 'lvMessage'"), com.evrerel.communitybiz.R.id.list_view, "field 'lvMessage'");
        // One lookup serves both the llBottom field and its click listener, so the description
        // names both uses and an error for a missing ID mentions each.
        view = finder.findRequiredView(source, com.evrerel.communitybiz.R.id.ll_bottom, "field 'llBottom' and method 'onClick'");
        target.llBottom = finder.castView(view, com.evrerel.communitybiz.R.id.ll_bottom, "field 'llBottom'");
        unbinder.llBottomView = view;
        // The listener holds target, so clicks keep reaching this activity until unbind removes
        // the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.refreshLayout = finder.castView(finder.findRequiredView(source, com.evrerel.communitybiz.R.id.refresh_layout, "field 'refreshLayout'"), com.evrerel.communitybiz.R.id.refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
        unbinder.titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SpecificationActivity> implements Unbinder {
        View llBottomView;

        View titleBackView;

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Listeners are removed through the views kept in this unbinder rather than through
         * target's fields, because the back button has no field on the activity.
         */
        protected void unbind(T target) {
            target.titleName = null;
            target.lvMessage = null;
            llBottomView.setOnClickListener(null);
            target.llBottom = null;
            target.refreshLayout = null;
            titleBackView.setOnClickListener(null);
        }
    }
}
