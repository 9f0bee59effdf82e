/*
 * Attaches the activity's seven TextView fields to views found by id and later releases them. The
 * one-argument constructor searches from the window's decor view. The two-argument one searches
 * under the given source. unbind nulls both the stored target and every field, and may run only
 * once per binding.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineVehicleInformationActivity_ViewBinding implements Unbinder {
  private MineVehicleInformationActivity target;

  public MineVehicleInformationActivity_ViewBinding(MineVehicleInformationActivity target) {
    // The decor view is the root of the whole window, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MineVehicleInformationActivity_ViewBinding(MineVehicleInformationActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source. The quoted field name is
    // used in that error message.
    target.tvVehicleInformationLicensePlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_information_license_plate_number, "field 'tvVehicleInformationLicensePlateNumber'", TextView.class);
    target.tvVehicleInformationLicenseType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_information_license_type, "field 'tvVehicleInformationLicenseType'", TextView.class);
    target.tvVehicleInformationPeople = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_information_people, "field 'tvVehicleInformationPeople'", TextView.class);
    target.tvVehicleInformationBrand = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_information_brand, "field 'tvVehicleInformationBrand'", TextView.class);
    target.tvVehicleInformationZcTime = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_information_zc_time, "field 'tvVehicleInformationZcTime'", TextView.class);
    target.tvVehicleInformationFzTime = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_information_fz_time, "field 'tvVehicleInformationFzTime'", TextView.class);
    target.tvVehicleInformationNsTime = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_information_ns_time, "field 'tvVehicleInformationNsTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MineVehicleInformationActivity target = this.target;
    // The first unbind nulls target, so any later call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the activity holding no views after unbind.
    target.tvVehicleInformationLicensePlateNumber = null;
    target.tvVehicleInformationLicenseType = null;
    target.tvVehicleInformationPeople = null;
    target.tvVehicleInformationBrand = null;
    target.tvVehicleInformationZcTime = null;
    target.tvVehicleInformationFzTime = null;
    target.tvVehicleInformationNsTime = null;
  }
}
