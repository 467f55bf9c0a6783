/*
 * Binds NoticeSettingActivity's view fields to views found by id in its layout, and sends clicks
 * on the back icon and the save button to the activity's onClick. bind finds each view through the
 * Finder, casts it into the matching field, and records the two clickable views on an
 * InnerUnbinder. unbind later uses those records to detach the click listeners and null every
 * field that bind set.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class NoticeSettingActivity$$ViewBinder<T extends NoticeSettingActivity> implements ViewBinder<T> {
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
    // DebouncingOnClickListener calls doClick, which forwards to the activity's single onClick.
    // The activity then tells the back icon and the save button apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.tb_order_message, "field 'tbOrderMessage'");
    target.tbOrderMessage = finder.castView(view, R.id.tb_order_message, "field 'tbOrderMessage'");
    view = finder.findRequiredView(source, R.id.tb_evaluation_message, "field 'tbEvaluationMessage'");
    target.tbEvaluationMessage = finder.castView(view, R.id.tb_evaluation_message, "field 'tbEvaluationMessage'");
    view = finder.findRequiredView(source, R.id.tb_complain_message, "field 'tbComplainMessage'");
    target.tbComplainMessage = finder.castView(view, R.id.tb_complain_message, "field 'tbComplainMessage'");
    view = finder.findRequiredView(source, R.id.tb_system_message, "field 'tbSystemMessage'");
    target.tbSystemMessage = finder.castView(view, R.id.tb_system_message, "field 'tbSystemMessage'");
    view = finder.findRequiredView(source, R.id.bt_keep, "field 'btKeep' and method 'onClick'");
    target.btKeep = finder.castView(view, R.id.bt_keep, "field 'btKeep'");
    unbinder.btKeepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this unbinder and calls unbind once, when the views are no longer needed.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and the two views that got listeners, because unbind still needs them while
   * it clears the target's fields.
   */
  protected static class InnerUnbinder<T extends NoticeSettingActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View btKeepView;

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
     * Listeners are detached before the fields are nulled. titleBackView and btKeepView are
     * assigned only in bind, so bind must have finished first.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      target.tbOrderMessage = null;
      target.tbEvaluationMessage = null;
      target.tbComplainMessage = null;
      target.tbSystemMessage = null;
      btKeepView.setOnClickListener(null);
      target.btKeep = null;
    }
  }
}
