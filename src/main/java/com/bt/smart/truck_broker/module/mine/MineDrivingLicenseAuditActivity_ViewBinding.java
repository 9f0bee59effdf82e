/*
 * Binds the driving-licence audit screen's three images and its submit text to the activity's
 * fields by id, and clears them in unbind. The one-argument constructor searches the window's
 * decor view, so the layout must already be set. A missing id or a wrong view type throws during
 * construction. unbind works only once: it nulls target first, so a second call throws.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineDrivingLicenseAuditActivity_ViewBinding implements Unbinder {
  private MineDrivingLicenseAuditActivity target;

  public MineDrivingLicenseAuditActivity_ViewBinding(MineDrivingLicenseAuditActivity target) {
    // Delegates to the two-argument constructor with the decor view as root, so views from the
    // title bar and the content area are both reachable.
    this(target, target.getWindow().getDecorView());
  }

  public MineDrivingLicenseAuditActivity_ViewBinding(MineDrivingLicenseAuditActivity target,
      View source) {
    this.target = target;

    target.ivDrivingLicenseAuditJs = Utils.findRequiredViewAsType(source, R.id.iv_driving_license_audit_js, "field 'ivDrivingLicenseAuditJs'", ImageView.class);
    target.ivDrivingLicenseAuditXsPositive = Utils.findRequiredViewAsType(source, R.id.iv_driving_license_audit_xs_positive, "field 'ivDrivingLicenseAuditXsPositive'", ImageView.class);
    target.ivDrivingLicenseAuditXsReverse = Utils.findRequiredViewAsType(source, R.id.iv_driving_license_audit_xs_reverse, "field 'ivDrivingLicenseAuditXsReverse'", ImageView.class);
    target.tvDrivingLicenseAuditSubmit = Utils.findRequiredViewAsType(source, R.id.tv_driving_license_audit_submit, "field 'tvDrivingLicenseAuditSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    MineDrivingLicenseAuditActivity target = this.target;
    // A cleared target means unbind already ran, so the repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDrivingLicenseAuditJs = null;
    target.ivDrivingLicenseAuditXsPositive = null;
    target.ivDrivingLicenseAuditXsReverse = null;
    target.tvDrivingLicenseAuditSubmit = null;
  }
}
