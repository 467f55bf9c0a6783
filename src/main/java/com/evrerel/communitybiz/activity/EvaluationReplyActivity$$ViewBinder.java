/*
 * Binds EvaluationReplyActivity's views with ButterKnife. Ten views are looked up by resource id
 * and cast into the activity's fields. The back and confirm views also get debounced click
 * listeners that forward to the activity's onClick. The unbinder keeps those two views so that
 * unbind can remove their listeners and null every bound field; a second unbind throws.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.widget.NoScrollGridView;

public class EvaluationReplyActivity$$ViewBinder<T extends EvaluationReplyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected so a subclass binder can return an InnerUnbinder subtype that
    // clears more state.
    EvaluationReplyActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One lookup serves both the titleBack field and the click handler, which is why the
    // description names the field and the method together.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.rb_star, "field 'rbStar'");
    target.rbStar = finder.castView(view, R.id.rb_star, "field 'rbStar'");
    view = finder.findRequiredView(source, R.id.tv_eva_content, "field 'tvEvaContent'");
    target.tvEvaContent = finder.castView(view, R.id.tv_eva_content, "field 'tvEvaContent'");
    // The view is cast to NoScrollGridView. castView fails, using the given field name, if the
    // layout declares another view type under this id.
    view = finder.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'");
    target.gvPhoto = finder.castView(view, R.id.gv_photo, "field 'gvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_eva_time, "field 'tvEvaTime'");
    target.tvEvaTime = finder.castView(view, R.id.tv_eva_time, "field 'tvEvaTime'");
    view = finder.findRequiredView(source, R.id.et_reply_content, "field 'etReplyContent'");
    target.etReplyContent = finder.castView(view, R.id.et_reply_content, "field 'etReplyContent'");
    // The confirm view is kept both as a field on the activity and on the unbinder, because unbind
    // needs it after the field has been nulled.
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = finder.castView(view, R.id.bt_confirm, "field 'btConfirm'");
    unbinder.btConfirmView = view;
    // The debounce stops a quick double tap on confirm from reaching onClick twice in succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EvaluationReplyActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View btConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once bindings are cleared, target is null, so calling unbind again throws instead of
      // writing to a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed alongside its field, which drops the listener's captured
      // reference to the activity.
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      target.ivHead = null;
      target.tvMobile = null;
      target.rbStar = null;
      target.tvEvaContent = null;
      target.gvPhoto = null;
      target.tvEvaTime = null;
      target.etReplyContent = null;
      btConfirmView.setOnClickListener(null);
      target.btConfirm = null;
    }
  }
}
