/*
 * Runs takePhoto only when the camera and external-storage write permissions are held; otherwise
 * it asks for them under request 17. When the answer comes back through the activity's
 * onRequestPermissionsResult, it opens takePhoto if every permission was granted.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MineCertificationSubPageOfDrivingPermitReverseActivityPermissionsDispatcher {
    /**
     * Request code that tells this permission answer apart from others reaching the activity.
     */
    private static final int REQUEST_TAKEPHOTO = 17;

    private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private MineCertificationSubPageOfDrivingPermitReverseActivityPermissionsDispatcher() {
    }

    static void takePhotoWithCheck(MineCertificationSubPageOfDrivingPermitReverseActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
            target.takePhoto();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }
    }

    static void onRequestPermissionsResult(MineCertificationSubPageOfDrivingPermitReverseActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEPHOTO:
            // Apps targeting below API 23 may not get reliable grant results, so the permissions
            // are checked directly and nothing happens if they are missing.
            if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
                return;
            }
            // A denial does nothing here, and the user can tap the image again to be asked again.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.takePhoto();
            }
            break;
            default:
            break;
        }
    }
}
