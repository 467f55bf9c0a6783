/*
 * Binds the announcement editor's views for ButterKnife. It fills the activity's title and
 * edit-text fields. The edit text, back and commit views each get a debouncing click listener that
 * calls the activity's onClick. The returned InnerUnbinder keeps these three views so that unbind
 * can remove their listeners, and it clears the fields in a single allowed call.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class BulletinManagerActivity$$ViewBinder<T extends BulletinManagerActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
        // A single lookup serves both the field and the click listener, which is why the
        // description mentions both.
        View etDeclareView = finder.findRequiredView(source, com.evrerel.communitybiz.R.id.et_declare, "field 'etDeclare' and method 'onClick'");
        target.etDeclare = finder.castView(etDeclareView, com.evrerel.communitybiz.R.id.et_declare, "field 'etDeclare'");
        // Stored so unbind can later clear the listener on this same view.
        unbinder.declareView = etDeclareView;
        etDeclareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View rtittle_returnView = finder.findRequiredView(source,R.id.title_back,"method 'onClick'");
        unbinder.backView = rtittle_returnView;
        rtittle_returnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View commitView = finder.findRequiredView(source,com.evrerel.communitybiz.R.id.bt_commit,"method 'onClick'");
        unbinder.commitView = commitView;
        commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    /**
     * A subclass binder can override this to supply an InnerUnbinder subclass that clears more
     * bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }


    protected static class InnerUnbinder<T extends BulletinManagerActivity> implements Unbinder {
        private T target;
        View backView;
        View commitView;
        View declareView;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is set to null after the first unbind, so a repeated call throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * The listener on the edit text is removed before its field is cleared; the view reference
         * lives on the unbinder, so the order does not depend on the field.
         */
        protected void unbind(T target) {
            target.titleName = null;
            declareView.setOnClickListener(null);
            target.etDeclare = null;
            backView.setOnClickListener(null);
            commitView.setOnClickListener(null);
        }
    }
}
