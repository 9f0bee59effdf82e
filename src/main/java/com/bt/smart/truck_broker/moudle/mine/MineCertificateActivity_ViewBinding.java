/*
 * Binds the certificate screen's four certificate image views to the activity's fields and clears
 * them again through unbind(). The one-argument constructor searches the activity's decor view.
 * Each lookup throws if its id is missing or the view is not a RoundImageView. A second unbind()
 * call throws because target is cleared first.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.view.RoundImageView;

public class MineCertificateActivity_ViewBinding implements Unbinder {
  private MineCertificateActivity target;

  public MineCertificateActivity_ViewBinding(MineCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineCertificateActivity_ViewBinding(MineCertificateActivity target, View source) {
    this.target = target;

    target.ivVehicleLicense = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_license, "field 'ivVehicleLicense'", RoundImageView.class);
    target.ivVehicleLicenseReverse = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_license_reverse, "field 'ivVehicleLicenseReverse'", RoundImageView.class);
    target.ivDrivingLicence = Utils.findRequiredViewAsType(source, R.id.iv_driving_licence, "field 'ivDrivingLicence'", RoundImageView.class);
    target.ivDrivingTrans = Utils.findRequiredViewAsType(source, R.id.iv_driving_trans, "field 'ivDrivingTrans'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    MineCertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a repeat call fail fast.
    this.target = null;

    target.ivVehicleLicense = null;
    target.ivVehicleLicenseReverse = null;
    target.ivDrivingLicence = null;
    target.ivDrivingTrans = null;
  }
}
