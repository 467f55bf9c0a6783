/*
 * Binds the views of a NoticeSettingActivity target and returns an unbinder that can detach them
 * once. bind finds the back image, the title, four toggle buttons and the save button, casting
 * each into the matching target field. The back and save views get debouncing listeners forwarding
 * to target.onClick, and are recorded on the unbinder. The unbinder later clears those two
 * listeners and nulls all seven fields. A second unbind call throws.
 */
package com.pellaren.communitybiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellaren.communitybiz.R;

public class NoticeSettingActivity$$ViewBinder<T extends NoticeSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the back and save views can be stored on it as they are bound;
    // createUnbinder is protected so a subclass can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and onClick, so a missing id produces a failure that
    // says which binding lacked its view.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // Stored because unbind must remove this listener after the target field itself is nulled.
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    // The four toggles get no listener. Their checked state is only read when save is clicked.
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
    // Debouncing suppresses rapid repeated taps, so one burst of clicks on save does not send
    // several update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target and the two views with listeners; a null target marks bindings as already
   * cleared.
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
      // Guards against a second unbind after the target has been released.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Listeners are removed first so neither button can call into the activity once its fields are
     * gone.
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
