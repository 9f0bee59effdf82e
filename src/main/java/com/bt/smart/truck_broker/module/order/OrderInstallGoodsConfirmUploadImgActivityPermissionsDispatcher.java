/*
 * Runs the activity's takePhoto only once camera, external-storage-write and fine-location
 * permissions are all held. takePhotoWithCheck calls it at once or asks for the three permissions.
 * onRequestPermissionsResult must then receive the answer and sends it to takePhoto, multiNeverAsk
 * or multiDenied.
 */
package com.bt.smart.truck_broker.module.order;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class OrderInstallGoodsConfirmUploadImgActivityPermissionsDispatcher {
    private static final int REQUEST_TAKEPHOTO = 0;

    private static final String[] PERMISSION_TAKEPHOTO = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION"};

    private OrderInstallGoodsConfirmUploadImgActivityPermissionsDispatcher() {
    }

    static void takePhotoWithCheck(OrderInstallGoodsConfirmUploadImgActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
            target.takePhoto();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }
    }

    static void onRequestPermissionsResult(OrderInstallGoodsConfirmUploadImgActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEPHOTO:
                // Below target SDK 23 the grant results are not used; the permissions are checked
                // again directly, and if they are still not held the result counts as denied.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
                    target.multiDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhoto();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTO)) {
                    target.multiNeverAsk();
                } else {
                    target.multiDenied();
                }
                break;
                default:
        }
    }

}
