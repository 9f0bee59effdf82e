/*
 * Makes takePhoto wait for the CAMERA and WRITE_EXTERNAL_STORAGE runtime permissions.
 * takePhotoWithCheck opens the chooser at once when both are held, and otherwise requests them
 * with code 23. The activity forwards the answer to onRequestPermissionsResult, which opens the
 * chooser only if every permission was granted.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MineCertificationDriverLicenseDeputyPageActivityPermissionsDispatcher {
    private static final int REQUEST_TAKEPHOTO = 23;

    private static final String[] PERMISSION_TAKEPHOTO = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private MineCertificationDriverLicenseDeputyPageActivityPermissionsDispatcher() {
    }

    /**
     * 已有拍照所需权限则直接拍照，否则申请权限
     */
    static void takePhotoWithCheck(MineCertificationDriverLicenseDeputyPageActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
            target.takePhoto();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }
    }

    static void onRequestPermissionsResult(MineCertificationDriverLicenseDeputyPageActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEPHOTO:
                // When the target SDK is below 23, the result is ignored unless both permissions
                // are actually held.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhoto();

                }
                break;
            default:
                break;
        }
    }
}
