/*
 * Looks up the activity's image view and submit button by id and assigns them to its fields, then
 * clears both fields on unbind. The one-argument constructor searches the window's decor view.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineCertificationGcXszPositiveActivity_ViewBinding implements Unbinder {
  private MineCertificationGcXszPositiveActivity target;

  @UiThread
  public MineCertificationGcXszPositiveActivity_ViewBinding(MineCertificationGcXszPositiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCertificationGcXszPositiveActivity_ViewBinding(MineCertificationGcXszPositiveActivity target, View source) {
    this.target = target;

    // Throws when the id is absent or the view is not a RoundedImageView, and the field
    // description names the field in that error.
    target.ivMineCertificationGcXszPositive = Utils.findRequiredViewAsType(source, R.id.iv_mine_certification_gc_xsz_positive, "field 'ivMineCertificationGcXszPositive'", RoundedImageView.class);
    target.tvMineCertificationGcXszPositiveSubmit = Utils.findRequiredViewAsType(source, R.id.tv_mine_certification_gc_xsz_positive_submit, "field 'tvMineCertificationGcXszPositiveSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCertificationGcXszPositiveActivity target = this.target;
    // Because target is nulled below, a second unbind call fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMineCertificationGcXszPositive = null;
    target.tvMineCertificationGcXszPositiveSubmit = null;
  }
}
