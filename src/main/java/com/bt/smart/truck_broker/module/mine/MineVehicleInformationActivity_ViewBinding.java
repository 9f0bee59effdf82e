/*
 * Looks up the twelve TextViews of the vehicle information screen by id and stores each in the
 * matching field of the activity, then clears the same twelve fields on unbind. The constructor
 * fills fields in order and stops at the first missing or mistyped view. unbind works once; a
 * second call throws. The fields are valid only between construction and unbind.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineVehicleInformationActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views. Nulled by unbind to mark the binding as cleared.
     */
    private MineVehicleInformationActivity target;

    /**
     * Searches under the window's decor view, so the activity's content view must already be in
     * place.
     */
    public MineVehicleInformationActivity_ViewBinding(MineVehicleInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineVehicleInformationActivity_ViewBinding(MineVehicleInformationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not a
        // TextView. The quoted text identifies the field in that error. On a throw, fields
        // assigned above stay set and those below stay unassigned.
        target.tvVehicleInformationLicenseCarPlateNo = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_information_license_carPlateNo, "field 'tvVehicleInformationLicenseCarPlateNo'", TextView.class);
        target.tvVehicleInformationCarVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_information_carVehicleType, "field 'tvVehicleInformationCarVehicleType'", TextView.class);
        target.tvVehicleInformationCarPlateNoColor = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_information_carPlateNoColor, "field 'tvVehicleInformationCarPlateNoColor'", TextView.class);
        target.tvVehicleInformationCarModel = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_information_carModel, "field 'tvVehicleInformationCarModel'", TextView.class);
        target.tvVehicleInformationCarVin = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_information_carVin, "field 'tvVehicleInformationCarVin'", TextView.class);
        target.tvVehicleInformationCarLoadQuality = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_information_carLoadQuality, "field 'tvVehicleInformationCarLoadQuality'", TextView.class);
        target.tvVehicleInformationCarTotalMass = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_information_carTotalMass, "field 'tvVehicleInformationCarTotalMass'", TextView.class);
        target.tvVehicleInformationCarVehicleEnergyType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_information_carVehicleEnergyType, "field 'tvVehicleInformationCarVehicleEnergyType'", TextView.class);
        target.tvVehicleInformationCarOwner = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_information_carOwner, "field 'tvVehicleInformationCarOwner'", TextView.class);
        target.tvVehicleInformationCarUserCharacter = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_information_carUserCharacter, "field 'tvVehicleInformationCarUserCharacter'", TextView.class);
        target.tvVehicleInformationCarRegisterDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_information_carRegisterDate, "field 'tvVehicleInformationCarRegisterDate'", TextView.class);
        target.tvVehicleInformationCarIssueDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_information_carIssueDate, "field 'tvVehicleInformationCarIssueDate'", TextView.class);
    }

    @Override
    public void unbind() {
        MineVehicleInformationActivity target = this.target;
        // Guards against a double unbind. The first call already nulled target, so any later call
        // ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so this binding stops referencing the activity.
        this.target = null;

        // Each field is nulled to drop the activity's references to these views. Code reading them
        // afterwards will see null.
        target.tvVehicleInformationLicenseCarPlateNo = null;
        target.tvVehicleInformationCarVehicleType = null;
        target.tvVehicleInformationCarPlateNoColor = null;
        target.tvVehicleInformationCarModel = null;
        target.tvVehicleInformationCarVin = null;
        target.tvVehicleInformationCarLoadQuality = null;
        target.tvVehicleInformationCarTotalMass = null;
        target.tvVehicleInformationCarVehicleEnergyType = null;
        target.tvVehicleInformationCarOwner = null;
        target.tvVehicleInformationCarUserCharacter = null;
        target.tvVehicleInformationCarRegisterDate = null;
        target.tvVehicleInformationCarIssueDate = null;
    }
}
