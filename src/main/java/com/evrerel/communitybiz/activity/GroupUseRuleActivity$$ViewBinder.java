/*
 * Binds GroupUseRuleActivity's four view fields to views looked up by resource id in the given
 * source. Clicks on the back view and the keep button are forwarded to the activity's onClick. The
 * returned InnerUnbinder keeps just those two clickable views. Its unbind can then detach their
 * listeners and null all four fields, and calling it a second time throws.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class GroupUseRuleActivity$$ViewBinder<T extends GroupUseRuleActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description names both the field and the method, so the error raised for a missing
        // title_back id reports both bindings.
        view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
        target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
        unbinder.titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
        // etNotice gets no listener, so it is only looked up and cast. A view with this id that is
        // not an EditText makes castView fail.
        view = finder.findRequiredView(source, R.id.et_notice, "field 'etNotice'");
        target.etNotice = finder.castView(view, R.id.et_notice, "field 'etNotice'");
        view = finder.findRequiredView(source, R.id.bt_keep, "field 'btKeep' and method 'onClick'");
        target.btKeep = finder.castView(view, R.id.bt_keep, "field 'btKeep'");
        unbinder.btKeepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * The unbinder saves each clicked view at bind time so its listener can be removed even after
     * the target's fields are nulled.
     */
    protected static class InnerUnbinder<T extends GroupUseRuleActivity> implements Unbinder {
        private T target;

        View titleBackView;

        View btKeepView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings were already cleared, so repeated unbind calls are
            // rejected.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            titleBackView.setOnClickListener(null);
            target.titleBack = null;
            target.titleName = null;
            target.etNotice = null;
            btKeepView.setOnClickListener(null);
            target.btKeep = null;
        }
    }
}
