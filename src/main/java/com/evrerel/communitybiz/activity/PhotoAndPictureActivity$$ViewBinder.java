/*
 * Wires PhotoAndPictureActivity's views into its fields and click handling, then undoes that
 * wiring on request. bind looks up each view by id in the given source, casts it into the matching
 * target field, and for six of them registers a debouncing listener that forwards clicks to
 * target.onClick. The clickable views are also kept in an InnerUnbinder, so unbind can detach
 * their listeners and then null every bound field. bind must run before unbind, and unbind works
 * only once per binding.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

import jp.wasabeef.richeditor.RichEditor;

// Generated code from Butter Knife. Do not modify!
public class PhotoAndPictureActivity$$ViewBinder<T extends PhotoAndPictureActivity> implements ViewBinder<T> {
  /**
   * Each lookup is required: the description string names the field, and the method where there is
   * one, in the error raised when that id is missing from source.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.editor, "field 'mEditor'");
    target.mEditor = finder.castView(view, R.id.editor, "field 'mEditor'");
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The raw view is kept here, not read back from the target, so unbind can still reach it to
    // remove the listener.
    unbinder.titleBackView = view;
    // The debouncing listener filters rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same target.onClick, which tells the buttons apart by view
        // id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_color, "field 'ivColor' and method 'onClick'");
    target.ivColor = finder.castView(view, R.id.iv_color, "field 'ivColor'");
    unbinder.ivColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bold, "field 'ivBold' and method 'onClick'");
    target.ivBold = finder.castView(view, R.id.iv_bold, "field 'ivBold'");
    unbinder.ivBoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onClick'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    unbinder.ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_i, "field 'ivI' and method 'onClick'");
    target.ivI = finder.castView(view, R.id.iv_i, "field 'ivI'");
    unbinder.ivIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply its own unbinder type with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity plus each view that received a listener, so that listener can be
   * removed later.
   */
  protected static class InnerUnbinder<T extends PhotoAndPictureActivity> implements Unbinder {
    /**
     * Becomes null after the first unbind, which marks the bindings as cleared.
     */
    private T target;

    View titleBackView;

    View titleRightView;

    View ivColorView;

    View ivBoldView;

    View ivPhotoView;

    View ivIView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here instead of dereferencing views whose target was already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected and makes the guard above trip on
      // repeat calls.
      target = null;
    }

    /**
     * Each saved view has its listener removed before the matching field is nulled; fields without
     * listeners are just nulled.
     */
    protected void unbind(T target) {
      target.mEditor = null;

      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;

      titleRightView.setOnClickListener(null);
      target.titleRight = null;

      ivColorView.setOnClickListener(null);
      target.ivColor = null;

      ivBoldView.setOnClickListener(null);
      target.ivBold = null;

      ivPhotoView.setOnClickListener(null);
      target.ivPhoto = null;

      ivIView.setOnClickListener(null);
      target.ivI = null;
    }
  }
}
