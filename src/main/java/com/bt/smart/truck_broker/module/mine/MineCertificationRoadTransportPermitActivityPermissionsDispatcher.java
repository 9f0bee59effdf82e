/*
 * Checks camera and storage permissions before the activity's takePhoto runs, requesting them when
 * missing and continuing once every one is granted.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Static helpers only; the private constructor blocks creating instances.
 */
final class MineCertificationRoadTransportPermitActivityPermissionsDispatcher {
    private static final int REQUEST_TAKEPHOTO = 12;
    private static final String[] PERMISSION_TAKEPHOTO = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private MineCertificationRoadTransportPermitActivityPermissionsDispatcher() {
    }

    /**
     * If both permissions are held the chooser opens at once; otherwise a request under code 12 is
     * sent.
     */
    static void takePhotoWithCheck(MineCertificationRoadTransportPermitActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
            target.takePhoto();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }
    }

    static void onRequestPermissionsResult(MineCertificationRoadTransportPermitActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEPHOTO:
                // Below target SDK 23, missing permissions stop here and takePhoto is not called.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
                    return;
                }
                // True only if every entry in grantResults is granted; any denial leaves the
                // screen unchanged.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhoto();
                }
                break;
            default:
                break;
        }
    }
}
