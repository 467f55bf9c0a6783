/*
 * Wires the views of a ReceiveMoneyListActivity layout into the activity's fields. Only the back
 * button gets a click listener, which forwards to the activity's onClick. bind assigns each
 * required view to its field, and the returned InnerUnbinder removes that one listener and nulls
 * all six fields when unbind is called, once only.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.liaoinstan.springview.widget.SpringView;
import com.evrerel.communitybiz.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ReceiveMoneyListActivity$$ViewBinder<T extends ReceiveMoneyListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups so that the back button can be recorded on it once its listener
    // is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails immediately with this description if the layout lacks the id, instead of leaving
    // titleBack null.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list, refresh container and loading views are only assigned; none of them gets a
    // listener, so the unbinder keeps no reference to them.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.spring_view, "field 'springView'");
    target.springView = finder.castView(view, R.id.spring_view, "field 'springView'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.fl_loading, "field 'flLoading'");
    target.flLoading = finder.castView(view, R.id.fl_loading, "field 'flLoading'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ReceiveMoneyListActivity> implements Unbinder {
    private T target;

    /**
     * The only view kept, because it is the only one whose listener must be removed.
     */
    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first run, so a repeated unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the back button's listener, then nulls each bound field in binding order.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;

      target.titleName = null;

      target.listView = null;

      target.springView = null;

      target.ivLoading = null;

      target.flLoading = null;
    }
  }
}
