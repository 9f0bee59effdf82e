/*
 * Runs takePhoto on OrderUnloadingGoodsConfirmUploadReceiptActivity only when external storage and
 * camera permissions are both held. takePhotoWithCheck calls takePhoto directly if they are, and
 * otherwise requests them under code 1. The activity's permission result must be passed to
 * onRequestPermissionsResult, which decides between takePhoto, multiDenied and multiNeverAsk.
 */
package com.bt.smart.truck_broker.module.order;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class OrderUnloadingGoodsConfirmUploadReceiptActivityPermissionsDispatcher {
    /**
     * Only a result carrying code 1 is handled; other codes hit default and nothing is called.
     */
    private static final int REQUEST_TAKEPHOTO = 1;
    private static final String[] PERMISSION_TAKEPHOTO = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private OrderUnloadingGoodsConfirmUploadReceiptActivityPermissionsDispatcher() {
    }

    static void takePhotoWithCheck(OrderUnloadingGoodsConfirmUploadReceiptActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
            target.takePhoto();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }
    }

    static void onRequestPermissionsResult(OrderUnloadingGoodsConfirmUploadReceiptActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEPHOTO:
                // For a target SDK below M, the permissions actually held are re-checked rather
                // than trusting grantResults.
                if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
                    target.multiDenied();
                    return;
                }
                // Both entries must be granted. For example, {granted, denied} takes the else
                // branch.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhoto();
                } else {
                    // No rationale to show after a denial is treated as "never ask again", which
                    // sends the activity to multiNeverAsk instead of multiDenied.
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
