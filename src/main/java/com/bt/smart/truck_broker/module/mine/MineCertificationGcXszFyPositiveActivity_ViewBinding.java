/*
 * Connects the activity's two view fields to their layout views by id, and clears them again. The
 * one-argument constructor searches from the activity window's decor view. findRequiredViewAsType
 * throws, naming the quoted field, if a view is missing or has the wrong type. initView uses both
 * fields, so binding has to happen before it runs. unbind nulls both fields and throws if it is
 * called a second time.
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

public class MineCertificationGcXszFyPositiveActivity_ViewBinding implements Unbinder {
  private MineCertificationGcXszFyPositiveActivity target;

  @UiThread
  public MineCertificationGcXszFyPositiveActivity_ViewBinding(MineCertificationGcXszFyPositiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCertificationGcXszFyPositiveActivity_ViewBinding(MineCertificationGcXszFyPositiveActivity target,
      View source) {
    this.target = target;

    target.ivCertificationGcXszFyPositive = Utils.findRequiredViewAsType(source, R.id.iv_certification_gc_xsz_fy_positive, "field 'ivCertificationGcXszFyPositive'", RoundedImageView.class);
    target.tvCertificationGcXszFyPositiveSubmit = Utils.findRequiredViewAsType(source, R.id.tv_certification_gc_xsz_fy_positive_submit, "field 'tvCertificationGcXszFyPositiveSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCertificationGcXszFyPositiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCertificationGcXszFyPositive = null;
    target.tvCertificationGcXszFyPositiveSubmit = null;
  }
}
