/*
 * Checks the storage and camera permissions before MineFeedBackActivity opens its photo picker,
 * and asks for them under request code 11 when they are missing. The answer is routed to
 * takePhoto, multiDenied or multiNeverAsk.
 */
package com.bt.smart.truck_broker.module.mine;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MineFeedBackActivityPermissionsDispatcher {
    private static final int REQUEST_TAKEPHOTO = 11;

    private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};


    private MineFeedBackActivityPermissionsDispatcher() {
    }

    static void takePhotoWithCheck(MineFeedBackActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
            target.takePhoto();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }
    }

    static void onRequestPermissionsResult(MineFeedBackActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEPHOTO:
                // With a target SDK below M the grant results are not relied on; the current
                // permission state is checked instead.
                if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
                    target.multiDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhoto();
                } else {
                    // No rationale after a denial means the user chose not to be asked again, so
                    // only the settings page can grant access.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTO)) {
                        target.multiNeverAsk();
                    } else {
                        target.multiDenied();
                    }
                }
                break;
            default:
                break;
        }
    }
}
