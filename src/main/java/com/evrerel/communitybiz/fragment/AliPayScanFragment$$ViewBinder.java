/*
 * Binds the two views of AliPayScanFragment by id into its ivAliCode and llAliScan fields and
 * returns an Unbinder that clears them. Butter Knife's Finder looks up each view in the source and
 * casts it to the field's type, and fails if the id is absent or the type differs.
 */
package com.evrerel.communitybiz.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class AliPayScanFragment$$ViewBinder<T extends com.evrerel.communitybiz.fragment.AliPayScanFragment>
  implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup and keeps a reference to target until unbind runs.
    AliPayScanFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_ali_code, "field 'ivAliCode'");
    target.ivAliCode = finder.castView(view, R.id.iv_ali_code, "field 'ivAliCode'");
    view = finder.findRequiredView(source, R.id.ll_ali_scan, "field 'llAliScan'");
    target.llAliScan = finder.castView(view, R.id.ll_ali_scan, "field 'llAliScan'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.evrerel.communitybiz.fragment.AliPayScanFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once: target is nulled after the first call, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivAliCode = null;
      target.llAliScan = null;
    }
  }
}
