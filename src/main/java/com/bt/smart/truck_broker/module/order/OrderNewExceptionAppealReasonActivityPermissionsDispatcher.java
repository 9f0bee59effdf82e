/*
 * Runs OrderNewExceptionAppealReasonActivity's takePhoto only when storage-write and camera
 * permissions are both held, and otherwise asks for both under request code 3. The answer to that
 * request must be passed to onRequestPermissionsResult, which then calls takePhoto, multiDenied or
 * multiNeverAsk.
 */
package com.bt.smart.truck_broker.module.order;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class OrderNewExceptionAppealReasonActivityPermissionsDispatcher {
    private static final int REQUEST_TAKEPHOTO = 3;
    private static final String[] PERMISSION_TAKEPHOTO = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private OrderNewExceptionAppealReasonActivityPermissionsDispatcher() {
    }

    static void takePhotoWithCheck(OrderNewExceptionAppealReasonActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
            target.takePhoto();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }
    }

    static void onRequestPermissionsResult(OrderNewExceptionAppealReasonActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEPHOTO:
                // Apps targeting below API 23 get permissions at install time, so the result array
                // is not consulted; the live permission check decides, and a missing permission
                // counts as denied.
                if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO))) {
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
                break;
        }
    }
}
