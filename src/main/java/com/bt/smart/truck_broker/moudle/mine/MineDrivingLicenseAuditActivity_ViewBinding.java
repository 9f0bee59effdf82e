/*
 * Binds the four views of the driving-license audit screen, three image slots and a submit text,
 * into the activity's fields, and nulls them again in unbind.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineDrivingLicenseAuditActivity_ViewBinding implements Unbinder {
  private MineDrivingLicenseAuditActivity target;

  public MineDrivingLicenseAuditActivity_ViewBinding(MineDrivingLicenseAuditActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MineDrivingLicenseAuditActivity_ViewBinding(MineDrivingLicenseAuditActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is not an ImageView
    // or TextView as requested.
    target.ivDrivingLicenseAuditJs = Utils.findRequiredViewAsType(source, R.id.iv_driving_license_audit_js, "field 'ivDrivingLicenseAuditJs'", ImageView.class);
    target.ivDrivingLicenseAuditXsPositive = Utils.findRequiredViewAsType(source, R.id.iv_driving_license_audit_xs_positive, "field 'ivDrivingLicenseAuditXsPositive'", ImageView.class);
    target.ivDrivingLicenseAuditXsReverse = Utils.findRequiredViewAsType(source, R.id.iv_driving_license_audit_xs_reverse, "field 'ivDrivingLicenseAuditXsReverse'", ImageView.class);
    target.tvDrivingLicenseAuditSubmit = Utils.findRequiredViewAsType(source, R.id.tv_driving_license_audit_submit, "field 'tvDrivingLicenseAuditSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    MineDrivingLicenseAuditActivity target = this.target;
    // A repeated unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields are null, so no click or image code may use them past this
    // point.
    target.ivDrivingLicenseAuditJs = null;
    target.ivDrivingLicenseAuditXsPositive = null;
    target.ivDrivingLicenseAuditXsReverse = null;
    target.tvDrivingLicenseAuditSubmit = null;
  }
}
