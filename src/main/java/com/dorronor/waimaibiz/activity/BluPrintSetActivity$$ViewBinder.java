/*
 * Binds the printer-settings screen's views for ButterKnife. bind looks up the title and count
 * text views by id and stores them in the activity's package-private fields. It then gives the
 * back, minus and plus views debouncing click listeners that all forward to the activity's single
 * onClick. The returned InnerUnbinder keeps those three views so that unbind can detach their
 * listeners and clear the fields. unbind works once per bind.
 */
package com.dorronor.waimaibiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class BluPrintSetActivity$$ViewBinder<T extends BluPrintSetActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        // The trailing description string names the target field and is only used to build
        // ButterKnife's error message when the view is missing or of the wrong type.
        target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"),R.id.title_name, "field 'titleName'");
        target.printerNum = finder.castView(finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.printer_num, "field 'printerNum'"), com.dorronor.waimaibiz.R.id.printer_num, "field 'printerNum'");
        View rtittle_returnView = finder.findRequiredView(source,R.id.title_back,"method 'onClick'");
        // The view is kept on the unbinder because unbind must reach it later to remove the
        // listener.
        unbinder.backView = rtittle_returnView;
        rtittle_returnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View printerSubView = finder.findRequiredView(source,com.dorronor.waimaibiz.R.id.printer_sub,"method 'onClick'");
        unbinder.subView = printerSubView;
        printerSubView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View printerAddView = finder.findRequiredView(source,com.dorronor.waimaibiz.R.id.printer_add,"method 'onClick'");
        unbinder.addView = printerAddView;
        printerAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    /**
     * Overriding this lets a subclass binder return its own InnerUnbinder subclass, whose
     * protected unbind(T) can clear extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }


    protected static class InnerUnbinder<T extends BluPrintSetActivity> implements Unbinder {
        private T target;
        View backView;
        View subView;
        View addView;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled below after the first unbind, so a second call fails here
            // instead of touching a released activity.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Requires all three views to have been stored by bind; the fields are cleared and the
         * listeners detached so the views no longer call into the activity.
         */
        protected void unbind(T target) {
            target.titleName = null;
            target.printerNum = null;
            backView.setOnClickListener(null);
            subView.setOnClickListener(null);
            addView.setOnClickListener(null);
        }
    }
}
