/*
 * Binds ShopingActivity's views and click handling. bind looks up each required view by ID in the
 * source, casts it and stores it in the activity's fields, then gives the back button and the
 * login button click listeners that forward to the activity's onClick. The returned InnerUnbinder
 * keeps those two clickable views so unbind can remove their listeners and null the activity
 * fields, and it may run only once.
 */
package com.dorronor.waimaibiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.widget.ClearEditText;
import com.evrerel.communitybiz.R;

public class ShopingActivity$$ViewBinder<T extends ShopingActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws, naming the field, when the ID is not in the layout, and
        // castView throws when the view has another type, so a layout mismatch shows up at bind
        // time rather than as a null later.
        target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
        target.tvLoginPhone = finder.castView(finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.tv_login_phone, "field 'tvLoginPhone'"), com.dorronor.waimaibiz.R.id.tv_login_phone, "field 'tvLoginPhone'");
        target.etLoginUserPwd = finder.castView(finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.et_login_user_pwd, "field 'etLoginUserPwd'"), com.dorronor.waimaibiz.R.id.et_login_user_pwd, "field 'etLoginUserPwd'");
        view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
        unbinder.titleBackView = view;
        // The debouncing listener drops a click that arrives while another click is still being
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.bt_login, "method 'onClick'");
        unbinder.btLoginView = view;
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

    protected static class InnerUnbinder<T extends ShopingActivity> implements Unbinder {
        View titleBackView;

        View btLoginView;

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            T target = this.target;
            // A second unbind finds target already cleared and throws instead of touching the
            // views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.titleName = null;
            target.tvLoginPhone = null;
            target.etLoginUserPwd = null;
            titleBackView.setOnClickListener(null);
            btLoginView.setOnClickListener(null);
        }
    }
}
