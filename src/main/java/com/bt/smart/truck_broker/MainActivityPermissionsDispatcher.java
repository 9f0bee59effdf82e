/*
 * Gates MainActivity's location start behind the fine-location runtime permission.
 * startLocationWithCheck runs startLocation at once if the permission is held, otherwise it
 * requests it. onRequestPermissionsResult receives the answer under the same request code, then
 * starts location on grant or calls multiNeverAsk when denied with no rationale to show.
 */
package com.bt.smart.truck_broker;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {

    private static final String [] PERMISSION_STARTLOCATION= {"android.permission.ACCESS_FINE_LOCATION"};

    private static final int REQUEST_STARTLOCATION=0;

    private MainActivityPermissionsDispatcher() {
    }

    static void startLocationWithCheck(MainActivity target){
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTLOCATION)){
            target.startLocation();
        }else {
            ActivityCompat.requestPermissions(target, PERMISSION_STARTLOCATION,REQUEST_STARTLOCATION);
        }
    }

    static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults){
        switch (requestCode){
            case REQUEST_STARTLOCATION:
                // With a target SDK below 23 and the permission still missing, it returns without
                // calling either method.
                if (PermissionUtils.getTargetSdkVersion(target)<23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTLOCATION)){
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)){
                    target.startLocation();
                }else {
                    // After a denial, a false rationale flag on Android usually means the user
                    // chose not to be asked again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTLOCATION)){
                        target.multiNeverAsk();
                    }
                }
                break;
            default:
                break;
        }
    }
}
