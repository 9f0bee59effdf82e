/*
 * Runs takePhoto on OrderUnloadingGoodsConfirmUploadImgActivity only when camera, external storage
 * and fine location permissions are all held. takePhotoWithCheck calls takePhoto at once if they
 * are, and otherwise requests them under code 2. The activity's permission-result callback must
 * pass its result to onRequestPermissionsResult, which then calls takePhoto, multiDenied or
 * multiNeverAsk.
 */
package com.bt.smart.truck_broker.module.order;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class OrderUnloadingGoodsConfirmUploadImgActivityPermissionsDispatcher {
    /**
     * Only results carrying code 2 reach the handling below; any other code falls to default and
     * nothing is called.
     */
    private static final int REQUEST_TAKEPHOTO = 2;
    private static final String[] PERMISSION_TAKEPHOTO = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION"};

    private OrderUnloadingGoodsConfirmUploadImgActivityPermissionsDispatcher() {
    }

    static void takePhotoWithCheck(OrderUnloadingGoodsConfirmUploadImgActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
            target.takePhoto();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }
    }

    static void onRequestPermissionsResult(OrderUnloadingGoodsConfirmUploadImgActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEPHOTO:
                // When the app targets an SDK below M, the code re-checks the permissions actually
                // held instead of using grantResults.
                if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
                    target.multiDenied();
                    return;
                }
                // Every entry must be granted. For example, {granted, denied, granted} takes the
                // else branch.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhoto();
                } else {
                    // If no rationale is to be shown after a denial, the user is treated as having
                    // chosen not to be asked again.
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
