/*
 * Binds the catering licence screen's title, number field, photo preview, photo frame and save
 * button to CateringLicenseActivity fields. The back arrow, photo frame and save button each get a
 * debounced listener that forwards the clicked view to the single onClick, which switches on its
 * ID. Those three views are kept in an InnerUnbinder so unbind can remove their listeners before
 * nulling every bound field. An unbinder can be used only once.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class CateringLicenseActivity$$ViewBinder<T extends CateringLicenseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups so each clickable view is recorded as soon as it
    // is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onClick can tell the three sources apart by ID.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.et_catering_num, "field 'etCateringNum'");
    target.etCateringNum = finder.castView(view, R.id.et_catering_num, "field 'etCateringNum'");
    // ivMyPhoto and etCateringNum get no listener, so the unbinder keeps no reference to them.
    view = finder.findRequiredView(source, R.id.iv_my_photo, "field 'ivMyPhoto'");
    target.ivMyPhoto = finder.castView(view, R.id.iv_my_photo, "field 'ivMyPhoto'");
    view = finder.findRequiredView(source, R.id.fL_add_my_photo, "field 'fLAddMyPhoto' and method 'onClick'");
    target.fLAddMyPhoto = finder.castView(view, R.id.fL_add_my_photo, "field 'fLAddMyPhoto'");
    unbinder.fLAddMyPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_keep, "field 'btKeep' and method 'onClick'");
    target.btKeep = finder.castView(view, R.id.bt_keep, "field 'btKeep'");
    unbinder.btKeepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This method is overridable so a subclass binder can return an unbinder that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CateringLicenseActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View fLAddMyPhotoView;

    View btKeepView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This guards against clearing twice, since target is nulled right after the first pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the stored views because the fields that point to the same
      // views are nulled in this method.
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      target.etCateringNum = null;
      target.ivMyPhoto = null;
      fLAddMyPhotoView.setOnClickListener(null);
      target.fLAddMyPhoto = null;
      btKeepView.setOnClickListener(null);
      target.btKeep = null;
    }
  }
}
