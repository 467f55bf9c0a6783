/*
 * Binds OrderReceiveActivity's view fields to views found by id in its layout. Clicks on the back
 * icon, the table-number text and the confirm button all go to the activity's single onClick. bind
 * finds and casts each view into its field, and records the three clickable views on an
 * InnerUnbinder. unbind later uses those records to detach the listeners and null every field bind
 * set.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class OrderReceiveActivity$$ViewBinder<T extends OrderReceiveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is bound. createUnbinder is protected, so a subclass can return its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in the layout. The description string names the
    // field and the method for that error message.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    // DebouncingOnClickListener calls doClick, which forwards to onClick. The activity then picks
    // the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.et_time, "field 'etTime'");
    target.etTime = finder.castView(view, R.id.et_time, "field 'etTime'");
    view = finder.findRequiredView(source, R.id.tv_table_num, "field 'tvTableNum' and method 'onClick'");
    target.tvTableNum = finder.castView(view, R.id.tv_table_num, "field 'tvTableNum'");
    unbinder.tvTableNumView = view;
    // Tapping the table-number text must reach onClick, because that tap opens the table picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = finder.castView(view, R.id.bt_confirm, "field 'btConfirm'");
    unbinder.btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The queue layout and the table label get no listener. The activity only changes whether they
    // are visible.
    view = finder.findRequiredView(source, R.id.ll_queue, "field 'llQueue'");
    target.llQueue = finder.castView(view, R.id.ll_queue, "field 'llQueue'");
    view = finder.findRequiredView(source, R.id.tv_table, "field 'tvTable'");
    target.tvTable = finder.castView(view, R.id.tv_table, "field 'tvTable'");
    // The caller keeps this unbinder and calls unbind once, when the views are no longer needed.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and the three views that got listeners, because unbind still needs them while
   * it clears the target's fields.
   */
  protected static class InnerUnbinder<T extends OrderReceiveActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View tvTableNumView;

    View btConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are detached before the fields are nulled. The three recorded views are assigned
     * only in bind, so bind must have finished first.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      target.etTime = null;
      tvTableNumView.setOnClickListener(null);
      target.tvTableNum = null;
      btConfirmView.setOnClickListener(null);
      target.btConfirm = null;
      target.llQueue = null;
      target.tvTable = null;
    }
  }
}
