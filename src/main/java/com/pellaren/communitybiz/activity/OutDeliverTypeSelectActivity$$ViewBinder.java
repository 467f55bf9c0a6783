/*
 * Connects the Butter Knife annotated fields of OutDeliverTypeSelectActivity to its layout, and
 * sends taps on two views to its onClick. bind finds each required view by id and casts it into
 * its field. The back button and the bottom text both get click listeners, so both views are kept
 * in the unbinder, which removes the listeners and nulls every field. A second unbind() throws.
 */
package com.pellaren.communitybiz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellaren.communitybiz.R;

public class OutDeliverTypeSelectActivity$$ViewBinder<T extends OutDeliverTypeSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The back button view is kept so unbind can remove its listener after target.titleBack is
    // nulled.
    unbinder.titleBackView = view;
    // Both listeners pass the tapped view to the same target.onClick, which tells the back button
    // and the bottom text apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.rb_one, "field 'rbOne'");
    target.rbOne = finder.castView(view, R.id.rb_one, "field 'rbOne'");
    view = finder.findRequiredView(source, R.id.rb_two, "field 'rbTwo'");
    target.rbTwo = finder.castView(view, R.id.rb_two, "field 'rbTwo'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    // The bottom text is the second clickable view, and it shares the single onClick handler with
    // the back button.
    view = finder.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom' and method 'onClick'");
    target.tvBottom = finder.castView(view, R.id.tv_bottom, "field 'tvBottom'");
    unbinder.tvBottomView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OutDeliverTypeSelectActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View tvBottomView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second call fails.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      target.rbOne = null;
      target.rbTwo = null;
      target.radioGroup = null;
      // This listener is removed through the kept view, because target.tvBottom is nulled on the
      // next line.
      tvBottomView.setOnClickListener(null);
      target.tvBottom = null;
    }
  }
}
