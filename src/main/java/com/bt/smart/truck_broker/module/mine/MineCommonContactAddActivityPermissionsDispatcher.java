/*
 * Runs the add-contact activity's startLocation only once fine location access is held.
 * startLocationWithCheck calls it at once if the permission is already granted, otherwise it asks
 * the system using request code 34. The activity must forward its permission results to
 * onRequestPermissionsResult, which starts location on a grant, or calls multiNeverAsk when the
 * permission is denied and no rationale may be shown.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MineCommonContactAddActivityPermissionsDispatcher {
    private static final String[] PERMISSION_STARTLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
    private static final int REQUEST_STARTLOCATION = 34;

    private MineCommonContactAddActivityPermissionsDispatcher() {
    }

    static void startLocationWithCheck(MineCommonContactAddActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTLOCATION)) {
            target.startLocation();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STARTLOCATION, REQUEST_STARTLOCATION);
        }
    }

    static void onRequestPermissionsResult(MineCommonContactAddActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTLOCATION:
                // For a target SDK below 23 the grant array is not consulted first; if the
                // permission is not actually held, the request ends with no callback at all.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTLOCATION)) {
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startLocation();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTLOCATION)) {
                    target.multiNeverAsk();
                }
                return;
            default:
                return;
        }
    }
}
