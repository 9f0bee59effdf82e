/*
 * Binds the activity's three view fields by id and clears them again. findRequiredViewAsType
 * throws, naming the field, when an id is missing or has the wrong type. Since initView
 * dereferences these fields, binding has to happen before initView runs.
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

public class MineCertificationDriverLicenseDeputyPageActivity_ViewBinding implements Unbinder {
  private MineCertificationDriverLicenseDeputyPageActivity target;

  @UiThread
  public MineCertificationDriverLicenseDeputyPageActivity_ViewBinding(
      MineCertificationDriverLicenseDeputyPageActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCertificationDriverLicenseDeputyPageActivity_ViewBinding(
      MineCertificationDriverLicenseDeputyPageActivity target, View source) {
    this.target = target;

    target.ivCertificationDriverLicenseDeputyPageJszPositive = Utils.findRequiredViewAsType(source, R.id.iv_certification_driver_license_deputy_page_jsz_positive, "field 'ivCertificationDriverLicenseDeputyPageJszPositive'", RoundedImageView.class);
    target.ivCertificationDriverLicenseDeputyPageJszReverse = Utils.findRequiredViewAsType(source, R.id.iv_certification_driver_license_deputy_page_jsz_reverse, "field 'ivCertificationDriverLicenseDeputyPageJszReverse'", RoundedImageView.class);
    target.tvCertificationDriverLicenseDeputyPageSubmit = Utils.findRequiredViewAsType(source, R.id.tv_certification_driver_license_deputy_page_submit, "field 'tvCertificationDriverLicenseDeputyPageSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCertificationDriverLicenseDeputyPageActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so later code that touches them would hit
    // null references.
    target.ivCertificationDriverLicenseDeputyPageJszPositive = null;
    target.ivCertificationDriverLicenseDeputyPageJszReverse = null;
    target.tvCertificationDriverLicenseDeputyPageSubmit = null;
  }
}
