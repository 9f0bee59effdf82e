/*
 * Binds seven RoundImageView fields of MineCertificateActivity to views found by resource id under
 * a root view, and unbind() clears them again. The root is either a supplied view or, with the
 * one-argument constructor, the activity window's decor view. The binding keeps the activity in
 * target until unbind(), and a second unbind() call throws.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.view.RoundImageView;

public class MineCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and nulled by unbind(); null means the bindings are already cleared.
   */
  private MineCertificateActivity target;

  /**
   * Looks views up from the window's decor view, so the activity's content view must already be
   * set when this runs.
   */
  public MineCertificateActivity_ViewBinding(MineCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineCertificateActivity_ViewBinding(MineCertificateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not a
    // RoundImageView; the quoted field name is used in that error message.
    target.ivDrivingLicence =
        Utils.findRequiredViewAsType(source, R.id.iv_driving_licence, "field 'ivDrivingLicence'", RoundImageView.class);
    target.ivDrivingLicenceJszFy =
        Utils.findRequiredViewAsType(source, R.id.iv_driving_licence_jsz_fy, "field 'ivDrivingLicenceJszFy'", RoundImageView.class);
    target.ivDrivingLicenceDlyscyzgz =
        Utils.findRequiredViewAsType(source, R.id.iv_driving_licence_dlyscyzgz, "field 'ivDrivingLicenceDlyscyzgz'", RoundImageView.class);
    target.ivVehicleLicense = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_license, "field 'ivVehicleLicense'", RoundImageView.class);
    target.ivVehicleLicenseReverse =
        Utils.findRequiredViewAsType(source, R.id.iv_vehicle_license_reverse, "field 'ivVehicleLicenseReverse'", RoundImageView.class);
    target.ivVehicleLicenseReverseXszfyFm = Utils.findRequiredViewAsType(source,
            R.id.iv_vehicle_license_reverse_xszfy_fm, "field 'ivVehicleLicenseReverseXszfyFm'", RoundImageView.class);
    target.ivDrivingTrans = Utils.findRequiredViewAsType(source, R.id.iv_driving_trans, "field 'ivDrivingTrans'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    MineCertificateActivity target = this.target;
    // Fails fast on a repeated unbind instead of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference keeps the activity from holding views after unbind.
    target.ivDrivingLicence = null;
    target.ivDrivingLicenceJszFy = null;
    target.ivDrivingLicenceDlyscyzgz = null;
    target.ivVehicleLicense = null;
    target.ivVehicleLicenseReverse = null;
    target.ivVehicleLicenseReverseXszfyFm = null;
    target.ivDrivingTrans = null;
  }
}
